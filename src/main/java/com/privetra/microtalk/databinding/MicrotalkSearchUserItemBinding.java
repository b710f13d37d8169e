/*
 * Gives typed access to the views of the microtalk_search_user_item layout: an ImageView, two
 * TextViews and the top-level LinearLayout, plus a bindable User slot named data. Instances come
 * from the static inflate overloads, which inflate the layout and return the concrete binding, or
 * from bind, which wraps a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its sibling that takes one. The views
 * are fixed at construction, and the User is attached afterwards through setData.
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
import com.privetra.microtalk.model.User;

public abstract class MicrotalkSearchUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView nickName;

  /**
   * The top-level LinearLayout, taken from slot 0 of the mapped views rather than from an id
   * entry.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView time;

  /**
   * Filled by the subclass's setData and read back through getData.
   */
  @Bindable
  protected User mData;

  /**
   * Views come in alphabetical field order; _localFieldCount is the number of observable fields (0
   * from the concrete binding).
   */
  protected MicrotalkSearchUserItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headImg, TextView nickName, LinearLayout root, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
    this.nickName = nickName;
    this.root = root;
    this.time = time;
  }

  /**
   * Implemented by the concrete binding, and setVariable with the data id calls it.
   */
  public abstract void setData(@Nullable User data);

  @Nullable
  public User getData() {
    // Null until setData has been given a User.
    return mData;
  }

  @NonNull
  public static MicrotalkSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and delegates, so the deprecated overload inflates.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.microtalk_search_user_item, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static MicrotalkSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates microtalk_search_user_item into parent, attaching only if
    // attachToParent is true, and returns its binding as this type.
    return ViewDataBinding.<MicrotalkSearchUserItemBinding>inflateInternal(inflater, R.layout.microtalk_search_user_item, parent, attachToParent, component);
  }

  @NonNull
  public static MicrotalkSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.microtalk_search_user_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MicrotalkSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is not attached, and the caller places it.
    return ViewDataBinding.<MicrotalkSearchUserItemBinding>inflateInternal(inflater, R.layout.microtalk_search_user_item, null, false, component);
  }

  public static MicrotalkSearchUserItemBinding bind(@NonNull View view) {
    // Expects a view inflated from microtalk_search_user_item; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MicrotalkSearchUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this layout id on the view.
    return (MicrotalkSearchUserItemBinding)bind(component, view, R.layout.microtalk_search_user_item);
  }
}
