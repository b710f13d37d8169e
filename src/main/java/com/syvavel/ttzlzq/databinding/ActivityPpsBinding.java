/*
 * Binds R.layout.activity_pps and holds one bindable PpsViewModel in mVm. getVm returns it and the
 * subclass's setVm assigns it. Each inflate and bind overload resolves to ViewDataBinding with
 * that layout id. Those without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.syvavel.ttzlzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.viewmodel.PpsViewModel;

/**
 * Binding for R.layout.activity_pps; the layout binds no view.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPpsBinding extends ViewDataBinding {
  @Bindable
  protected PpsViewModel mVm;

  protected ActivityPpsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable PpsViewModel vm);

  @Nullable
  public PpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. The binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPpsBinding>inflateInternal(inflater, R.layout.activity_pps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityPpsBinding>inflateInternal(inflater, R.layout.activity_pps, null, false, component);
  }

  public static ActivityPpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPpsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_pps layout, and the result is cast to this type.
    return (ActivityPpsBinding)bind(component, view, R.layout.activity_pps);
  }
}
