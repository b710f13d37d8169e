/*
 * Binds R.layout.activity_phb. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout, and both bind overloads go through ViewDataBinding.bind with it. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, so both paths build the binding the same way.
 */
package com.syvavel.ttzlzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syvavel.ttzlzq.R;

/**
 * Binding for R.layout.activity_phb; the layout has no variable and binds no view.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPhbBinding extends ViewDataBinding {
  protected ActivityPhbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhbBinding>inflateInternal(inflater, R.layout.activity_phb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityPhbBinding>inflateInternal(inflater, R.layout.activity_phb, null, false, component);
  }

  public static ActivityPhbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhbBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_phb layout, and the result is cast to this type.
    return (ActivityPhbBinding)bind(component, view, R.layout.activity_phb);
  }
}
