/*
 * Gives typed access to the notification-list screen layout. Like the other list screens, it holds
 * a loading view, a pull-to-refresh container, a RecyclerView and a title bar, and here the vm
 * variable is a NotificationListViewModel. The static inflate overloads funnel into
 * inflateInternal with R.layout.activity_notification_list, and bind wraps a view that is already
 * inflated. The concrete subclass sets the view fields once and implements setVm.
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
import com.syvavel.ttzlzq.viewmodel.NotificationListViewModel;

public abstract class ActivityNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout refresh;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final CommonTitleView titleview;

  /**
   * Set only by the subclass's setVm; until then getVm returns null.
   */
  @Bindable
  protected NotificationListViewModel mVm;

  protected ActivityNotificationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingView, PullToRefreshLayout refresh,
      RecyclerView searchList, CommonTitleView titleview) {
    // The base class keeps the root view and the observable-field count passed in by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.refresh = refresh;
    this.searchList = searchList;
    this.titleview = titleview;
  }

  public abstract void setVm(@Nullable NotificationListViewModel vm);

  @Nullable
  public NotificationListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityNotificationListBinding>inflateInternal(inflater, R.layout.activity_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates the layout with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, so the caller must set it as content or add it to a
    // container.
    return ViewDataBinding.<ActivityNotificationListBinding>inflateInternal(inflater, R.layout.activity_notification_list, null, false, component);
  }

  public static ActivityNotificationListBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from activity_notification_list.
    return (ActivityNotificationListBinding)bind(component, view, R.layout.activity_notification_list);
  }
}
