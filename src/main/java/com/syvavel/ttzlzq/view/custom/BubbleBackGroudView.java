/*
 * Animates translucent circles that rise from the bottom of the view along S-shaped paths, growing
 * and fading as they go. onLayout records the size once and requests a draw. Each drawBubble pass
 * paints the current bubbles, drops finished ones and, while the list holds at most MAX_BUBBLE
 * entries, calls addBubble. addBubble queues a path animation on mHandler whose updates move its
 * bubble and call postInvalidate, so each animation frame causes another draw and the cycle keeps
 * itself going.
 */
package com.syvavel.ttzlzq.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.privetra.microtalk.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class BubbleBackGroudView extends View {
    private Context mContext;
    private boolean mbShowBubble = true;
    /**
     * Recorded by onLayout; zero means no layout yet and makes drawBubble skip drawing.
     */
    private int mCanvasWidth;
    private int mCanvasHeight;
    private Paint mPaint = new Paint();
    /**
     * Created lazily by drawBubble; addBubble appends a bubble before its animation starts, and
     * drawBubble removes it once its progress reaches the end.
     */
    private List<Bubble> mBubbleList;

    public BubbleBackGroudView(Context context) {
        super(context);
        this.mContext = context;
    }

    public BubbleBackGroudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.setWillNotDraw(false);
    }

    public BubbleBackGroudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }


    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBubble(canvas);
    }


    /**
     * Because the check in drawBubble is <=, one more bubble is added at size 5, so the list peaks
     * at six.
     */
    int MAX_BUBBLE = 5;

    public void drawBubble(Canvas canvas) {
        // Without a size, startX in addBubble would be picked from a range computed from zero
        // width.
        if (mCanvasWidth == 0 || mCanvasHeight == 0) return;
        if (this.mbShowBubble) {
            if (mBubbleList == null) mBubbleList = new ArrayList<>();
            mbShowBubble = true;

            // Growth unit: a bubble's drawn radius gains up to 0.2 of this as percent goes from 0
            // to 1; if it is 40 px, the final radius is 8 px larger.
            int rand = SystemUtils.INSTANCE.getScaleSize(mContext, 20);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < mBubbleList.size(); i++) {
                Bubble bubble = mBubbleList.get(i);
                // Opacity falls linearly with progress, e.g. percent 0.5 gives alpha 127.
                mPaint.setAlpha((int) ((1 - bubble.percent) * 255));
                canvas.drawCircle(bubble.x, bubble.y, bubble.radius + bubble.percent * 0.2f * rand, mPaint);
                if (bubble.percent >= 0.999999f) {
                    bubble.finish = true;
                    mBubbleList.remove(bubble);
                    // the next bubble has moved into this index
                    i--;
                }
            }
            // The list size doubles as the start delay in 200 ms steps, so with three bubbles the
            // new one starts after 600 ms.
            if (mBubbleList.size() <= MAX_BUBBLE) {
                addBubble(mBubbleList.size());
            }
        }
        // Restores full opacity so the shared paint is not left faded.
        mPaint.setAlpha(255);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Once a nonzero size is kept, later layouts with other bounds do not change it.
        if (mCanvasWidth == 0)
            mCanvasWidth = right - left;
        if (mCanvasHeight == 0)
            mCanvasHeight = (bottom - top);
        postInvalidate();
    }


    private void addBubble(int delay) {

        int min = SystemUtils.INSTANCE.getScaleSize(mContext, 20);
        int offset = SystemUtils.INSTANCE.getScaleSize(mContext, 50);
        int height = (int) (mCanvasHeight * 1f);


        // Picks +1 or -1 with equal odds, choosing which side the first half of the path bows
        // toward.
        int leftRight = (int) (Math.random() * 2) == 0 ? 1 : -1;
        // Keeps the start at least min from each side; with width 1000 and min 40 the start x lies
        // between 40 and 960.
        final int startX = (int) (min + Math.random() * (mCanvasWidth - min * 2));
        int startY = (int) (1 * mCanvasHeight);

        // With height 1200 the path runs from startY 1200 to pointY 600 and on to endY 0, and
        // control points at 900 and 300 bent to opposite sides form the S.
        final int pointY = startY - height / 2;
        final int endY = pointY - height / 2;
        final int pointX = startX + leftRight * offset;
        final int pointX2 = startX - leftRight * offset;


        int controlPointY = (startY + pointY) / 2;

        int controlPointY2 = (pointY + endY) / 2;

        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo(pointX, controlPointY, startX, pointY);
        path.quadTo(pointX2, controlPointY2, startX, endY);


        final PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());

        valueAnimator.setDuration((long) (3000 + Math.random() * 3000));
        Bubble bubble = new Bubble();
        // Parks the new bubble off-screen so it is drawn invisibly until its delayed animation
        // first moves it.
        bubble.y = -1000;
        bubble.x = -1000;
        bubble.radius = SystemUtils.INSTANCE.getScaleSize(mContext, (int) (8 + Math.random() * 12));
        mBubbleList.add(bubble);
        final Bubble finalBubble = bubble;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (Float) valueAnimator.getAnimatedValue();
                        //获取当前点坐标封装到mCurrentPosition
                        float[] mCurrentPosition = new float[2];
                        pathMeasure.getPosTan(value, mCurrentPosition, null);
                        finalBubble.x = mCurrentPosition[0];
                        finalBubble.y = mCurrentPosition[1];
                        // Fraction of the path covered, 0 to 1, which drives fade, growth and
                        // removal in drawBubble.
                        finalBubble.percent = value / pathMeasure.getLength();
                        // 刷新
                        postInvalidate();
                    }
                });
                valueAnimator.start();

            }
        }, delay * 200);


    }


    /**
     * Bound to the Looper of the thread that constructs the view, so delayed animation starts run
     * there.
     */
    private Handler mHandler = new Handler();


    class Bubble {
        public float radius;
        public boolean finish;
        public float x;
        public float y;
        public float percent;
    }
}
