/*
 * Exposes the views of the microtalk_activity_my_follow layout (a back image, a SmartTabLayout tab
 * strip, a title bar and a ViewPager) as final fields, together with a slot for a
 * MyFollowActivityViewModel. Callers get an instance only through the static inflate and bind
 * factories. Each non-deprecated factory supplies DataBindingUtil's default component and forwards
 * to an overload that takes a component, which then inflates or binds against the layout resource.
 * A subclass finds the views, hands them to the protected constructor and implements setVm.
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
import androidx.viewpager.widget.ViewPager;

import com.privetra.microtalk.R;
import com.privetra.microtalk.viewmodel.MyFollowActivityViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class MicrotalkActivityMyFollowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final SmartTabLayout syTab;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Holds whatever setVm last stored; getVm returns it as is, so it reads null until setVm runs.
     */
    @Bindable
    protected MyFollowActivityViewModel mVm;

    /**
     * The views arrive already found and cast by the subclass; the int tells the base class how
     * many observable fields it must track.
     */
    protected MicrotalkActivityMyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, SmartTabLayout syTab, RelativeLayout titleLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.syTab = syTab;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    public abstract void setVm(@Nullable MyFollowActivityViewModel vm);

    @Nullable
    public MyFollowActivityViewModel getVm() {
        return mVm;
    }

    /**
     * The root and attachToRoot pair works as in LayoutInflater: the layout joins root only when
     * attachToRoot is true and root is non-null.
     */
    @NonNull
    public static MicrotalkActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it; the component may be null, which is
        // what getDefaultComponent returns if none was set.
        return ViewDataBinding.<MicrotalkActivityMyFollowBinding>inflateInternal(inflater, R.layout.microtalk_activity_my_follow, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static MicrotalkActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MicrotalkActivityMyFollowBinding>inflateInternal(inflater, R.layout.microtalk_activity_my_follow, null, false, component);
    }
    /**
     * Expects a view that was inflated from microtalk_activity_my_follow, normally its root,
     * rather than inflating anything new.
     */
    @NonNull
    public static MicrotalkActivityMyFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivityMyFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding created for this layout id is of this type.
        return (MicrotalkActivityMyFollowBinding)bind(component, view, R.layout.microtalk_activity_my_follow);
    }
}
