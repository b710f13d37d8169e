/*
 * Subclasses the pull-to-refresh layout in com.syvavel.ttzlzq.view.refresh and passes each
 * constructor straight through. setOnPullRefreshListener wraps a listener of this class's own
 * interface in the parent's listener type. The wrapper forwards all four calls and swaps the
 * parent-typed layout argument for this instance.
 */
package com.privetra.microtalk.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MicroTalk's pull-to-refresh layout: the app's layout of the same name, with a listener typed to
 * this class and a colour behind the pull header and footer.
 */
public class PullToRefreshLayout extends com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout {

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPullRefreshListener(final OnRefreshListener listener) {
        // A null listener is handed to the parent as null instead of being wrapped, so the wrapper
        // never calls through a null reference.
        super.setOnPullRefreshListener(listener == null ? null
                : new com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout layout) {
                // The layout argument from the parent is dropped and the outer instance is passed
                // instead, so the listener receives this subclass's type.
                listener.onRefresh(PullToRefreshLayout.this);
            }

            @Override
            public boolean canRefresh() {
                return listener.canRefresh();
            }

            @Override
            public void onLoadMore(com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout layout) {
                listener.onLoadMore(PullToRefreshLayout.this);
            }

            @Override
            public boolean canOnLoadMore() {
                return listener.canOnLoadMore();
            }
        });
    }

    /**
     * Sets only this view's own background colour.
     */
    public void setLoadingBackGroundColor(int color) {
        setBackgroundColor(color);
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        boolean canRefresh();

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);

        boolean canOnLoadMore();
    }
}
