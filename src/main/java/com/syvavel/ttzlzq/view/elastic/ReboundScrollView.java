/*
 * A ScrollView that lets its single child be dragged past the top or bottom edge and then springs
 * it back when the finger lifts. onLayout stores the child's resting bounds. dispatchTouchEvent
 * then moves the child by a scaled share of the vertical drag, but only while the content sits at
 * an edge. On release or cancel, a ValueAnimator returns the offset to zero and reports each step
 * to OnReboundEndListener. While that animation runs, the rebound flag blocks all touch input, and
 * the final frame clears the gesture state.
 */
package com.syvavel.ttzlzq.view.elastic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import com.privetra.microtalk.utils.LogUtils;

/**
 * 带有越界回弹效果的ScrollView
 */
public class ReboundScrollView extends ScrollView {

    private View mContentView;
    /**
     * Resting bounds of the child from the last layout pass; every drag or animation offset is
     * applied on top of these, not on the child's current position.
     */
    private Rect mRect = new Rect();
    /**
     * rebound stays true from release until the animated value reaches 0. bPressdown stays true
     * from a down event until that same frame, so a gesture counts as open across its spring-back.
     */
    private boolean rebound = false, bPressdown = false;

    private Context mContext;
    /**
     * totalDetal sums the raw vertical drag, counted only from moves made while at an edge.
     * reboundDirection is positive when the child was pulled down from the top and negative when
     * pulled up from the bottom.
     */
    private int lastY, lastX, totalDetal, reboundDirection = 0;
    private boolean mEnableTopRebound = true, mEnableBottomRebound = true;
    private OnReboundEndListener mOnReboundEndListener;

    public ReboundScrollView(Context context) {
        super(context);
        mContext = context;
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is ever offset; if inflation leaves none, dispatchTouchEvent falls
        // straight through to the ScrollView.
        mContentView = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mContentView == null) {
            return;
        }

        // Refreshed on every layout, so the spring-back target follows size changes of the child.
        mRect.set(mContentView.getLeft(),mContentView.getTop(), mContentView.getRight(),mContentView.getBottom());
    }

    public void setListener(OnReboundEndListener onReboundEndListener) {
        mOnReboundEndListener = onReboundEndListener;
    }

    /**
     * The scaled offset last applied to the child; the release animation starts from this value.
     */
    int mOffset = 0;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false drops the event for the whole 300 ms spring-back, so neither the
        // ScrollView nor its child can scroll or be tapped during it.
        if (rebound) {
            return false;
        }
        if (mContentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (bPressdown) {
                    // In the middle of the content only the reference point moves, so the elastic
                    // offset counts only the drag made after an edge is reached.
                    if (!isScrollToTop() && !isScrollToBottom()) {
                        lastY = (int) ev.getY();
                        lastX = (int) ev.getX();
                        break;
                    }

                    // Moves that are more horizontal than vertical only update the reference point
                    // and add nothing to the offset.
                    if (Math.abs((int)(ev.getY() - lastY)) < Math.abs(ev.getX() - lastX)) {  // 左右滑动
                        lastY = (int) ev.getY();
                        lastX = (int) ev.getX();
                        break;
                    }

                    totalDetal += (int)(ev.getY() - lastY);
                    // A drag toward a disabled edge leaves the child where it is.
                    if ((!mEnableTopRebound && totalDetal > 0) || (!mEnableBottomRebound && totalDetal < 0)) {
                        break;
                    } else {
                        // Only 14% of the finger travel reaches the child, to give the feel of
                        // resistance: a 200 px drag moves the child 28 px.
                        int offset = (int) (totalDetal * 0.14);  // 按比例缩小实际滑动距离
                        mOffset = offset;

                        // Calling layout directly moves the child without a layout pass; mRect
                        // stays the fixed origin.
                        mContentView.layout(mRect.left, mRect.top + offset, mRect.right, mRect.bottom + offset);

                        if (mOnReboundEndListener != null) {    // 通知当前的回弹偏移
                            mOnReboundEndListener.onReboundOffet(offset);
                        }
                    }
                    lastY = (int) ev.getY();
                    lastX = (int) ev.getX();
                }
                break;

            case MotionEvent.ACTION_UP:  //回弹动画
            case MotionEvent.ACTION_CANCEL:
                if (bPressdown) {
                    LogUtils.INSTANCE.d("onLayout =>  " + ",top = " + mContentView.getTop() +", rectTop =  " + mRect.top);
                    reboundDirection = mContentView.getTop() -  mRect.top;  //从bottom回弹或者top回弹

                    rebound = true;
                    // Starts from the last applied offset and decelerates to zero. For example, 28
                    // px returns to the resting bounds over 300 ms.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(mOffset, 0);
                    valueAnimator.setInterpolator(new DecelerateInterpolator(1f));  //减速插值器
                    valueAnimator.setDuration(300);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int num = (Integer) animation.getAnimatedValue();
                            mContentView.layout(mRect.left, mRect.top + num, mRect.right, mRect.bottom + num);

                            if (mOnReboundEndListener != null) {
                                mOnReboundEndListener.onReboundOffet(num);
                            }
                            // Only the frame that lands exactly on 0, the animator's final value,
                            // ends the rebound and re-opens touch handling.
                            if (num == 0) {
                                if (mOnReboundEndListener != null) {
                                    mOnReboundEndListener.onReboundEnd();
                                }
                                totalDetal = 0;
                                rebound = false;
                                bPressdown = false;
                            }
                        }
                    });
                    valueAnimator.start();
                    // The animator has already taken its start value, so clearing here makes the
                    // next gesture start from zero.
                    mOffset = 0;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // A down event resets tracking only when no gesture or spring-back is still open.
                if (!bPressdown) {
                    bPressdown = true;
                    totalDetal = 0;
                    lastY = (int) ev.getY();
                    lastX = (int) ev.getX();
                }
                break;
        }

        // Every event that gets past the first two checks still reaches the ScrollView, so normal
        // scrolling keeps working alongside the elastic offset.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setFillViewport(boolean fillViewport) {
        // The argument is ignored; fill-viewport is always switched on, so short content still
        // stretches to the view's height.
        super.setFillViewport(true);
    }

    private boolean isScrollToTop() {
        return getScrollY() == 0;
    }

    private boolean isScrollToBottom() {
        // Content no taller than the viewport counts as both at the top and at the bottom, so it
        // can be pulled either way.
        return mContentView.getHeight() <= getHeight() + getScrollY();
    }


    /**
     * onReboundOffet receives each applied offset, both while dragging and during the animation.
     * onReboundEnd fires once the offset is back at 0.
     */
    public interface OnReboundEndListener {
        //offset:当前移动的高度
        void onReboundOffet(int offset);
        void onReboundEnd();
    }

    public void setInteceptByChild() {

    }
}
