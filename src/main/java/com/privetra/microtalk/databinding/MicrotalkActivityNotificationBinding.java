/*
 * Exposes the views of the microtalk_activity_notification layout as final fields: a back image,
 * an ElasticTextView follow button, a LoadingView, the notification RecyclerView inside a
 * PullToRefreshLayout, and the title bar. It also carries a NotificationViewModel slot. Instances
 * come only from the static inflate and bind factories. The plain overloads pass DataBindingUtil's
 * default component to the deprecated overloads, which do the work against the layout resource. A
 * subclass finds the views, feeds them to the protected constructor and supplies setVm.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetra.microtalk.R;
import com.privetra.microtalk.view.elastic.ElasticTextView;
import com.privetra.microtalk.view.loading.LoadingView;
import com.privetra.microtalk.view.refresh.PullToRefreshLayout;
import com.privetra.microtalk.viewmodel.NotificationViewModel;

public abstract class MicrotalkActivityNotificationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final ElasticTextView followBtn;

    @NonNull
    public final LoadingView loaddingView;

    @NonNull
    public final RecyclerView notificationList;

    @NonNull
    public final PullToRefreshLayout refresh;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Set through setVm and returned unchanged by getVm; it is null until setVm is first called.
     */
    @Bindable
    protected NotificationViewModel mVm;

    /**
     * The subclass passes views already cast to these types, in this order; a mismatch would put
     * the wrong view in a field.
     */
    protected MicrotalkActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, ElasticTextView followBtn, LoadingView loaddingView,
        RecyclerView notificationList, PullToRefreshLayout refresh, RelativeLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.followBtn = followBtn;
        this.loaddingView = loaddingView;
        this.notificationList = notificationList;
        this.refresh = refresh;
        this.titleLayout = titleLayout;
    }

    public abstract void setVm(@Nullable NotificationViewModel vm);

    @Nullable
    public NotificationViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot true and a non-null root, the layout is added to root; otherwise root is
     * used only for layout parameters.
     */
    @NonNull
    public static MicrotalkActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and then binds the result using the given
        // component, which may be null.
        return ViewDataBinding.<MicrotalkActivityNotificationBinding>inflateInternal(inflater, R.layout.microtalk_activity_notification, root, attachToRoot, component);
    }
    /**
     * The result is not attached to any parent, so the caller adds getRoot() wherever it is shown.
     */
    @NonNull
    public static MicrotalkActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MicrotalkActivityNotificationBinding>inflateInternal(inflater, R.layout.microtalk_activity_notification, null, false, component);
    }
    /**
     * Binds an existing view inflated from microtalk_activity_notification instead of inflating a
     * new one.
     */
    @NonNull
    public static MicrotalkActivityNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivityNotificationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The binding found for this layout id is expected to be this type, which the cast relies
        // on.
        return (MicrotalkActivityNotificationBinding)bind(component, view, R.layout.microtalk_activity_notification);
    }
}
