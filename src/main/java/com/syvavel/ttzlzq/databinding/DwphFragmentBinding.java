/*
 * Typed view handle for the dwph_fragment layout. It exposes a ReboudRecycleView, a LoadingView
 * and the root LinearLayout, plus a bindable DwphViewModel. The static inflate and bind methods
 * all go through ViewDataBinding with R.layout.dwph_fragment. Those without a component argument
 * supply DataBindingUtil's default. The subclass provides the views in its constructor and
 * implements setVm.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.view.elastic.ReboudRecycleView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.viewmodel.DwphViewModel;

public abstract class DwphFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ReboudRecycleView listview;

  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final LinearLayout root;

  /**
   * Holds the view model last given to setVm; getVm returns it, or null before the first call.
   */
  @Bindable
  protected DwphViewModel mVm;

  /**
   * Views must arrive in this order: list first, then loading view, then root; the subclass casts
   * each from its own array slot.
   */
  protected DwphFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReboudRecycleView listview, LoadingView loadingview, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.loadingview = loadingview;
    this.root = root;
  }

  public abstract void setVm(@Nullable DwphViewModel Vm);

  @Nullable
  public DwphViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DwphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DwphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and with attachToRoot true the inflated view is also added
    // to it.
    return ViewDataBinding.<DwphFragmentBinding>inflateInternal(inflater, R.layout.dwph_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DwphFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DwphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the view comes back detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<DwphFragmentBinding>inflateInternal(inflater, R.layout.dwph_fragment, null, false, component);
  }

  public static DwphFragmentBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DwphFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view was inflated from dwph_fragment.
    return (DwphFragmentBinding)bind(component, view, R.layout.dwph_fragment);
  }
}
