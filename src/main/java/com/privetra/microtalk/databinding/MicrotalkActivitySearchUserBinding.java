/*
 * Exposes the views of the microtalk_activity_search_user layout (an EditText search box and a
 * result RecyclerView inside a PullToRefreshLayout) as final fields, plus a UserSearchViewModel
 * slot. Instances come only from the static inflate and bind factories. The plain overloads pass
 * DataBindingUtil's default component on to the deprecated overloads, which inflate or bind
 * against the layout resource. A subclass finds the views and implements setVm.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetra.microtalk.R;
import com.privetra.microtalk.view.refresh.PullToRefreshLayout;
import com.privetra.microtalk.viewmodel.UserSearchViewModel;

public abstract class MicrotalkActivitySearchUserBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshLayout refresh;

    @NonNull
    public final EditText search;

    @NonNull
    public final RecyclerView searchList;

    /**
     * Returned unchanged by getVm and null until setVm is first called.
     */
    @Bindable
    protected UserSearchViewModel mVm;

    /**
     * The views arrive already found and cast by a subclass; the int tells the base class how many
     * observable fields to track.
     */
    protected MicrotalkActivitySearchUserBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PullToRefreshLayout refresh, EditText search,
        RecyclerView searchList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.search = search;
        this.searchList = searchList;
    }

    public abstract void setVm(@Nullable UserSearchViewModel vm);

    @Nullable
    public UserSearchViewModel getVm() {
        return mVm;
    }

    /**
     * The layout is attached to root only when attachToRoot is true and root is non-null, as with
     * LayoutInflater.
     */
    @NonNull
    public static MicrotalkActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the resource and binds it with the given component, which may
        // be null.
        return ViewDataBinding.<MicrotalkActivitySearchUserBinding>inflateInternal(inflater, R.layout.microtalk_activity_search_user, root, attachToRoot, component);
    }
    /**
     * The result has no parent, so the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static MicrotalkActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MicrotalkActivitySearchUserBinding>inflateInternal(inflater, R.layout.microtalk_activity_search_user, null, false, component);
    }
    /**
     * Binds an already inflated view from microtalk_activity_search_user instead of inflating new
     * views.
     */
    @NonNull
    public static MicrotalkActivitySearchUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivitySearchUserBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because the binding made for this layout id has this type.
        return (MicrotalkActivitySearchUserBinding)bind(component, view, R.layout.microtalk_activity_search_user);
    }
}
