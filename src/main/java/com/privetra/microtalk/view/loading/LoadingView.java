/*
 * The constructor creates the loading, empty and error views in code. Each state change is one
 * pass over all children, where the three state views are recognised by identity and every other
 * child counts as content. The view starts in the content state. Callers switch states with the
 * show methods and register a retry listener on the error text.
 */
package com.privetra.microtalk.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetra.microtalk.R;

/**
 * Wraps a screen's content and shows one of four states over it: loading, the content itself,
 * empty, or an error whose tap calls the retry listener.
 */
public class LoadingView extends FrameLayout {

    private final View loading;
    private final TextView empty;
    private final TextView error;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = new ProgressBar(context);
        empty = stateText(R.string.microtalk_loading_empty);
        error = stateText(R.string.microtalk_loading_error);
        // The spinner keeps its natural size and is centred, while the two texts fill the layout
        // through the params set in stateText.
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(empty);
        addView(error);
        // Hides the three state views. Content children inflated from XML are added after this and
        // stay visible by default.
        show(null, false);
    }

    private TextView stateText(int text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF888888);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        // Only the error text answers taps for a retry.
        error.setOnClickListener(listener);
    }

    public void showLoading() {
        // Never animated, so the spinner appears at once.
        show(loading, false);
    }

    public void showContent(boolean animate) {
        show(null, animate);
    }

    public void showEmpty(boolean animate) {
        show(empty, animate);
    }

    public void showError(boolean animate) {
        show(error, animate);
    }

    /** Shows the given state view, or the content when it is null, fading it in if asked. */
    private void show(View state, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loading || child == empty || child == error;
            // With state null, every non-state child shows, as in showContent. Otherwise only the
            // matching state view shows and content is hidden too. For example, showEmpty leaves
            // empty VISIBLE and makes loading, error and all content GONE.
            boolean visible = state == null ? !isState : child == state;
            // GONE rather than INVISIBLE, so hidden views take no layout space.
            child.setVisibility(visible ? VISIBLE : GONE);
            if (visible && animate) {
                // Fades from transparent to opaque over 200 ms, for each visible child, so
                // showContent fades in every content child.
                child.setAlpha(0f);
                child.animate().alpha(1f).setDuration(200).start();
            }
        }
    }
}
