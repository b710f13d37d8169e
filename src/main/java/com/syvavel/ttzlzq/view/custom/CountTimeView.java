/*
 * Full-screen countdown overlay placed on top of an Activity's content. After construction with
 * the Activity, a total delay in milliseconds and a callback, attach builds a centered text view,
 * starts a one-second CountDownTimer and adds the view. Each tick with whole seconds left shows
 * that number with a scale-in; the tick where under one second remains plays a zoom-and-fade, then
 * the callback runs and the view removes itself. The constructors without an Activity leave
 * mContext, mDelay and mCallback unset, so attach needs the first constructor.
 */
package com.syvavel.ttzlzq.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetra.microtalk.utils.SystemUtils;

public class CountTimeView extends RelativeLayout {

    public interface Callback {
        void onFinish();
    }

    /**
     * Total countdown length in milliseconds, passed straight to CountDownTimer.
     */
    int mDelay;

    Activity mContext;

    Callback mCallback;

    public CountTimeView(Activity context, int delay , Callback callback) {
        super(context);
        mContext = context;
        mDelay = delay;
        mCallback = callback;
    }
    public CountTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CountTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    int mWidth;
    int mHeight;

    public void attach(){
        init();
        // init must run first so the text view and timer exist; MATCH_PARENT makes the overlay
        // cover the whole content area.
        mContext.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    Paint mPaintBg;

    private TextView mTextView;

    public void setText(String text) {

    }

    void init() {
        mTextView = new TextView(mContext);
        mTextView.setTextSize(SystemUtils.INSTANCE.getScaleSize(mContext, 50));
        // setFlags replaces the paint's whole flag set, leaving fake bold as the only flag.
        mTextView.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); //加粗
        mTextView.setTextColor(Color.parseColor("#ffffff"));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mTextView ,layoutParams );

        CountDownTimer countDownTimer = new CountDownTimer(mDelay, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: with a delay of 3500, ticks near 3500, 2500, 1500
                // and 500 ms show 3, 2, 1 and then start the fade-out.
                int num = (int)(millisUntilFinished/1000);
                if(num>0) {
                    mTextView.setText(String.valueOf(num));
                    startAnimation();
                } else {
                    disappear();
                }
            }

            // Finishing is driven from onTick, not here, so the fade-out and callback only happen
            // if some tick reports under one second.
            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    private void removeSelf(){
        ViewGroup mViewGroup = (ViewGroup) this.getParent();
        if (mViewGroup != null && mViewGroup instanceof ViewGroup) {
            mViewGroup.removeView(this);

        }
    }


    private void startAnimation() {

        // Starts from zero size and grows to full size over the default animator duration, slowing
        // near the end.
        mTextView.setScaleX(0f);
        mTextView.setScaleY(0f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
               mTextView.setScaleX(value);
               mTextView.setScaleY(value);
            }
        });
        valueAnimator.start();

    }
    private void disappear() {

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 2f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // As value runs from 1 to 2 the text doubles in size while alpha falls from 1 to
                // 0; at 1.5 it is 1.5 times larger and half transparent.
                mTextView.setAlpha(2-value);
                mTextView.setScaleX(value);
                mTextView.setScaleY(value);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The callback runs before removal, and mCallback must be non-null here.
                mCallback.onFinish();
                removeSelf();
            }
        });
        valueAnimator.start();

    }


    private Bitmap makeSrcShape() {
        // createBitmap needs positive width and height, so mWidth and mHeight must be set before
        // this runs.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint;
        mPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint = mPaintBg;
        canvas.drawRect(new RectF(0, 0, mWidth, mHeight), paint);

        return bitmap;

    }

}
