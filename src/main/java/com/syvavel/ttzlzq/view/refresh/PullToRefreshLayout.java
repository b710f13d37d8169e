/*
 * A FrameLayout that stacks a header, the content view and an inflated footer, then shifts all
 * three vertically by pullDownY + pullUpY in onLayout. dispatchTouchEvent turns vertical drags
 * into those offsets whenever the content cannot scroll further. It also drives the state machine
 * from INIT through the RELEASE_TO_ states to REFRESHING or LOADING. On release it asks
 * OnRefreshListener whether to start. The caller ends the operation with refreshFinish or
 * loadmoreFinish, which move to DONE and let startResumeAnimation slide the offsets back,
 * returning to INIT.
 */
package com.syvavel.ttzlzq.view.refresh;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.privetra.microtalk.utils.LogUtils;
import com.syvavel.ttzlzq.R;

/**
 * 自定义的布局，用来管理三个子控件，其中一个是下拉头，一个是包含内容的pullableView（可以是实现Pullable接口的的任何View）
 * 还有一个上拉头
 *
 */
public class PullToRefreshLayout extends FrameLayout {
    public static final String TAG = "PullToRefreshLayout";

    // 加载结果
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    public static final int NO_MORE = 2;

    /**
     * Added in onFinishInflate after the XML children, so it never becomes child 0.
     */
    private PullToRefreshHeadLayout refreshView;
    private View loadmoreView;
    private LottieAnimationView loadingView;

    // RefreshLayout的状态
    //初始状态
    public static final int INIT = 0;
    //松开刷新状态
    public static final int RELEASE_TO_REFRESH = 1;
    //正在刷新状态
    public static final int REFRESHING = 2;
    //松开加载更多
    public static final int RELEASE_TO_LOAD = 3;
    //正在加载更多
    public static final int LOADING = 4;
    //加载完成 或 取消加载，或 取消刷新后 正在回弹的状态
    public static final int DONE = 5;
    //当前的状态
    private int state = INIT;

    //用于记录正在回弹中的状态
    public float pullDownY = 0;
    /**
     * pullDownY stays at or above 0 and pullUpY at or below 0. Their sum is the single vertical
     * offset applied to the header, content and footer.
     */
    private float pullUpY = 0;

    /**
     * Pull-down distance at which a release starts a refresh. loadmoreDist is replaced on the
     * first layout by the footer's first child height.
     */
    private float refreshDist = 120;  //刷新下拉的高度
    private float loadmoreDist =180;   //上拉加载更多的高度

    //回滚速度
   public float MOVE_SPEED = 32f;
    //第一次执行布局
    private boolean isLayout = false;
    //在刷新以及加载时，是否仍旧能进行下拉
    private boolean isTouch = false;
    //用于保证startY的值在一个完整的touch事件中只被记录一次
    private int mEvents;
    /**
     * Divisor applied to finger travel; recomputed after each move, so it rises as the pull grows.
     */
    private float radio = 1.1f;

    //将滑动事件交给外部处理的逻辑标记
    public boolean isTouchEnable = true;
    public Rect targetRect = null;

    private View pullableView;
    /**
     * Per-gesture latches that can block a direction; releasePull re-enables both on each down.
     */
    private boolean canPullDown = true;
    private boolean canPullUp = true;

    private boolean mIsPullDownEnable = true;
    private boolean mIsPullUpEnable = true;
    /**
     * Delay before the spring-back in loadmoreFinish. FAIL leaves the previous value in place.
     */
    private int mDelayDuration = 0;

    private RotateAnimation rotateAnimation, refreshingAnimation;

    // 刷新回调接口
    protected OnRefreshListener mListener;


    private TouchCallback mTouchCallback;
    /**
     * Called on every ACTION_DOWN that reaches the pull logic.
     */
    public void setTouchCallback(TouchCallback touchCallback) {
        mTouchCallback = touchCallback;
    }

    public interface TouchCallback {
        public void onTouchEvent();
    }

