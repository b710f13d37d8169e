/*
 * Declares the typed view holder for microtalk_my_be_follow_frag. It exposes the list view,
 * loading view and pull-to-refresh container as final fields, with a MyBeFollowFragViewModel in
 * mVm. No field here holds the root, so it is reached through getRoot(). Instances come from the
 * inflate and bind overloads, which pass R.layout.microtalk_my_be_follow_frag to ViewDataBinding
 * and return the subclass that implements setVm.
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
import com.privetra.microtalk.viewmodel.MyBeFollowFragViewModel;

public abstract class MicrotalkMyBeFollowFragBinding extends ViewDataBinding {
  @NonNull
  public final ReboudRecycleView listview;

  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  /**
   * Set through setVm in the subclass and returned by getVm; null until the first call.
   */
  @Bindable
  protected MyBeFollowFragViewModel mVm;

  /**
   * The three views arrive in alphabetical field order: listview, loaddingView, refresh.
   */
  protected MicrotalkMyBeFollowFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReboudRecycleView listview, LoadingView loaddingView,
      PullToRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.loaddingView = loaddingView;
    this.refresh = refresh;
  }

  public abstract void setVm(@Nullable MyBeFollowFragViewModel vm);

  @Nullable
  public MyBeFollowFragViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MicrotalkMyBeFollowFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true with a non-null
    // root adds this layout's root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkMyBeFollowFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MicrotalkMyBeFollowFragBinding>inflateInternal(inflater, R.layout.microtalk_my_be_follow_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MicrotalkMyBeFollowFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkMyBeFollowFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MicrotalkMyBeFollowFragBinding>inflateInternal(inflater, R.layout.microtalk_my_be_follow_frag, null, false, component);
  }

  @NonNull
  public static MicrotalkMyBeFollowFragBinding bind(@NonNull View view) {
    // The view must be the root of microtalk_my_be_follow_frag; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkMyBeFollowFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (MicrotalkMyBeFollowFragBinding)bind(component, view, R.layout.microtalk_my_be_follow_frag);
  }
}
