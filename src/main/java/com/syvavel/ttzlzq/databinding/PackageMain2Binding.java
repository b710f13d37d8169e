/*
 * Declares the typed holder for the package_main_2 layout. It has final fields for the loading
 * root, pull-to-refresh container and three layouts, a nullable TaskViewModel slot, and static
 * inflate and bind entry points. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and reach ViewDataBinding.inflateInternal or bind with
 * R.layout.package_main_2. A subclass passes the views in constructor order and implements setVm.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout;
import com.syvavel.ttzlzq.viewmodel.TaskViewModel;

public abstract class PackageMain2Binding extends ViewDataBinding {
  // variables
  @Bindable
  protected TaskViewModel mVm;

  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final LinearLayout taskRoot;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Order must match the subclass's casts. Both LinearLayout parameters compile in either order,
   * so swapping them would silently exchange signLayout (bindings[4]) and taskRoot (bindings[1]).
   */
  protected PackageMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loaddingView, PullToRefreshLayout refresh, LinearLayout signLayout, LinearLayout taskRoot,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaddingView = loaddingView;
    this.refresh = refresh;
    this.signLayout = signLayout;
    this.taskRoot = taskRoot;
    this.titleLayout = titleLayout;
  }

  public abstract void setVm(@Nullable TaskViewModel Vm);

  @Nullable
  public TaskViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PackageMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.package_main_2 into root, attaching it only when
    // attachToRoot is true; the cast narrows the generic result.
    return (PackageMain2Binding)ViewDataBinding.<PackageMain2Binding>inflateInternal(inflater, R.layout.package_main_2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PackageMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the view unattached and without parent layout params.
    return (PackageMain2Binding)ViewDataBinding.<PackageMain2Binding>inflateInternal(inflater, R.layout.package_main_2, null, false, bindingComponent);
  }

  @NonNull
  public static PackageMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageMain2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding for a view already inflated from R.layout.package_main_2; the layout id
    // selects the binding class.
    return (PackageMain2Binding)bind(bindingComponent, view, R.layout.package_main_2);
  }
}
