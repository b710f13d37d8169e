package com.privetra.microtalk.view.elastic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose over-scroll at either end shows the platform's bounce glow.
 */
public class ReboudRecycleView extends RecyclerView {

    public ReboudRecycleView(Context context) {
        // Delegates so that both constructors set the over-scroll mode.
        this(context, null);
    }

    public ReboudRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The mode is ALWAYS, so the effect shows even when the content fits and cannot scroll.
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
