/*
 * The pull-down header that PullToRefreshLayout inflates and places above its content. After
 * inflation it loads a looping Lottie animation into the child with id anim and sets it to frame
 * 0. During a drag, the parent calls setHeadLayoutHeight with the pull distance, which repositions
 * the inner layout and scrubs the animation frame. startRefreshingAnim and stopRefreshingAnim play
 * the loop during a refresh and then reset it to its first frame.
 */
package com.syvavel.ttzlzq.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privetra.microtalk.utils.LogUtils;
import com.syvavel.ttzlzq.R;

public class PullToRefreshHeadLayout extends RelativeLayout {

    private Context mContext = null;
    private LottieAnimationView lottieAnimationView;
    /**
     * Guards both the play and the stop of the loading animation.
     */
    private boolean bShowRefresh = true;

    public PullToRefreshHeadLayout(Context context) {
        super(context);
        mContext = context;
    }

    public PullToRefreshHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public PullToRefreshHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        // The inflated layout must contain a LottieAnimationView with id anim; every later method
        // uses it.
        lottieAnimationView = findViewById(R.id.anim);
        lottieAnimationView.setAnimation("pull_loading_anim.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.setScaleX(2);
        lottieAnimationView.setScaleY(2);

        LogUtils.INSTANCE.d("maxFrame = " + lottieAnimationView.getMaxFrame());
        // Frame 0 is the resting pose shown before any pull.
        lottieAnimationView.setFrame(0);
    }

    public void setHeadLayoutHeight(int moveDistance) {
        LinearLayout layout = findViewById(R.id.layout);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams)layout.getLayoutParams();
        // The bottom margin is half the pull distance minus half the layout's own height. For a
        // 120 px pull and a 40 px layout, that is 60 - 20 = 40 px.
        layoutParams.bottomMargin = moveDistance/2 - layout.getHeight()/2;
        layout.setLayoutParams(layoutParams);
        // The frame follows the drag at one frame per 10 px, so a 120 px pull shows frame 12.
        lottieAnimationView.setFrame(moveDistance/10);
    }

    public void startRefreshingAnim() {
        if (bShowRefresh) {
            lottieAnimationView.playAnimation();
        }
    }

    public void stopRefreshingAnim() {
        if (bShowRefresh) {
            // Cancelling leaves the frame wherever the loop stopped, so it is reset to 0 for the
            // next pull to scrub from the start.
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setFrame(0);
        }
    }

    public void pullFinished() {

    }

    public void pullPrepared() {

    }



}
