/*
 * Declares the typed view references and the view model slot for the second-level reply screen,
 * and provides the entry points that create a binding. inflate builds the layout and its binding
 * in one step, while bind attaches a binding to a view already inflated from the same layout. The
 * overloads without a component argument pass DataBindingUtil's default component. A subclass must
 * fill every view field through the constructor and implement setVm.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.R;
import com.privetra.microtalk.view.custom.LoadMoreView;
import com.privetra.microtalk.view.elastic.ElasticImageView;
import com.privetra.microtalk.view.refresh.PullToRefreshLayout;
import com.privetra.microtalk.viewmodel.SecondReplyViewModel;

public abstract class MicrotalkActivitySecondReplyBinding extends ViewDataBinding {
  @NonNull
  public final ElasticImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout discussContainer;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LoadMoreView loadMoreView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @Bindable
  protected SecondReplyViewModel mVm;

  /**
   * Each view argument is stored once in a final field. _localFieldCount tells the base class how
   * many observable fields it tracks, and 0 means none.
   */
  protected MicrotalkActivitySecondReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElasticImageView back, TextView content,
      LinearLayout discussContainer, ImageView headImg, LoadMoreView loadMoreView,
      TextView nickName, PullToRefreshLayout refresh, LinearLayout root, TextView time,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
    this.discussContainer = discussContainer;
    this.headImg = headImg;
    this.loadMoreView = loadMoreView;
    this.nickName = nickName;
    this.refresh = refresh;
    this.root = root;
    this.time = time;
    this.title = title;
  }

  /**
   * Left abstract so the subclass decides whether setting the view model marks the binding dirty
   * and schedules a rebind.
   */
  public abstract void setVm(@Nullable SecondReplyViewModel Vm);

  @Nullable
  public SecondReplyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MicrotalkActivitySecondReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicrotalkActivitySecondReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout file is inflated, so the returned binding always matches
    // the second-reply layout.
    return ViewDataBinding.<MicrotalkActivitySecondReplyBinding>inflateInternal(inflater, R.layout.microtalk_activity_second_reply, root, attachToRoot, component);
  }

  @NonNull
  public static MicrotalkActivitySecondReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller places binding.getRoot()
    // wherever it needs it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicrotalkActivitySecondReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MicrotalkActivitySecondReplyBinding>inflateInternal(inflater, R.layout.microtalk_activity_second_reply, null, false, component);
  }

  public static MicrotalkActivitySecondReplyBinding bind(@NonNull View view) {
    // The view must come from the second-reply layout, because the lookup below is tied to that
    // layout id before the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MicrotalkActivitySecondReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and the cast narrows it to this layout's
    // binding class.
    return (MicrotalkActivitySecondReplyBinding)bind(component, view, R.layout.microtalk_activity_second_reply);
  }
}
