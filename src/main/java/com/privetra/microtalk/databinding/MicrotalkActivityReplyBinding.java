/*
 * Exposes the views of the microtalk_activity_reply layout as twenty final fields. They cover the
 * title bar, a topic header (head image, nick name, time, title, content, reply and like totals),
 * a discussion container with a load-more view, a reply input area and the LoadingView, plus a
 * ReplyViewModel slot. Instances come only from the static inflate and bind factories. The plain
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones, which
 * inflate or bind against the layout resource. A subclass finds the views and implements setVm.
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
import com.privetra.microtalk.view.loading.LoadingView;
import com.privetra.microtalk.view.refresh.PullToRefreshLayout;
import com.privetra.microtalk.viewmodel.ReplyViewModel;

public abstract class MicrotalkActivityReplyBinding extends ViewDataBinding {
    @NonNull
    public final ElasticImageView back;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout discussContainer;

    @NonNull
    public final ElasticImageView favor;

    @NonNull
    public final ImageView headImg;

    @NonNull
    public final TextView likeTotal;

    @NonNull
    public final LoadMoreView loadMoreView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final PullToRefreshLayout refresh;

    @NonNull
    public final TextView relpyTotal;

    @NonNull
    public final LinearLayout replyLayout;

    /**
     * A LinearLayout field from the layout; it is not the binding's root view, which getRoot()
     * returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View row1;

    @NonNull
    public final View row2;

    @NonNull
    public final View row3;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView topicTitle;

    /**
     * Whatever setVm last stored; getVm hands it back as is and it is null before the first setVm.
     */
    @Bindable
    protected ReplyViewModel mVm;

    /**
     * The views arrive already found and cast by the subclass, which must pass them in this
     * parameter order; each is stored once and never reassigned.
     */
    protected MicrotalkActivityReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ElasticImageView back, LinearLayout container, TextView content,
        LinearLayout discussContainer, ElasticImageView favor, ImageView headImg,
        TextView likeTotal, LoadMoreView loadMoreView, LoadingView loadingView, TextView nickName,
        PullToRefreshLayout refresh, TextView relpyTotal, LinearLayout replyLayout,
        LinearLayout root, View row1, View row2, View row3, TextView time, TextView title,
        TextView topicTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.container = container;
        this.content = content;
        this.discussContainer = discussContainer;
        this.favor = favor;
        this.headImg = headImg;
        this.likeTotal = likeTotal;
        this.loadMoreView = loadMoreView;
        this.loadingView = loadingView;
        this.nickName = nickName;
        this.refresh = refresh;
        this.relpyTotal = relpyTotal;
        this.replyLayout = replyLayout;
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.time = time;
        this.title = title;
        this.topicTitle = topicTitle;
    }

    public abstract void setVm(@Nullable ReplyViewModel vm);

    @Nullable
    public ReplyViewModel getVm() {
        return mVm;
    }

    /**
     * As with LayoutInflater, the layout is added to root only when attachToRoot is true and root
     * is non-null.
     */
    @NonNull
    public static MicrotalkActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the resource and binds it with the given component; a null
        // component is accepted.
        return ViewDataBinding.<MicrotalkActivityReplyBinding>inflateInternal(inflater, R.layout.microtalk_activity_reply, root, attachToRoot, component);
    }
    /**
     * Inflates detached from any parent, so showing it requires adding getRoot() to a view
     * hierarchy.
     */
    @NonNull
    public static MicrotalkActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MicrotalkActivityReplyBinding>inflateInternal(inflater, R.layout.microtalk_activity_reply, null, false, component);
    }
    /**
     * Binds a view already inflated from microtalk_activity_reply rather than creating new views.
     */
    @NonNull
    public static MicrotalkActivityReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MicrotalkActivityReplyBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the binding made for this layout id being of this type.
        return (MicrotalkActivityReplyBinding)bind(component, view, R.layout.microtalk_activity_reply);
    }
}
