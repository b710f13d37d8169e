/*
 * Full-screen guide overlay that dims the Activity's content except for a clear hole over one
 * target view, with a hint line beneath the hole. setType chooses a circle or rounded-rectangle
 * hole, setTargetView measures the target against the content frame and starts the fade-in, and
 * attach creates the paints and adds the overlay. onDraw reads those paints, so attach has to come
 * before the first draw. A touch-down inside the hole calls the click listener and fades the
 * overlay out, after which it detaches itself.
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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privetra.microtalk.utils.LogUtils;
import com.privetra.microtalk.utils.SystemUtils;
import com.syvavel.ttzlzq.R;

public class GuideView extends View {

    public final static int TYPE_CIRCLE = 0;
    public final static int TYPE_RECT = 1;

    int mType = GuideView.TYPE_CIRCLE;

    Activity mContext;

    View.OnClickListener mListener;

    /**
     * For TYPE_CIRCLE mX and mY are the hole's centre; for TYPE_RECT they are its top-left corner.
     */
    int mX;//坐标
    int mY;//坐标
    int mWidth;
    int mHeight;
    /**
     * Hole size for TYPE_RECT only; mRadius is used only by TYPE_CIRCLE.
     */
    int mVisiableWidth;
    int mVisiableHeight;
    int mRadius;//当一个圆的时候
    Paint mPaintBg;

    Paint mPaintText;

    public GuideView(Activity context) {
        super(context);
        mContext = context;
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void attach() {
        init();
        mContext.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    void init() {
        mPaintBg = new Paint();
        mPaintBg.setColor(mContext.getResources().getColor(R.color.half_translate_color0));
        mPaintText = new Paint();
        mPaintText.setAlpha(mTextAlpha);
        mPaintText.setColor(mContext.getResources().getColor(R.color.white));
    }


    private Bitmap makeSrcShape() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint;
        mPaintBg.setAntiAlias(true);
        paint = mPaintBg;
        canvas.drawRect(new RectF(0, 0, mWidth, mHeight), paint);

        return bitmap;

    }


    /**
     * The destination is white at alpha 255 - mBgAlpha with the hole drawn fully opaque by the
     * default paint, so the hole stays clear however far the fade has gone.
     */
    private Bitmap makeDstShape() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.argb(255 - mBgAlpha, 255, 255, 255));
        if (mType == TYPE_CIRCLE) {
            canvas.drawCircle(mX, mY, mRadius, paint);
        } else if (mType == TYPE_RECT) {
            int size = SystemUtils.INSTANCE.getScaleSize(getContext(), 10);
            RectF rectF = new RectF(mX, mY, mX + mVisiableWidth, mY + mVisiableHeight);
            LogUtils.INSTANCE.d("makeDstShape => " + rectF);
            canvas.drawRoundRect(rectF, size, size, paint);
        }

        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = this.getWidth();
        mHeight = this.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = this.getWidth();
        mHeight = this.getHeight();
        // Both bitmaps are rebuilt at full view size on every draw, including each frame of the
        // fade animations.
        Bitmap srcBitmap = makeSrcShape();
        Bitmap dstBitmap = makeDstShape();

        Paint mPaintBitmap = new Paint();
        mPaintBitmap.setFilterBitmap(false);

        // An offscreen layer confines the SRC_OUT blend to this view's own pixels instead of what
        // is already on the canvas.
        int sc = canvas.saveLayer(0, 0, mWidth, mHeight,
                null, Canvas.ALL_SAVE_FLAG);

        canvas.drawColor(this.getResources().getColor(R.color.translate_color));
        canvas.drawBitmap(dstBitmap, 0, 0, mPaintBitmap);
        // SRC_OUT keeps the dimming source only where the layer is transparent: nothing of it
        // shows inside the opaque hole, and elsewhere more shows as mBgAlpha rises. At mBgAlpha 0
        // the layer is opaque everywhere and the overlay is invisible.
        mPaintBitmap.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(srcBitmap, 0, 0, mPaintBitmap);
        mPaintBitmap.setXfermode(null);
        canvas.restoreToCount(sc);


        mPaintText.setTextSize(48);
        mPaintText.setFakeBoldText(true);
        mPaintText.setFlags(Paint.ANTI_ALIAS_FLAG);//设置抗锯齿
        Paint.FontMetrics fm = mPaintText.getFontMetrics();
        // Line height plus two pixels; the text baseline sits one such height plus 20 scaled units
        // below the hole's bottom edge, centred on the hole horizontally.
        int fontHeight = (int) Math.ceil(fm.descent - fm.top) + 2;
        int txtWidth = (int) mPaintText.measureText("点击这里进行答题练吧~");
        int color = Color.argb(mTextAlpha, 255, 255, 255);
        mPaintText.setColor(color);
        if (mType == TYPE_CIRCLE) {
            canvas.drawText("点击这里进行答题练吧~", mX - txtWidth / 2 , mY + mRadius + (fontHeight) + SystemUtils.INSTANCE.getScaleSize(mContext,20), mPaintText);
        } else  if (mType == TYPE_RECT) {
            canvas.drawText("点击这里进行答题练吧~", mX + (mVisiableWidth/2- txtWidth / 2), mY  + mVisiableHeight + (fontHeight) + SystemUtils.INSTANCE.getScaleSize(mContext,20), mPaintText);
        }
        LogUtils.INSTANCE.d("refresh ----");
    }

    /**
     * mBgAlpha runs from 0 to 180 and mTextAlpha from 0 to 255 during the fade-in started by
     * setTargetView.
     */
    private int mBgAlpha = 0;
    private int mTextAlpha = 0;

    private boolean bAnimationFinish = true;

    public void setText(String text) {

    }


    private View mTargetView;

    /**
     * mType must already be set, because it decides which geometry is stored here.
     */
    public void setTargetView(View targetView) {
        mTargetView = targetView;
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        // This view fills the content frame, so the target is placed relative to that frame.
        int[] origin = new int[2];
        mContext.findViewById(android.R.id.content).getLocationOnScreen(origin);
        location[0] -= origin[0];
        location[1] -= origin[1];
        // With the target at (100, 300) relative to the content frame and 80 px wide, the circle
        // has radius 40 and centre (140, 340).
        if (mType == TYPE_CIRCLE) {
            mRadius = mTargetView.getWidth() / 2;
            mX = (location[0] + mRadius);
            mY = (location[1] + mRadius);
        } else if (mType == TYPE_RECT) {
            mX = location[0];
            mY = location[1];
            mVisiableWidth = mTargetView.getWidth();
            mVisiableHeight = mTargetView.getHeight();
        }
        invalidate();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);

        valueAnimator.setDuration(350);
        valueAnimator.addUpdateListener(bgAnimation -> {
            mBgAlpha = (int) ((float) bgAnimation.getAnimatedValue() * 180);
            invalidate();
            // Only the frame where the value reaches 1 gives 180, so the text fade starts once,
            // after the dimming is complete.
            if (mBgAlpha == 180) {
                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
                alphaAnimator.setDuration(500);
                alphaAnimator.addUpdateListener(textAnimation -> {
                    mTextAlpha = (int) ((float) textAnimation.getAnimatedValue() * 255);
                    invalidate();
                });
                alphaAnimator.start();
            }
        });
        valueAnimator.start();
    }

    public void dismiss() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(350);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();

            // View alpha is on a 0..1 scale, so the overlay fades out over the animation.
            setAlpha(1 - value);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Detaches only after the fade ends, so the view stays on screen and keeps
                // consuming touches during those 350 ms.
                GuideView.this.removeFromParent();
            }
        });
        valueAnimator.start();
    }

    public void setClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Returning true for every event consumes all touches, so views under the overlay receive none
     * while it is attached.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mType == TYPE_CIRCLE) {
                    // A touch counts when its distance to the centre is within the radius: with
                    // centre (140, 340) and radius 40, a touch at (160, 370) is about 36 px away
                    // and counts.
                    if (Math.sqrt(Math.pow(mX - x, 2) + Math.pow(mY - y, 2)) <= mRadius) {
                        if(mListener!=null){
                            mListener.onClick(this);
                        }
                        dismiss();
                    }
                } else if (mType == TYPE_RECT) {
                    Rect rect = new Rect(mX, mY, mX + mVisiableWidth, mY + mVisiableHeight);
                    // Rect.contains includes the left and top edges but excludes the right and
                    // bottom ones.
                    if (rect.contains(x, y)) {
                        if(mListener!=null){
                            mListener.onClick(this);
                        }
                        dismiss();
                    }
                }

                return true;
        }
        return true;
    }

    private boolean isShowing = true;

    public void removeFromParent() {
        ViewGroup mViewGroup = (ViewGroup) this.getParent();
        if (mViewGroup != null && mViewGroup instanceof ViewGroup) {
            mViewGroup.removeView(this);
            // Cleared only when the view actually had a parent to leave.
            isShowing = false;
        }
    }

    public boolean isShowing() {
        return isShowing;
    }
}
