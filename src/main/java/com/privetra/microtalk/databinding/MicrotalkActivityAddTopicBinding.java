/*
 * Abstract data-binding class for the microtalk_activity_add_topic layout. It holds the layout's
 * six named views as final fields and the bindable AddTopicViewModel. A subclass supplies setVm
 * and the actual binding logic. The inflate overloads build a new view tree from the layout, while
 * the bind overloads attach to a view already inflated from it. Each shorter overload fills in
 * DataBindingUtil's default component and forwards to its deprecated twin, which calls
 * ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.privetra.microtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetra.microtalk.R;
import com.privetra.microtalk.view.elastic.ElasticImageView;
import com.privetra.microtalk.view.elastic.ElasticTextView;
import com.privetra.microtalk.viewmodel.AddTopicViewModel;

public abstract class MicrotalkActivityAddTopicBinding extends ViewDataBinding {

    @NonNull
    public final ElasticImageView back;

    @NonNull
    public final ElasticTextView confirm;

    @NonNull
    public final ElasticTextView permission;

    @NonNull
    public final LinearLayout picContainer;

    @NonNull
    public final EditText text;

    @NonNull
    public final TextView title;

    /**
     * The current view model: null until setVm stores one, and returned unchanged by getVm.
     */
    @Bindable
    protected AddTopicViewModel mVm;

    /**
     * The views are resolved by the subclass and passed in. _localFieldCount is the number of
     * observable fields the binding watches.
     */
    protected MicrotalkActivityAddTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ElasticImageView back, ElasticTextView confirm, ElasticTextView permission, LinearLayout picContainer, EditText text, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.confirm = confirm;
        this.permission = permission;
        this.picContainer = picContainer;
        this.text = text;
        this.title = title;
    }

    /**
     * Implementations store vm and decide whether the views are refreshed.
     */
    public abstract void setVm(@Nullable AddTopicViewModel vm);

    @Nullable
    public AddTopicViewModel getVm() {
        return mVm;
    }

    /**
     * Uses root for layout parameters, and adds the new tree to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static MicrotalkActivityAddTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {inflate(inflater, root, attachToRoot)}
     */
    @NonNull
    @Deprecated
    public static MicrotalkActivityAddTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MicrotalkActivityAddTopicBinding>inflateInternal(inflater, R.layout.microtalk_activity_add_topic, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new tree is attached nowhere and its root gets no parent
     * layout parameters.
     */
    @NonNull
    public static MicrotalkActivityAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {inflate(inflater)}
     */
    @NonNull
    @Deprecated
    public static MicrotalkActivityAddTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MicrotalkActivityAddTopicBinding>inflateInternal(inflater, R.layout.microtalk_activity_add_topic, null, false, component);
    }

    /**
     * Wraps an existing view inflated from this layout instead of inflating a new tree.
     */
    public static MicrotalkActivityAddTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {bind(view)}
     */
    @Deprecated
    public static MicrotalkActivityAddTopicBinding bind(@NonNull View view, @Nullable Object component) {
        return (MicrotalkActivityAddTopicBinding)bind(component, view, R.layout.microtalk_activity_add_topic);
    }
}
