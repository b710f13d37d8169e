/*
 * Binds the main_activity layout, exposing its content container, a SmartTabLayout tab strip and a
 * NoScrollViewPager as fields, and holds a MainActivityViewModel as the "vm" variable. The inflate
 * and bind factories go through ViewDataBinding with R.layout.main_activity; a concrete subclass
 * must pass the three views in field order and implement setVm.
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

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.custom.NoScrollViewPager;
import com.syvavel.ttzlzq.viewmodel.MainActivityViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

@SuppressWarnings("unchecked")
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SmartTabLayout smartTab;

  /**
   * A NoScrollViewPager, so page changes come from the tabs or from code rather than from the
   * swipe handling of a plain ViewPager.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * content, smartTab and viewPager are assigned in that order, so the caller must pass them in
   * the same order.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, SmartTabLayout smartTab, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.smartTab = smartTab;
    this.viewPager = viewPager;
  }

  /**
   * The subclass decides whether a new model schedules a rebind.
   */
  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component and lets attachToRoot decide whether the inflated layout
   * joins root.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_activity.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from R.layout.main_activity.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