    //刷新接口
    public void setOnPullRefreshListener(OnRefreshListener refreshListener) {
        mListener = refreshListener;
    }

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    //开启回弹动画
    private void startResumeAnimation() {
        // Picks a target: a refresh or load in progress settles at its threshold within 150 ms,
        // keeping the header or footer visible; anything else springs to 0 over 300 ms. For
        // example, REFRESHING with pullDownY 200 animates 200 to 120, while REFRESHING with
        // pullDownY 80 falls through and closes to 0.
        ValueAnimator valueAnimator = null;
        LogUtils.INSTANCE.d("startResumeAnimation => pullDownY = " + pullDownY + " ,pullUpY = " + pullUpY + ",state = " + state);
        if (state == REFRESHING && pullDownY >= refreshDist) { //如果正在刷新 立即可见
            valueAnimator = ValueAnimator.ofFloat(pullDownY, refreshDist);
            valueAnimator.setDuration(150);
        } else if (state == LOADING && pullUpY < -loadmoreDist) {  //如果正在加载
            valueAnimator = ValueAnimator.ofFloat(pullUpY, -loadmoreDist);
            valueAnimator.setDuration(150);
        } else {  //非加载刷新动作
            if (pullDownY > 0) {  //刷新回弹动画
                valueAnimator = ValueAnimator.ofFloat(pullDownY, 0);
                valueAnimator.setDuration(300);
                valueAnimator.setInterpolator(new DecelerateInterpolator());
            } else if (pullUpY < 0) { //加载回弹动画
                valueAnimator = ValueAnimator.ofFloat(pullUpY, 0);
                valueAnimator.setDuration(300);
                valueAnimator.setInterpolator(new DecelerateInterpolator());
            }
        }
        if (valueAnimator != null) {
            valueAnimator.start();
            // Each frame writes into whichever offset is currently non-zero; the two are never
            // both non-zero.
            valueAnimator.addUpdateListener(animation -> {
                if (pullDownY > 0) {
                    pullDownY = (float) animation.getAnimatedValue();
                } else if (pullUpY < 0) {
                    pullUpY = (float) animation.getAnimatedValue();
                }

                LogUtils.INSTANCE.d("startResumeAnimation pullDownY = " + pullDownY + " , pullUpY = " + pullUpY);
                // Closing returns to INIT once both offsets are back at zero, unless a refresh or
                // load is still running, so an ongoing operation keeps its state after the header
                // closes.
                if (pullDownY <= 0) {
                    pullDownY = 0;
                    //防止刷新完毕状态错乱
                    if (pullUpY >= 0 && state != REFRESHING && state != LOADING) {
                        changeState(INIT);
                    }
                }

                if (pullUpY >= 0) {
                    pullUpY = 0;
                    //防止加载完毕状态错乱
                    if (pullDownY <= 0 && state != REFRESHING && state != LOADING) {
                        changeState(INIT);
                    }
                }

                // The header is only resized while it is visible; pullUpY is 0 whenever pullDownY
                // is non-zero.
                if (pullDownY != 0) {
                    refreshView.setHeadLayoutHeight((int) (pullDownY + pullUpY));
                }
                // The offsets take effect only through onLayout, so every frame requests a layout.
                requestLayout();
            });
        }
    }

    private void init(Context context) {
        // Both animation resources must define a RotateAnimation, or the cast fails at
        // construction.
        rotateAnimation = (RotateAnimation)AnimationUtils.loadAnimation(context, R.anim.microtalk_refresh_reverse_anim);
        refreshingAnimation = (RotateAnimation)AnimationUtils.loadAnimation(context, R.anim.microtalk_refresh_rotating);
        // 添加匀速转动动画
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        refreshingAnimation .setInterpolator(lin);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Log.i("easySender", "onFinishInflate" );
        // 初始化下拉布局和上拉布局
        refreshView = (PullToRefreshHeadLayout)LayoutInflater.from(getContext()).inflate(R.layout.refresh_head,
                this, false);
        addView(refreshView);

        loadmoreView = LayoutInflater.from(getContext()).inflate(
                R.layout.load_more, this, false);
        addView(loadmoreView);

        initView();
    }

