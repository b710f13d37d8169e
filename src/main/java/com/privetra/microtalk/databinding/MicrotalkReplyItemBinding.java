/*
 * Gives typed access to the views of the microtalk_reply_item layout: an ImageView, six TextViews
 * and three LinearLayouts, including the top-level one named root, plus a bindable Reply slot
 * named data. Instances come from the static inflate overloads, which inflate the layout and
 * return the concrete binding, or from bind, which wraps a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * sibling that takes one, so the deprecated variants do the real work. The views are fixed at
 * construction; the Reply is attached later through setData.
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
import com.privetra.microtalk.model.Reply;

public abstract class MicrotalkReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView lastReplyContent;

  @NonNull
  public final LinearLayout lastReplyLayout;

  @NonNull
  public final TextView lastReplyName;

  @NonNull
  public final TextView nickName;

  /**
   * The layout's top-level LinearLayout, filled from slot 0 of the mapped views rather than from
   * an id entry.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Like lastReplyLayout, a LinearLayout reached through its id; both are held as plain view
   * references.
   */
  @NonNull
  public final LinearLayout secondReplyLayout;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final TextView time;

  /**
   * Set by the subclass's setData and returned by getData without a copy.
   */
  @Bindable
  protected Reply mData;

  /**
   * Takes the ten views in alphabetical field order, not layout order, so the concrete binding has
   * to pass its slots in this same sequence; _localFieldCount is the number of observable fields
   * (0 from the concrete binding).
   */
  protected MicrotalkReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView headImg, TextView lastReplyContent,
      LinearLayout lastReplyLayout, TextView lastReplyName, TextView nickName, LinearLayout root,
      LinearLayout secondReplyLayout, TextView showAll, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headImg = headImg;
    this.lastReplyContent = lastReplyContent;
    this.lastReplyLayout = lastReplyLayout;
    this.lastReplyName = lastReplyName;
    this.nickName = nickName;
    this.root = root;
    this.secondReplyLayout = secondReplyLayout;
    this.showAll = showAll;
    this.time = time;
  }

  /**
   * Implemented by the concrete binding; setVariable with the data id reaches this too.
   */
  public abstract void setData(@Nullable Reply data);

  @Nullable
  public Reply getData() {
    // Null until a Reply has been passed to setData.
    return mData;
  }

  @NonNull
  public static MicrotalkReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and hands off to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.microtalk_reply_item, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static MicrotalkReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates microtalk_reply_item into parent, attaching only when
    // attachToParent is true, and returns its binding as this type.
    return ViewDataBinding.<MicrotalkReplyItemBinding>inflateInternal(inflater, R.layout.microtalk_reply_item, parent, attachToParent, component);
  }

  @NonNull
  public static MicrotalkReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.microtalk_reply_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MicrotalkReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return ViewDataBinding.<MicrotalkReplyItemBinding>inflateInternal(inflater, R.layout.microtalk_reply_item, null, false, component);
  }

  public static MicrotalkReplyItemBinding bind(@NonNull View view) {
    // For a view inflated from microtalk_reply_item; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MicrotalkReplyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id on the given view.
    return (MicrotalkReplyItemBinding)bind(component, view, R.layout.microtalk_reply_item);
  }
}
