/*
 * Gives typed access to the views of the microtalk_notification_item layout: an ImageView, four
 * TextViews and the LinearLayout at its top, plus a bindable Notification slot named data.
 * Instances come from the static inflate overloads, which inflate the layout and return the
 * concrete binding, or from bind, which wraps a view already inflated from that layout. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * sibling that takes one. The views are fixed at construction, while the Notification is attached
 * later through setData and read back through getData.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.R;
import com.privetra.microtalk.model.Notification;

public abstract class MicrotalkNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView nickName;

  /**
   * The layout's top-level LinearLayout; the concrete binding fills it from slot 0 of the mapped
   * views rather than from an id entry.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tips;

  /**
   * Written by the subclass's setData and returned as-is by getData.
   */
  @Bindable
  protected Notification mData;

  /**
   * The views arrive already cast, in alphabetical field order rather than their order in the
   * layout; _localFieldCount is the number of observable fields to track (0 from the concrete
   * binding).
   */
  protected MicrotalkNotificationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, ImageView headImg, TextView nickName,
      LinearLayout root, TextView time, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headImg = headImg;
    this.nickName = nickName;
    this.root = root;
    this.time = time;
    this.tips = tips;
  }

  /**
   * Implemented by the concrete binding; setVariable with the data id also routes here.
   */
  public abstract void setData(@Nullable Notification data);

  @Nullable
  public Notification getData() {
    // Null until setData has been called with a Notification.
    return mData;
  }

  @NonNull
  public static MicrotalkNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and delegates, so the deprecated overload does the inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.microtalk_notification_item, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static MicrotalkNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates microtalk_notification_item into parent, attaching only when
    // attachToParent is true, and returns its binding typed as this class.
    return ViewDataBinding.<MicrotalkNotificationItemBinding>inflateInternal(inflater, R.layout.microtalk_notification_item, parent, attachToParent, component);
  }

  @NonNull
  public static MicrotalkNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.microtalk_notification_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MicrotalkNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<MicrotalkNotificationItemBinding>inflateInternal(inflater, R.layout.microtalk_notification_item, null, false, component);
  }

  public static MicrotalkNotificationItemBinding bind(@NonNull View view) {
    // Expects a view inflated from microtalk_notification_item; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MicrotalkNotificationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from the view and component.
    return (MicrotalkNotificationItemBinding)bind(component, view, R.layout.microtalk_notification_item);
  }
}
