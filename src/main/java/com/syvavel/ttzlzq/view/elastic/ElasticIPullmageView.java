/*
 * Lets the user pull down on a layout whose first child is an ImageView, stretching the image
 * taller as the finger drags and easing it back when the finger lifts. onLayout captures the image
 * and its resting height once. dispatchTouchEvent then sees every touch before the children do: it
 * records the start point, resizes the image on each move and animates the height back on release
 * or cancel.
 */
package com.syvavel.ttzlzq.view.elastic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privetra.microtalk.utils.LogUtils;

import java.util.Timer;

public class ElasticIPullmageView extends LinearLayout {
    private static final int TURN_SMALL = 0;
    private static final int TURN_BIG   = 1;
    private        float     LIMITE_SCALE = 0.85f;
    private        float     STEP         = 0.035f;
    private        Timer     mTimer;
    private int mWidth      = 0;
    private int mHeight     = 0;
    private int originHeight;
    private int MAX_DRAG_HEIGHT = 0;
    private ImageView imageView;

    public ElasticIPullmageView(Context context) {
        super(context);
    }

    public ElasticIPullmageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticIPullmageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        try {
            // Only the first layout captures the image and its resting height; later layouts keep
            // them. Any failure here, such as a first child that is not an ImageView or no child
            // at all, becomes the RuntimeException below.
            if (imageView == null) {
                imageView = ((ImageView) getChildAt(0));
                originHeight = imageView.getHeight();
                MAX_DRAG_HEIGHT = (int) ((b - t) * 0.15f);
            }
        } catch (Exception e) {
            throw new RuntimeException("child at 0 position must be ImageView");
        }
    }

    private int mDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.INSTANCE.d("pull dispatchTouchEvent => " + ev.getAction());
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag is dampened and only half is added: a 100 px pull down gives 100^0.9 ≈
                // 63, so the image grows by 31 px. An upward drag makes Math.pow return NaN, which
                // the int cast turns into 0, leaving the resting height.
                int distanceY = (int) compute((int) ev.getY() - mDownY);
                LogUtils.INSTANCE.d("dispatchTouchEvent => " + distanceY);
                if (distanceY >= 0) {
                    LinearLayout.LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
                    lp.height = originHeight + distanceY / 2;
                    imageView.setLayoutParams(lp);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final LinearLayout.LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
                // Eases from the stretched height back to the resting one over 500 ms, reassigning
                // the same params each frame so the image is laid out again.
                ValueAnimator animator = ValueAnimator.ofInt(lp.height, originHeight);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(500);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = ((Integer) animation.getAnimatedValue());
                        lp.height = currentValue;
                        imageView.setLayoutParams(lp);
                    }
                });
                animator.start();
                break;
            default:
                break;
        }
        // Children still receive every event, but returning true reports each as handled, so this
        // view keeps getting the rest of the gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }

    // Dampens the drag distance so the pull grows slower than the finger moves.
    public static float compute(float input) {
        return (float) Math.pow(input, 0.9d);
    }
}
