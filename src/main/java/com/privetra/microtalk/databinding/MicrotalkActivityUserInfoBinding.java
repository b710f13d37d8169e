/*
 * Declares the typed view references for the user profile screen, including the banner, avatar,
 * follower counts, follow button, loading view and title bar, together with the UserInfoViewModel
 * slot. inflate creates the profile layout and returns its binding, and bind wraps a view that was
 * already inflated from that layout. The overloads without a component pass DataBindingUtil's
 * default component. The subclass supplies every view through the constructor and implements
 * setVm, which decides how a new view model reaches the follow button.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.R;
import com.privetra.microtalk.view.elastic.ElasticTextView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.privetra.microtalk.view.refresh.PullToRefreshLayout;
import com.privetra.microtalk.viewmodel.UserInfoViewModel;

public abstract class MicrotalkActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView clickBefollowBtn;

  @NonNull
  public final TextView clickFollowBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView follow;

  /**
   * Typed as ElasticTextView, not a plain TextView, so callers can use that class's own methods on
   * the follow button.
   */
  @NonNull
  public final ElasticTextView followBtn;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LoadingView loaddingView;

  @NonNull
  public final TextView nickName;

  /**
   * Passed in like the other views. In the concrete binding, this is the same object as the
   * layout's root view.
   */
  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  protected UserInfoViewModel mVm;

  /**
   * Fifteen view arguments are assigned in the same order they are declared. _localFieldCount 0
   * tells the base class there are no observable fields to track.
   */
  protected MicrotalkActivityUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView bannerImg, TextView clickBefollowBtn,
      TextView clickFollowBtn, LinearLayout container, TextView fans, TextView follow,
      ElasticTextView followBtn, ImageView headImg, LoadingView loaddingView, TextView nickName,
      PullToRefreshLayout refresh, ScrollView scrollView, ImageView sexIcon,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bannerImg = bannerImg;
    this.clickBefollowBtn = clickBefollowBtn;
    this.clickFollowBtn = clickFollowBtn;
    this.container = container;
    this.fans = fans;
    this.follow = follow;
    this.followBtn = followBtn;
    this.headImg = headImg;
    this.loaddingView = loaddingView;
    this.nickName = nickName;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.sexIcon = sexIcon;
    this.titleLayout = titleLayout;
  }

  /**
   * Abstract because the concrete binding must mark itself dirty and rebind when the view model
   * changes.
   */
  public abstract void setVm(@Nullable UserInfoViewModel Vm);

  @Nullable
  public UserInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MicrotalkActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil's default component keeps callers from depending on the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicrotalkActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root right away. When it is
    // false, root only shapes the layout parameters.
    return ViewDataBinding.<MicrotalkActivityUserInfoBinding>inflateInternal(inflater, R.layout.microtalk_activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static MicrotalkActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place binding.getRoot() into the view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicrotalkActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MicrotalkActivityUserInfoBinding>inflateInternal(inflater, R.layout.microtalk_activity_user_info, null, false, component);
  }

  /**
   * The view must have been inflated from the user info layout. The result of the lookup for that
   * layout id is cast to this class.
   */
  public static MicrotalkActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MicrotalkActivityUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MicrotalkActivityUserInfoBinding)bind(component, view, R.layout.microtalk_activity_user_info);
  }
}
