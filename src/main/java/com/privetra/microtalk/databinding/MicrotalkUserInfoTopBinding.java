/*
 * Gives typed access to the views of the microtalk_user_info_top layout: the fans, follow and
 * nickName TextViews and the headImg ImageView. Unlike the item bindings, it declares no bindable
 * variable and no setter, so callers work with the view references directly. Instances come from
 * the static inflate overloads or from bind on a view already inflated from this layout. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * sibling that takes one, so the deprecated variants do the actual inflation or lookup.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.R;

/**
 * With no bindable variable, an instance only exposes the four views and the root it was built
 * from.
 */
public abstract class MicrotalkUserInfoTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView nickName;

  /**
   * Views are passed in alphabetical field order; _localFieldCount is how many observable fields
   * the base class tracks.
   */
  protected MicrotalkUserInfoTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fans, TextView follow, ImageView headImg, TextView nickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fans = fans;
    this.follow = follow;
    this.headImg = headImg;
    this.nickName = nickName;
  }

  @NonNull
  public static MicrotalkUserInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and delegates to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.microtalk_user_info_top, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static MicrotalkUserInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates microtalk_user_info_top into parent, attaching only when
    // attachToParent is true, and returns its binding as this type.
    return ViewDataBinding.<MicrotalkUserInfoTopBinding>inflateInternal(inflater, R.layout.microtalk_user_info_top, parent, attachToParent, component);
  }

  @NonNull
  public static MicrotalkUserInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.microtalk_user_info_top, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MicrotalkUserInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root is left unattached for the caller to add.
    return ViewDataBinding.<MicrotalkUserInfoTopBinding>inflateInternal(inflater, R.layout.microtalk_user_info_top, null, false, component);
  }

  public static MicrotalkUserInfoTopBinding bind(@NonNull View view) {
    // For a view inflated from microtalk_user_info_top; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MicrotalkUserInfoTopBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding registered for this layout id on the view.
    return (MicrotalkUserInfoTopBinding)bind(component, view, R.layout.microtalk_user_info_top);
  }
}
