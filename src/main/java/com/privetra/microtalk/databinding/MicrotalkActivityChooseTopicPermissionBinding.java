/*
 * Abstract data-binding class for the microtalk_activity_choose_topic_permission layout, holding
 * ten named views and a bindable MyFollowActivityViewModel. The views are a back button, a title,
 * and four pairs of a LinearLayout and a RadioButton named public, follow, befollow and self. A
 * subclass resolves the views and implements setVm. The inflate overloads create a new tree from
 * the layout, and the bind overloads wrap an existing one. Each shorter overload adds
 * DataBindingUtil's default component before the call reaches ViewDataBinding with the layout id.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.R;
import com.privetra.microtalk.view.elastic.ElasticImageView;
import com.privetra.microtalk.viewmodel.MyFollowActivityViewModel;

public abstract class MicrotalkActivityChooseTopicPermissionBinding extends ViewDataBinding {

    @NonNull
    public final ElasticImageView back;

    @NonNull
    public final LinearLayout befollowLayout;

    @NonNull
    public final RadioButton btnBefollow;

    @NonNull
    public final RadioButton btnFollow;

    @NonNull
    public final RadioButton btnPublic;

    @NonNull
    public final RadioButton btnSelf;

    @NonNull
    public final LinearLayout followLayout;

    @NonNull
    public final LinearLayout publicLayout;

    @NonNull
    public final LinearLayout selfLayout;

    @NonNull
    public final TextView title;

    /**
     * The current view model: null until a subclass's setVm stores one, and returned as is by
     * getVm.
     */
    @Bindable
    protected MyFollowActivityViewModel mVm;

    /**
     * Each view argument becomes a final field. _localFieldCount counts the observable fields the
     * binding watches.
     */
    protected MicrotalkActivityChooseTopicPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                            ElasticImageView back, LinearLayout befollowLayout, RadioButton btnBefollow, RadioButton btnFollow, RadioButton btnPublic, RadioButton btnSelf, LinearLayout followLayout, LinearLayout publicLayout, LinearLayout selfLayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.befollowLayout = befollowLayout;
        this.btnBefollow = btnBefollow;
        this.btnFollow = btnFollow;
        this.btnPublic = btnPublic;
        this.btnSelf = btnSelf;
        this.followLayout = followLayout;
        this.publicLayout = publicLayout;
        this.selfLayout = selfLayout;
        this.title = title;
    }

    /**
     * Implementations decide whether storing vm also schedules a rebind.
     */
    public abstract void setVm(@Nullable MyFollowActivityViewModel vm);

    @Nullable
    public MyFollowActivityViewModel getVm() {
        return mVm;
    }

    /**
     * Uses root for layout parameters, and attaches the tree only when attachToRoot is true.
     */
    @NonNull
    public static MicrotalkActivityChooseTopicPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {inflate(inflater, root, attachToRoot)}
     */
    @NonNull
    @Deprecated
    public static MicrotalkActivityChooseTopicPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MicrotalkActivityChooseTopicPermissionBinding>inflateInternal(inflater, R.layout.microtalk_activity_choose_topic_permission, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the tree is left unattached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static MicrotalkActivityChooseTopicPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {inflate(inflater)}
     */
    @NonNull
    @Deprecated
    public static MicrotalkActivityChooseTopicPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MicrotalkActivityChooseTopicPermissionBinding>inflateInternal(inflater, R.layout.microtalk_activity_choose_topic_permission, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout rather than creating one.
     */
    public static MicrotalkActivityChooseTopicPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {bind(view)}
     */
    @Deprecated
    public static MicrotalkActivityChooseTopicPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (MicrotalkActivityChooseTopicPermissionBinding)bind(component, view, R.layout.microtalk_activity_choose_topic_permission);
    }
}
