/*
 * Gives a FrameLayout a press effect: a touch down shrinks the layout and its children toward a
 * scale limit, and lifting or cancelling the touch grows it back to full size. onTouchEvent picks
 * the direction, and showAnim runs a 200 ms decelerating animator that writes one value to both
 * scale axes, with mAnim holding the single animator in flight.
 */
package com.syvavel.ttzlzq.view.elastic;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.syvavel.ttzlzq.R;

import java.util.Timer;

public class ElasticFrameLayout extends FrameLayout {
    private static final int TURN_SMALL = 0;
    private static final int TURN_BIG   = 1;
    /**
     * Scale reached at the end of a press: 0.85 unless the XML sets elastic_scale, which only the
     * two-argument constructor reads.
     */
    private        float     LIMITE_SCALE = 0.85f;
    private        float     STEP         = 0.035f;
    private        Timer     mTimer;
    /**
     * Animator currently driving the scale, or null once it has ended.
     */
    ValueAnimator            mAnim;

    public ElasticFrameLayout(Context context) {
        super(context);
    }

    public ElasticFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.elastic_button);
        LIMITE_SCALE = a.getFloat(R.styleable.elastic_button_elastic_scale, LIMITE_SCALE);
        a.recycle();
    }

    public ElasticFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The return animation plays only if this view receives the later events of the gesture, which
     * needs super.onTouchEvent to claim ACTION_DOWN, as it does for a clickable view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.i("easySender", "ElasticImageView ACTION_DOWN");
                showAnim(TURN_SMALL);
                break;
            case MotionEvent.ACTION_UP:
                Log.i("easySender", "ElasticImageView ACTION_UP");
                showAnim(TURN_BIG);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("easySender", "ElasticImageView ACTION_MOVE");
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.i("easySender", "ElasticImageView ACTION_CANCEL");
                showAnim(TURN_BIG);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Snaps both axes to full size at once, without animating.
     */
    public void resetShape() {
        setScaleX(1);
        setScaleY(1);
    }

    private void showAnim(final int state) {
        // Stopping the running animator first lets the new one start from the scale reached so far
        // instead of jumping.
        if (mAnim != null) {
            mAnim.cancel();
            mAnim = null;
        }
        float start  = 1;
        float target = 1;
        // Shrinking runs from the current scale to LIMITE_SCALE and growing runs back to 1, so a
        // release at 0.92 animates from 0.92 to 1; X and Y agree because the listener always sets
        // both.
        if (state == TURN_SMALL) {
            start = getScaleX();
            target = LIMITE_SCALE;
        } else {
            start = getScaleY();
        }
        mAnim = ValueAnimator.ofFloat(start, target);
        mAnim.setDuration(200);
        mAnim.setInterpolator(new DecelerateInterpolator());
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScaleX(((Float) mAnim.getAnimatedValue()));
                setScaleY(((Float) mAnim.getAnimatedValue()));
            }
        });
        mAnim.start();
        mAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A null field marks that no animation is in flight.
                mAnim = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }
}
