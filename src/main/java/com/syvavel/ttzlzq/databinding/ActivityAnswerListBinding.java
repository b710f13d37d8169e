/*
 * Gives typed access to the answer-list screen layout. It holds the four views that have IDs plus
 * the vm variable, and its static methods either inflate the layout or attach to a view that
 * already exists. Every inflate overload ends in inflateInternal with
 * R.layout.activity_answer_list, and bind goes through ViewDataBinding.bind with the same layout.
 * The concrete subclass fills the view fields in its constructor and implements setVm.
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

public abstract class ActivityAnswerListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final CommonTitleView titleview;

  /**
   * Written only by the subclass's setVm; getVm returns the last model stored there, or null if
   * none was set.
   */
  @Bindable
  protected AnswerListViewModel mVm;

  protected ActivityAnswerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView, PullToRefreshLayout refresh, RecyclerView searchList,
      CommonTitleView titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.refresh = refresh;
    this.searchList = searchList;
    this.titleview = titleview;
  }

  public abstract void setVm(@Nullable AnswerListViewModel vm);

  @Nullable
  public AnswerListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityAnswerListBinding>inflateInternal(inflater, R.layout.activity_answer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is neither attached nor given a container's layout
    // params; the caller must add it, for example with setContentView.
    return ViewDataBinding.<ActivityAnswerListBinding>inflateInternal(inflater, R.layout.activity_answer_list, null, false, component);
  }

  public static ActivityAnswerListBinding bind(@NonNull View view) {
    // Attaches to a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_answer_list.
    return (ActivityAnswerListBinding)bind(component, view, R.layout.activity_answer_list);
  }
}
