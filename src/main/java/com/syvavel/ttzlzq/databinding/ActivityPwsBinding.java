/*
 * Binds R.layout.activity_pws and keeps one bindable PwsViewModel in mVm. getVm reads it and the
 * subclass's setVm writes it. Each inflate and bind overload resolves to ViewDataBinding with that
 * layout id. The overloads without a component supply DataBindingUtil.getDefaultComponent().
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
import com.syvavel.ttzlzq.viewmodel.PwsViewModel;

/**
 * Binding for R.layout.activity_pws; the layout binds no view.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPwsBinding extends ViewDataBinding {
  @Bindable
  protected PwsViewModel mVm;

  protected ActivityPwsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable PwsViewModel vm);

  @Nullable
  public PwsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPwsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root joins root. The binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPwsBinding>inflateInternal(inflater, R.layout.activity_pws, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPwsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityPwsBinding>inflateInternal(inflater, R.layout.activity_pws, null, false, component);
  }

  public static ActivityPwsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_pws layout, and the result is cast to this type.
    return (ActivityPwsBinding)bind(component, view, R.layout.activity_pws);
  }
}
