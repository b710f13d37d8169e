/*
 * Gives typed access to the views of the microtalk_my_follow_frag layout: a ReboudRecycleView, a
 * LoadingView and a PullToRefreshLayout, plus a bindable MyFollowFragViewModel slot. Callers get
 * an instance from the static inflate overloads, which inflate the layout and build the concrete
 * binding, or from bind, which attaches to a view that is already inflated. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() to its sibling that takes one,
 * so the actual work happens in the deprecated variants. The view fields are fixed when the object
 * is built, while the view model is attached later through setVm.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.R;
import com.privetra.microtalk.view.elastic.ReboudRecycleView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.privetra.microtalk.view.refresh.PullToRefreshLayout;
import com.privetra.microtalk.viewmodel.MyFollowFragViewModel;

public abstract class MicrotalkMyFollowFragBinding extends ViewDataBinding {
  @NonNull
  public final ReboudRecycleView listview;

  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  /**
   * Written by the subclass's setVm; getVm reads it here, so callers need no cast to the concrete
   * type.
   */
  @Bindable
  protected MyFollowFragViewModel mVm;

  /**
   * The views arrive already cast from the inflated tree, and _localFieldCount tells the base
   * class how many observable fields to track (the concrete binding passes 0).
   */
  protected MicrotalkMyFollowFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReboudRecycleView listview, LoadingView loaddingView, PullToRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.loaddingView = loaddingView;
    this.refresh = refresh;
  }

  /**
   * Implemented by the concrete binding; setVariable with the vm id also lands here.
   */
  public abstract void setVm(@Nullable MyFollowFragViewModel vm);

  @Nullable
  public MyFollowFragViewModel getVm() {
    // Null until a model has been passed to setVm.
    return mVm;
  }

  @NonNull
  public static MicrotalkMyFollowFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and delegates, so inflation itself happens in the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.microtalk_my_follow_frag, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static MicrotalkMyFollowFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaches it only when attachToParent is
    // true, and returns the binding for that layout typed as this class.
    return ViewDataBinding.<MicrotalkMyFollowFragBinding>inflateInternal(inflater, R.layout.microtalk_my_follow_frag, parent, attachToParent, component);
  }

  @NonNull
  public static MicrotalkMyFollowFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.microtalk_my_follow_frag, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MicrotalkMyFollowFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MicrotalkMyFollowFragBinding>inflateInternal(inflater, R.layout.microtalk_my_follow_frag, null, false, component);
  }

  public static MicrotalkMyFollowFragBinding bind(@NonNull View view) {
    // Meant for a view inflated from microtalk_my_follow_frag; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MicrotalkMyFollowFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (MicrotalkMyFollowFragBinding)bind(component, view, R.layout.microtalk_my_follow_frag);
  }
}
