/*
 * Binds R.layout.dtph_fragment and keeps the list, the loading view and the root LinearLayout
 * found in it, plus one bindable DtphViewModel in mVm. The subclass supplies the three views to
 * the constructor and implements setVm. Each inflate and bind overload ends in ViewDataBinding
 * with that layout id. DataBindingUtil.getDefaultComponent() is used when no component is given.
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
import com.syvavel.ttzlzq.viewmodel.DtphViewModel;

/**
 * Binding for R.layout.dtph_fragment, exposing the list, the loading indicator and the root layout.
 */
@SuppressWarnings("unchecked")
public abstract class DtphFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ReboudRecycleView listview;

  @NonNull
  public final LoadingView loadingview;

  /**
   * The layout's own root, taken from slot 0 of the subclass's binding array.
   */
  @NonNull
  public final LinearLayout root;

  @Bindable
  protected DtphViewModel mVm;

  /**
   * Parameter order is listview, loadingview, root, matching slots 2, 1 and 0 in the subclass.
   */
  protected DtphFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReboudRecycleView listview,
      LoadingView loadingview,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.loadingview = loadingview;
    this.root = root;
  }

  public abstract void setVm(@Nullable DtphViewModel vm);

  @Nullable
  public DtphViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DtphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent. Either way the
    // binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DtphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DtphFragmentBinding>inflateInternal(inflater, R.layout.dtph_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DtphFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DtphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<DtphFragmentBinding>inflateInternal(inflater, R.layout.dtph_fragment, null, false, component);
  }

  public static DtphFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DtphFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dtph_fragment layout, and the result is cast to this type.
    return (DtphFragmentBinding)bind(component, view, R.layout.dtph_fragment);
  }
}
