/*
 * Static helpers that each build a ValueAnimator or an AnimationDrawable and drive one view
 * property frame by frame from an update listener: scale, translation, alpha, rotation, layout
 * height, or a TextView's number text. The scale helpers place the pivot at fractions of the
 * view's current width and height, so the view should already be laid out. Two looping helpers
 * return their animator so the caller can cancel it. Several helpers report completion through the
 * nested AnimateCallback or ProgreeCallback from an end listener.
 */
package com.syvavel.ttzlzq.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.privetra.microtalk.utils.SystemUtils;

public class AnimateUtils {
    /**
     * Each drawable id in frames becomes one frame of 50 ms, so 10 ids give a 500 ms cycle.
     */
    public static void runFrameAnimation(View view, int[] frames, boolean loop) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        for (int i = 0; i < frames.length; i++) {
            animationDrawable.addFrame(view.getContext().getResources().getDrawable(frames[i]), 50);
        }
        // With loop false the drawable plays once and stays on its last frame.
        animationDrawable.setOneShot(!loop);
        // The animation replaces the view's background, and start() runs it on that drawable.
        view.setBackground(animationDrawable);
        animationDrawable.start();
    }


    /**
     * Scales up to 1.2 and back over 400 ms around the view's existing pivot. The decelerate curve
     * 1-(1-t)^2 reaches fraction 0.5 at t≈0.29, so the peak comes at about 117 ms and the return
     * is slower.
     */
    public static void runBounceAnimation(View view) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((Float) animation.getAnimatedValue());
            view.setScaleY((Float) animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    public static void runScaleBounce(View view, int duration, float pointX, float pointY) {
        // Pivot is a fraction of the current size: pointX 0.5 on a 200 px wide view gives pivot
        // 100. A view with width 0 gets pivot 0.
        view.setPivotX(view.getWidth() * pointX);
        view.setPivotY(view.getHeight() * pointY);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Overshoot carries the scale a little past 1 before it settles at 1, which gives the
        // bounce.
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((Float) animation.getAnimatedValue());
            view.setScaleY((Float) animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Shrinks from double size to normal, with overshoot dipping briefly below 1 at the end.
     */
    public static void runScaleIn(View view, int duration, float pointX, float pointY) {
        view.setPivotX(view.getWidth() * pointX);
        view.setPivotY(view.getHeight() * pointY);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(2f, 1f);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((Float) animation.getAnimatedValue());
            view.setScaleY((Float) animation.getAnimatedValue());
        });
        valueAnimator.start();
    }


    /**
     * Starts from the current scaleX, so a run interrupted midway continues from where it is.
     * scaleY is set to the same value, so any different scaleY jumps on the first frame.
     */
    public static void runScaleIn(View view, int duration, float pointX, float pointY, float scale) {
        view.setPivotX(view.getWidth() * pointX);
        view.setPivotY(view.getHeight() * pointY);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getScaleX(), scale);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((Float) animation.getAnimatedValue());
            view.setScaleY((Float) animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * Same grow-in as runScaleBounce with a fixed 500 ms duration.
     */
    public static void runScaleBounceAppear(View view, float pointX, float pointY) {
        view.setPivotX(view.getWidth() * pointX);
        view.setPivotY(view.getHeight() * pointY);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((Float) animation.getAnimatedValue());
            view.setScaleY((Float) animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    public static void runScaleBounce2(View view, float pointX, float pointY, ProgreeCallback callback) {
        view.setPivotX(view.getWidth() * pointX);
        view.setPivotY(view.getHeight() * pointY);
        // Shrinks from 1.1 to 0 and grows back to 1.1, each half taking an equal share of the
        // interpolated fraction.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.1f, 0f, 1.1f);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((Float) animation.getAnimatedValue());
            view.setScaleY((Float) animation.getAnimatedValue());
            // Progress is the scale truncated to int: 1 while the scale is at least 1, otherwise 0
            // (0.95 gives 0). The callback is called without a null check, so it must be non-null.
            callback.onPregress((int) ((float)animation.getAnimatedValue()));
        });
        valueAnimator.start();
    }

    public static void runScaleBounceOut(View view, float pointX, float pointY,ProgreeCallback callback) {
        view.setPivotX(view.getWidth() * pointX);
        view.setPivotY(view.getHeight() * pointY);
        // Linear shrink to 0 over 300 ms. The view keeps scale 0 afterwards and its visibility is
        // untouched.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f,  0f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((Float) animation.getAnimatedValue());
            view.setScaleY((Float) animation.getAnimatedValue());
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reports 1 once at the end. Cancelling an animator also calls onAnimationEnd, so
                // this fires on cancel too.
                callback.onPregress(1);
            }
        });
        valueAnimator.start();
    }

    public static void runScaleDisappear(View view, float pointX, float pointY) {
        view.setPivotX(view.getWidth() * pointX);
        view.setPivotY(view.getHeight() * pointY);
        // Decelerating shrink to nothing over 500 ms with no completion callback.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            view.setScaleX((Float) animation.getAnimatedValue());
            view.setScaleY((Float) animation.getAnimatedValue());
        });
        valueAnimator.start();
    }


    /**
     * 水平平移回原位
     */
    public static void runTranslationFromLeft(View view, int duration, AnimateCallback animateCallback) {
        // Moves translationX from whatever offset the caller has set back to 0. The direction
        // comes only from that starting offset, so it matches runTranslationFromRight.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getTranslationX(), 0);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setTranslationX((Float) animation.getAnimatedValue());
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animateCallback != null) {
                    // Callback is optional, and the end listener runs on cancel as well as on
                    // normal completion.
                    animateCallback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }
    public static void runTextNumber(TextView textView, int from , int to) {
        // ofInt steps through whole numbers linearly. At roughly 16 ms a frame, 200 ms gives about
        // 12 updates, so a run from 0 to 100 skips most intermediate values.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
        valueAnimator.addUpdateListener(animation -> {
            String text = String.valueOf(valueAnimator.getAnimatedValue()) ;
            textView.setText(text);
        });
    }

    /**
     * 水平平移回原位 callback返回动画结束之后
     *
     * @param duration 时间值
     */
    public static void runTranslationFromRight(View view, int duration, AnimateCallback animateCallback) {
        // Same return-to-0 translation as runTranslationFromLeft. The caller sets the starting
        // translationX and gets optional notice on end or cancel.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getTranslationX(), 0);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setTranslationX((Float) animation.getAnimatedValue());
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animateCallback != null) {
                    animateCallback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 数字动画
     */
    public static void runNumber(TextView textView, int from, int to) {
        // Animates a float and casts each frame to int, which truncates toward zero. From 0 to 100
        // the text reads 99 until the final frame lands exactly on 100.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(animation -> {
            textView.setText(String.valueOf((int) (float) animation.getAnimatedValue()));
        });
        valueAnimator.start();
    }

    /**
     * 渐变入场
     */
    public static void runAlphaIn(View view, int duration) {
        // Forces alpha to 0 first so the fade starts from transparent whatever the view's earlier
        // alpha.
        view.setAlpha(0f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setAlpha((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * 渐变入场
     */
    public static void runAlphaIn(View view, int startTime, int duration) {
        // Unlike the two-argument overload, alpha is not reset beforehand, and the fade from 0
        // starts only after startTime ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(startTime);
        valueAnimator.addUpdateListener(animation -> {
            view.setAlpha((float)animation.getAnimatedValue());
        });
        valueAnimator.start();
    }



    public static void runAlphaOut(View view, int duration) {
        // Fades from the current alpha, so a view at 0.5 goes from 0.5 to 0 over the full
        // duration.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getAlpha(), 0f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setAlpha((float) animation.getAnimatedValue());
        });
        valueAnimator.start();
    }

    /**
     * 渐变退场 回调退出动画
     */
    public static void runAlphaOutCallback(View view, int duration, AnimateCallback callback) {
        // Always starts from fully opaque, so a partly faded view first jumps to alpha 1.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            view.setAlpha((float) animation.getAnimatedValue());
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (callback != null) {
                    // Optional callback, fired when the fade ends or is cancelled.
                    callback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.start();
    }

    /**
     * 循环缩放
     *
     * @param view 动画主体view
     */
    public static ValueAnimator runBounceInOut(View view, float scale, int duration) {
        ValueAnimator bounceAnimator = ValueAnimator.ofFloat(1.0f, scale);
        // CycleInterpolator(1) maps t to sin(2πt), so each period goes 1 → scale → 1 → 2−scale →
        // 1. With scale 1.1 that is 1.0, 1.1, 1.0, 0.9, 1.0.
        bounceAnimator.setInterpolator(new CycleInterpolator(1));
        bounceAnimator.setDuration(duration);
        // Repeats forever until the returned animator is cancelled.
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    view.setScaleX(value);
                    view.setScaleY(value);

                }
        );
        bounceAnimator.start();
        return bounceAnimator;
    }

    /**
     * 上下跳动
     *
     * @param view 动画主体view
     * @param bounce  跳动距离
     */
    public static ValueAnimator runTranslateBounce(View view, int bounce, int duration) {
        ValueAnimator bounceAnimator = ValueAnimator.ofFloat(0, bounce);
        // Same sine cycle on translationY: bounce 20 moves 20 px down, back, 20 px up and back,
        // since positive Y points down.
        bounceAnimator.setInterpolator(new CycleInterpolator(1));
        bounceAnimator.setDuration(duration);
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    view.setTranslationY(value);

                }
        );
        bounceAnimator.start();
        return bounceAnimator;
    }

    /**
     * 摇晃
     */
    public static void runBounceShake(View view, int duration, int delay) {
        // Nine keyframes make eight swings that alternate sides and shrink by 5 degrees each, from
        // 40 to 0. The decelerate curve makes the early swings quicker than the late ones.
        ValueAnimator bounceAnimator = ValueAnimator.ofFloat(40.0f, -35f,30f,-25f,20f,-15f,10f,-5f, 0);
        bounceAnimator.setInterpolator(new DecelerateInterpolator(1.0f));
        bounceAnimator.setDuration(duration);
        // The shake waits delay ms before starting.
        bounceAnimator.setStartDelay(delay);
        bounceAnimator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    view.setRotation(value);
                }
        );
        bounceAnimator.start();
    }


    /**
     * 高度到底部 消失动画
     *
     */
    public static void runHeightDisappear(View view, int duration, AnimateCallback animateCallback) {
        // Starts from the measured height, so the view must be laid out or the animation runs from
        // 0 to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getHeight(), 0f);
        // The same LayoutParams object is changed and set again each frame, which requests a new
        // layout. The view must already have layout params.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            // Height is truncated to whole pixels, so a run from 100 to 0 drops by integer steps
            // and ends at exactly 0.
            lp.height = (int) ((float)animation.getAnimatedValue());
            view.setLayoutParams(lp);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animateCallback != null) {
                    animateCallback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    /**
     * 高度从0展开 出现动画
     *
     */
    public static void runHeightAppear(View view, int duration, int allHeight, AnimateCallback animateCallback) {
        // The caller supplies the final height, because a collapsed view has no measured height to
        // grow back to.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, allHeight);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            // Each frame writes the truncated height into the shared params and reapplies them so
            // the parent lays the view out again.
            lp.height = (int) ((float)animation.getAnimatedValue());
            view.setLayoutParams(lp);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animateCallback != null) {
                    animateCallback.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    /**
     * 从底部渐变出现动画
     */
    public static void runFromBottomAndAlphaIn(Context context, View view, long duration) {
        // Offset from SystemUtils.INSTANCE.getScaleSize(context, 10). The view starts transparent
        // and that far below its place.
        int scaleSize = SystemUtils.INSTANCE.getScaleSize(context, 10);
        view.setAlpha(0);
        view.setTranslationY(scaleSize);
        // No interpolator is set, so ValueAnimator's default accelerate-decelerate curve applies.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float)animation.getAnimatedValue();
            view.setAlpha(value);
            // The offset shrinks in step with alpha: at value 0.5 the view is half as far down and
            // half opaque, and at 1 it sits at translation 0.
            view.setTranslationY(scaleSize - scaleSize * value);
        });
        valueAnimator.start();
    }

    /**
     * 弹起的放大动画
     */
    public static void runScaleYIn(View view, long duration) {
        // Animates only scaleY from 0 to 1 around the existing pivot, with the default
        // accelerate-decelerate curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> view.setScaleY((float)animation.getAnimatedValue()));
        valueAnimator.start();
    }


    /**
     * Completion hook that the height, translation and fade-out helpers call from onAnimationEnd.
     */
    public interface AnimateCallback {
        void onFinish();
    }

    /**
     * Receives the integer progress values sent by runScaleBounce2 and runScaleBounceOut.
     */
    public interface ProgreeCallback {
        void onPregress(int pregress);
    }
}
