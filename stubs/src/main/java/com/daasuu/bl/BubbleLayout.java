package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the BubbleLayout widget (not served by any registry here): a plain FrameLayout;
 * the layout gives it its background.
 */
public class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context) {
        super(context);
    }

    /**
     * Only FrameLayout reads the attributes here; the library reads its bubble attributes to draw
     * the bubble and its arrow.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
