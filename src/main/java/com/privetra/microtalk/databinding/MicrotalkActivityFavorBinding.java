/*
 * Abstract data-binding class for the microtalk_activity_favor layout. It holds five named views:
 * a back image, a title bar, a loading view, a pull-to-refresh layout and a container. It also
 * holds a bindable FavorViewModel that a subclass stores through setVm. The inflate overloads
 * build a new tree from the layout, and the bind overloads wrap an existing one. Each shorter
 * overload supplies DataBindingUtil's default component and forwards to the deprecated form, which
 * calls ViewDataBinding with the layout id.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.R;
import com.privetra.microtalk.view.loading.LoadingView;
import com.privetra.microtalk.view.refresh.PullToRefreshLayout;
import com.privetra.microtalk.viewmodel.FavorViewModel;

public abstract class MicrotalkActivityFavorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LoadingView loaddingView;

    @NonNull
    public final PullToRefreshLayout refresh;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * The current view model: null until setVm stores one, and returned unchanged by getVm.
     */
    @Bindable
    protected FavorViewModel mVm;

    /**
     * Receives views the subclass has already resolved. _localFieldCount is how many observable
     * fields the binding watches.
     */
    protected MicrotalkActivityFavorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView back, LinearLayout container, LoadingView loaddingView, PullToRefreshLayout refresh, RelativeLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.container = container;
        this.loaddingView = loaddingView;
        this.refresh = refresh;
        this.titleLayout = titleLayout;
    }

    /**
     * Implementations decide whether storing vm refreshes anything.
     */
    public abstract void setVm(@Nullable FavorViewModel vm);

    @Nullable
    public FavorViewModel getVm() {
        return mVm;
    }

    /**
     * Attaches the inflated tree to root only when attachToRoot is true; root still supplies the
     * layout parameters.
     */
    @NonNull
    public static MicrotalkActivityFavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {inflate(inflater, root, attachToRoot)}
     */
    @NonNull
    @Deprecated
    public static MicrotalkActivityFavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MicrotalkActivityFavorBinding>inflateInternal(inflater, R.layout.microtalk_activity_favor, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the tree is left unattached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static MicrotalkActivityFavorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {inflate(inflater)}
     */
    @NonNull
    @Deprecated
    public static MicrotalkActivityFavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MicrotalkActivityFavorBinding>inflateInternal(inflater, R.layout.microtalk_activity_favor, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating again.
     */
    public static MicrotalkActivityFavorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {bind(view)}
     */
    @Deprecated
    public static MicrotalkActivityFavorBinding bind(@NonNull View view, @Nullable Object component) {
        return (MicrotalkActivityFavorBinding)bind(component, view, R.layout.microtalk_activity_favor);
    }
}