    public void refreshFinish(int refreshResult) {
        // Posts to the current thread's looper after 10 ms. If the state is already INIT, nothing
        // happens, so a repeated call is harmless.
        @SuppressLint("HandlerLeak") Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (state != INIT) {
                    changeState(DONE);
                    startResumeAnimation();
                }
            }
        };
        handler.sendEmptyMessageDelayed(0, 10);
    }

    public void loadmoreFinish(int refreshResult) {
        // For SUCCEED the footer is hidden at once and the content is scrolled upward;
        // changeState(INIT) fades the footer back in after the spring-back.
        loadingView.cancelAnimation();

        switch (refreshResult) {
            case SUCCEED:
                // 隐藏
                loadmoreView
                        .animate()
                        .alpha(0)
                        .setDuration(0)
                        .start();
                // 加载结果为成功
                mDelayDuration = 0;

                pullUpSmoothAnimator(1000);
                break;
            case FAIL:
                break;
            case NO_MORE:
                // 没有更多数据
                mDelayDuration = 10;
                break;
        }
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (state != INIT) {
                    changeState(DONE);
                    startResumeAnimation();
                }
            }
        };

        // 延迟mDelayDuration后回弹
        handler.sendEmptyMessageDelayed(0, mDelayDuration);
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    // 改变当前状态
    private void changeState(int to) {
        LogUtils.INSTANCE.d("changeState = " + to);
        state = to;
        switch (state) {
            case INIT:
                refreshView.stopRefreshingAnim();

                // 上拉布局渐显
                loadmoreView.animate()
                        .alpha(1)
                        .setDuration(200)
                        .start();
                break;
            case REFRESHING:
                refreshView.startRefreshingAnim();
                break;
            case LOADING:
                // 上拉布局动画开始
                loadingView.playAnimation();
                break;
            case DONE:
                refreshView.stopRefreshingAnim();
                break;
        }
    }
    /**
     * 自定义下拉刷新监听
     */
    public interface OnRefreshListener {
        /**
         * 刷新触发操作
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        boolean canRefresh();

        /**
         * 加载操作
         */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);

        boolean canOnLoadMore();
    }

    public void pullUpSmoothAnimator(int duration) {
        // The animator serves as a frame clock; its update listener scrolls the content 3 px per
        // frame. About 60 frames in 1000 ms would move it roughly 180 px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(pullableView, "number", 0f, 100f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 每帧将内容向上滚动一点
                pullableView.scrollBy(0, 3);
            }
        });
        animator.start();
    }

    private void releasePull() {
        canPullDown = true;
        canPullUp = true;
    }

    public void setTouchEnable(boolean enable) {
        isTouchEnable = enable;
    }

    public void setTargetRect(Rect rect) {
        targetRect = rect;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isTouchEnable) {
            if (targetRect != null && targetRect.contains((int)ev.getX(), (int)ev.getY())) {
                return super.dispatchTouchEvent(ev);
            } else {
                 // Returning true consumes events outside targetRect without passing them to any
                 // child.
                 return true;
            }
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // lastY is the reference for per-move deltas, while downY and downX stay fixed for
                // the swipe-angle test.
                downY = lastY = ev.getY();
                mEvents = 0;
                releasePull();
                refreshView.pullPrepared();

                if (mTouchCallback != null) {
                    mTouchCallback.onTouchEvent();
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 过滤多点触碰
                mEvents = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // The angle is measured from the down point: atan(|dx|/|dy|). dx 100, dy 30 gives
                // about 1.28 rad, above 60°, so the move is treated as horizontal. With dy 0 and
                // dx non-zero the result is π/2 and the move is skipped.
                float swipeAngle = (float) Math.atan(Math.abs(ev.getX() - downX)/Math.abs(ev.getY() - downY));
                if (swipeAngle > MAX_SWIPE_ANGLE) {
                    lastY = ev.getY();
                    break;
                }

                Log.i("easySender","pullDownY = " + pullDownY + ",pullUpY = " + pullUpY + ",radio = " + mEvents + ",state = " + state);
                // 第一次执行，记录下起点
                if (mEvents == 0) {
                    // Pull-down is tried first and needs the content to be at its top, with no
                    // load running.
                    if (canPullDown() && canPullDown
                            && state != LOADING) {  //向下拉动刷新Ui
                        // 可以下拉，正在加载时不能下拉
                        // 对实际滑动距离做缩小，造成用力拉的感觉
                        pullDownY = pullDownY
                                + (ev.getY() - lastY) / radio;
                        // Dragging back past zero clamps the offset and hands the gesture over to
                        // pull-up.
                        if (pullDownY < 0) {
                            pullDownY = 0;
                            canPullDown = false;
                            canPullUp = true;
                        }
                        if (state == REFRESHING) {
                            isTouch = true;
                        }
                    } else if (canPullUp() && canPullUp
                            && state != REFRESHING) { //向上拉动刷新Ui
                        // 可以上拉，正在刷新时不能上拉
                        pullUpY = pullUpY
                                + (ev.getY() - lastY) / radio;
                        if (pullUpY > 0) {
                            pullUpY = 0;
                            canPullDown = true;
                            canPullUp = false;
                        }
                        // The pull-up is capped at a quarter of the layout height; a 1600 px tall
                        // layout stops at -400.
                        if (pullUpY < -getMeasuredHeight() / 4) {  //最大加载距离
                            pullUpY = -getMeasuredHeight() / 4;
                        }
                        if (state == LOADING) {
                            // 正在加载的时候可以下拉
                            isTouch = true;
                        }
                    }else
                        releasePull();
                } else
                    mEvents = 0;
                lastY = ev.getY();

                // 根据下拉距离改变比例
                radio = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight()
                        * (pullDownY + Math.abs(pullUpY))));

                if (pullDownY != 0) {
                    refreshView.setHeadLayoutHeight((int) (pullDownY + pullUpY));
                }

                requestLayout();

                // Thresholds can be crossed both ways during a drag. REFRESHING and LOADING are
                // left untouched here.
                if (pullDownY <= refreshDist && state == RELEASE_TO_REFRESH) {
                    changeState(INIT);
                }
                if (pullDownY >= refreshDist && state == INIT) {
                    changeState(RELEASE_TO_REFRESH);
                }

                // 上拉操作
                if (-pullUpY <= loadmoreDist && state == RELEASE_TO_LOAD) {
                    changeState(INIT);
                }
                if (-pullUpY >= loadmoreDist && state == INIT) {
                    changeState(RELEASE_TO_LOAD);
                }


                // 因为刷新和加载操作不能同时进行，所以pullDownY和pullUpY不会同时不为0，因此这里用(pullDownY +
                // Math.abs(pullUpY))就可以不对当前状态作区分了
                if ((pullDownY + Math.abs(pullUpY)) > ViewConfiguration.get(
                        getContext()).getScaledTouchSlop()) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }

                break;

            case MotionEvent.ACTION_UP:

                // 松手咯
                if (pullDownY > refreshDist || -pullUpY > loadmoreDist) {
                    isTouch = false;
                }

                // The state becomes REFRESHING until refreshFinish; when canRefresh declines it
                // goes back to INIT, so the header closes.
                if (state == RELEASE_TO_REFRESH) {
                    // With no listener set, the state stays REFRESHING until refreshFinish is
                    // called.
                    changeState(REFRESHING);
                    // 刷新操作
                    if (mListener != null) {
                        if (mListener.canRefresh()) {
                            mListener.onRefresh(this);
                        } else {
                            changeState(INIT);
                        }
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (mListener != null) {
                        if (mListener.canOnLoadMore()) {
                            mListener.onLoadMore(this);
                        } else {
                            changeState(INIT);
                        }
                    }
                }

                refreshView.pullFinished();
                // Settles at refreshDist, at -loadmoreDist, or at 0, depending on the state just
                // chosen.
                startResumeAnimation();//回弹动画
                break;
        }

        Log.i("easySender", "PullToRefresh onTouch");

        // Children always get the event, possibly rewritten as CANCEL. Their result is ignored,
        // and true keeps the rest of the gesture coming here.
        super.dispatchTouchEvent(ev);
        return true;
    }

    private float downX;
    private float lastY;
    private float downY;
    static final float MAX_SWIPE_ANGLE =(float) ( Math.PI / 3f ); // 最大可以识别的角度, 这里表示60度之内的滑动都支持
    public static final float REFRESH_DIST = 400f; // 刷新的距离

    private void initView() {
        // The load_more layout must contain a LottieAnimationView with id loading_icon.
        loadingView = loadmoreView.findViewById(R.id.loading_icon);
        loadingView.setAnimation("pull_loading_anim.json");
        loadingView.loop(true);
        loadingView.setScaleX(2);
        loadingView.setScaleY(2);
        loadingView.setFrame(0);
    }

    public void setPullableView(View pullableView) {
        this.pullableView = pullableView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs once. pullableView defaults to child 0 only if setPullableView was not called
        // before the first layout.
        if (!isLayout) {
            //这里是第一次进来的时候做一些初始化
            if (pullableView == null) {
                pullableView = getChildAt(0);
            }
            // 第一次运行才会调用这个，防止多次调用该函数
            isLayout = true;

            // The footer root must be a ViewGroup; its first child's height becomes the pull-up
            // threshold.
            loadmoreDist = ((ViewGroup)loadmoreView).getChildAt(0).getMeasuredHeight();
        }

        // The header sits right above the offset line. With an offset of 120 and a header 300 px
        // tall, it spans -180 to 120.
        int headTop = (int) (pullDownY + pullUpY) - refreshView.getMeasuredHeight();
        refreshView.layout(0, headTop, refreshView.getMeasuredWidth(), (int) (pullDownY + pullUpY));
        // 改变子控件的布局，这里直接用(pullDownY + pullUpY)作为偏移量，这样就可以不对当前状态作区分
        pullableView.layout(0, (int) (pullDownY + pullUpY),
                pullableView.getMeasuredWidth(), (int) (pullDownY + pullUpY)
                        + pullableView.getMeasuredHeight());
        // The loading frame follows the drag at one frame per 10 px of offset.
        loadingView.setFrame(Math.abs((int) (pullDownY + pullUpY))/10); //动画帧随拉动距离变化
        // 改变footer view的(pullDownY + pullUpY)
        int footerTop = (int) (pullDownY + pullUpY) + pullableView.getMeasuredHeight();
        int footerBottom = (int) (pullDownY + pullUpY) + pullableView.getMeasuredHeight() + loadmoreView.getMeasuredHeight();
        loadmoreView.layout(0, footerTop, loadmoreView.getMeasuredWidth(), footerBottom);

    }

    private boolean canPullDown() {
        if (!getPullDownEnable()) {
            return false;
        }

        // A Pullable view decides for itself; otherwise pull-down is allowed only when the content
        // cannot scroll any further toward its top.
        if (pullableView instanceof Pullable) {
            return ((Pullable) pullableView).canPullDown();
        } else {
            return !ViewCompat.canScrollVertically(pullableView,-1);
        }
    }

    //是否可以上拉
    private boolean canPullUp() {
        if (!getPullUpEnable()) {
            return false;
        }
        if (pullableView instanceof Pullable) {
            return ((Pullable) pullableView).canPullUp();
        } else {
            // Direction 1 checks scrolling toward the bottom; when none is left, pull-up is
            // allowed.
            return !ViewCompat.canScrollVertically(pullableView,1);
        }
    }

    public void setPullDownEnable(boolean isPullDownEnable) {
        mIsPullDownEnable = isPullDownEnable;
    }

    public boolean getPullDownEnable() {
        return mIsPullDownEnable;
    }

    public void setPullUpEnable(boolean isPullUpEnable) {
        mIsPullUpEnable = isPullUpEnable;
    }

    public boolean getPullUpEnable() {
        return mIsPullUpEnable;
    }


    //销毁view
    public void destroyView() {
        // Resets offsets and state immediately, with no animation and no layout request.
        pullDownY = pullUpY = 0;
        changeState(INIT);
    }
}
