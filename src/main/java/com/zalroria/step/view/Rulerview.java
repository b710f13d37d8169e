/*
 * Draws count + 1 ticks tickSpace pixels apart, sliding them so that tick index sits under the
 * centre line; the value is min + index * step. A horizontal drag adds up pixels and moves index
 * by whole ticks, clamped to 0..count, and each change redraws and calls the listener. count is 0
 * until setValue runs, so only one tick is drawn before that. formatLabel is the hook a subclass
 * overrides to label every tenth tick.
 */
package com.zalroria.step.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler: dragging it left or right moves the value under the centre line one step
 * per tick.
 */
public class Rulerview extends View {
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10 dp in pixels, for example 30 px at density 3.
     */
    private final float tickSpace;
    /**
     * Both are zero until setValue runs.
     */
    private float min, step;
    /**
     * index is the tick under the centre line, and count is the number of steps from min to max.
     */
    private int index, count;
    /**
     * lastX is the previous finger x. dragged holds pixels moved but not yet turned into a whole
     * tick, and it grows as the finger moves left.
     */
    private float lastX, dragged;
    private OnValueChangeListener listener;

    public Rulerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickSpace = 10 * getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float selected, float min, float max, float step) {
        this.min = min;
        this.step = step;
        // Example: min 40, max 120, step 0.5 gives count 160; selected 60 gives index 40.
        count = Math.round((max - min) / step);
        index = Math.round((selected - min) / step);
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public float getValue() {
        // Rounds to three decimals to drop float error, for example min 40, index 3, step 0.1
        // giving 40.3 rather than 40.300003.
        return Math.round((min + index * step) * 1000) / 1000f;
    }

    /** The label under a major tick. */
    protected String formatLabel(float value) {
        return String.valueOf(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragged = 0;
                // Keeps a scrolling parent from taking over the gesture while the ruler is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left makes this positive, so the ruler slides left and the value
                // rises.
                dragged += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero. With tickSpace 30, dragged 75 gives 2 ticks and
                // leaves 15; -75 gives -2 and leaves -15. The remainder is kept, so slow drags
                // still add up.
                int ticks = (int) (dragged / tickSpace);
                if (ticks != 0) {
                    dragged -= ticks * tickSpace;
                    // Clamping at either end leaves index unchanged, so no redraw and no listener
                    // call follow.
                    int newIndex = Math.max(0, Math.min(count, index + ticks));
                    if (newIndex != index) {
                        index = newIndex;
                        invalidate();
                        if (listener != null) {
                            listener.onValueChange(getValue());
                        }
                    }
                }
                return true;
            default:
                // Up and cancel are consumed without action; the next down resets dragged.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float h = getHeight();
        paint.setColor(Color.GRAY);
        for (int i = 0; i <= count; i++) {
            // Tick i is drawn (i - index) ticks away from the centre, so the current tick lands on
            // the centre line.
            float x = centre + (i - index) * tickSpace;
            // Ticks outside the view are skipped, but the loop still walks all count + 1 indices.
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Every tenth tick counted from min is major: it is drawn longer, at half the height,
            // and gets a label.
            boolean major = i % 10 == 0;
            canvas.drawLine(x, 0, x, major ? h / 2 : h / 4, paint);
            if (major) {
                // Uses the same three-decimal rounding as getValue, so a label matches the value
                // the listener reports.
                canvas.drawText(formatLabel(Math.round((min + i * step) * 1000) / 1000f), x, h - 4, paint);
            }
        }
        paint.setColor(Color.rgb(0xFF, 0x6A, 0x3D));
        // The centre marker is 4 px wide and 60% of the height. It is drawn last, so it covers the
        // ticks under it.
        canvas.drawRect(centre - 2, 0, centre + 2, h * 0.6f, paint);
    }
}
