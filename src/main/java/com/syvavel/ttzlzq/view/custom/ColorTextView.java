/*
 * Fades the background from its current solid color to a new one over 200 ms, interpolating each
 * color channel; when the background is not a plain color or the animation cannot be set up, the
 * new color is applied at once.
 */
package com.syvavel.ttzlzq.view.custom;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ColorTextView extends TextView {

    private static final int RED = 0xFFFF8080;
    private static final int GREEN = 0xFF80FF80;
    private static final int BLUE = 0xFF8080FF;
    private static final int CYAN = 0xFF80FFFF;

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimColor(int color) {
        Drawable bg = this.getBackground();
        if (bg instanceof ColorDrawable) {
            try {
                // The "backgroundColor" property name makes the animator call setBackgroundColor
                // on each frame; ArgbEvaluator blends per channel instead of as one integer.
                ValueAnimator animator = ObjectAnimator.ofInt(this, "backgroundColor", ((ColorDrawable) bg).getColor(), color);
                animator.setDuration(200);
                animator.setEvaluator(new ArgbEvaluator());
                animator.setRepeatCount(0);
                animator.start();
            } catch (Exception e) {
                this.setBackgroundColor(color);
            }
        } else {
            // There is no current solid color to start from, so there is nothing to animate.
            this.setBackgroundColor(color);
        }
    }
}
