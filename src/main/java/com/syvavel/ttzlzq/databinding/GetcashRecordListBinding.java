/*
 * Binds the getcash_record_list layout, exposing its loading view, pull-to-refresh wrapper,
 * RecyclerView and title view as fields, and holds an AnswerListViewModel as the "vm" variable.
 * Callers get an instance through the inflate or bind factories, which delegate to ViewDataBinding
 * with R.layout.getcash_record_list; the concrete subclass supplies the views through the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.privetra.microtalk.view.loading.LoadingView;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.custom.CommonTitleView;
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout;
import com.syvavel.ttzlzq.viewmodel.AnswerListViewModel;

@SuppressWarnings("unchecked")
public abstract class GetcashRecordListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  /**
   * The list content itself comes from whatever adapter the caller attaches; this binding only
   * exposes the view.
   */
  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final CommonTitleView titleview;

  /**
   * Typed as AnswerListViewModel; setVm and getVm use the same type, so a model of another type
   * cannot be stored.
   */
  @Bindable
  protected AnswerListViewModel mVm;

  /**
   * Views arrive in field order: loading, refresh, list, title.
   */
  protected GetcashRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView, PullToRefreshLayout refresh, RecyclerView searchList,
      CommonTitleView titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.refresh = refresh;
    this.searchList = searchList;
    this.titleview = titleview;
  }

  /**
   * Whether setting the model triggers a rebind is up to the subclass.
   */
  public abstract void setVm(@Nullable AnswerListViewModel vm);

  @Nullable
  public AnswerListViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates getcash_record_list under root with the default component, attaching only when
   * attachToRoot is true.
   */
  @NonNull
  public static GetcashRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GetcashRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GetcashRecordListBinding>inflateInternal(inflater, R.layout.getcash_record_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and the default component.
   */
  @NonNull
  public static GetcashRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GetcashRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GetcashRecordListBinding>inflateInternal(inflater, R.layout.getcash_record_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from getcash_record_list.
   */
  public static GetcashRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetcashRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the view; the cast holds only for this layout id.
    return (GetcashRecordListBinding)bind(component, view, R.layout.getcash_record_list);
  }
}
