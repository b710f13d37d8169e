/*
 * Declares the typed view holder for microtalk_main_topic_list. The layout has a notification
 * button and count, a loading view, a pull-to-refresh container and the topic RecyclerView. The
 * view model sits in mVm and is read through getVm, while setVm is left to the subclass. Each
 * inflate and bind overload hands R.layout.microtalk_main_topic_list to ViewDataBinding and casts
 * the returned binding to this type.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetra.microtalk.R;
import com.privetra.microtalk.view.elastic.ElasticImageView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.privetra.microtalk.view.refresh.PullToRefreshLayout;
import com.privetra.microtalk.viewmodel.MainTopicListViewModel;

public abstract class MicrotalkMainTopicListBinding extends ViewDataBinding {
  @NonNull
  public final ElasticImageView goNotification;

  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final ElasticImageView more;

  @NonNull
  public final TextView newMsgNum;

  @NonNull
  public final FrameLayout notificationLayout;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView topicList;

  /**
   * Holds the MainTopicListViewModel last given to setVm; null until then, and getVm returns that
   * same reference.
   */
  @Bindable
  protected MainTopicListViewModel mVm;

  /**
   * Parameters follow alphabetical field order, so the subclass must pass each bindings slot in
   * that order, not in the order the views appear in the layout.
   */
  protected MicrotalkMainTopicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElasticImageView goNotification, LoadingView loaddingView,
      ElasticImageView more, TextView newMsgNum, FrameLayout notificationLayout,
      PullToRefreshLayout refresh, LinearLayout root, RecyclerView topicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goNotification = goNotification;
    this.loaddingView = loaddingView;
    this.more = more;
    this.newMsgNum = newMsgNum;
    this.notificationLayout = notificationLayout;
    this.refresh = refresh;
    this.root = root;
    this.topicList = topicList;
  }

  public abstract void setVm(@Nullable MainTopicListViewModel vm);

  @Nullable
  public MainTopicListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MicrotalkMainTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true and root is non-null, the
    // inflated LinearLayout is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkMainTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MicrotalkMainTopicListBinding>inflateInternal(inflater, R.layout.microtalk_main_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static MicrotalkMainTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and without attaching, so the caller must place the
    // returned root in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkMainTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MicrotalkMainTopicListBinding>inflateInternal(inflater, R.layout.microtalk_main_topic_list, null, false, component);
  }

  @NonNull
  public static MicrotalkMainTopicListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from microtalk_main_topic_list; the cast assumes bind returns
    // this layout's binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static MicrotalkMainTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MicrotalkMainTopicListBinding)bind(component, view, R.layout.microtalk_main_topic_list);
  }
}
