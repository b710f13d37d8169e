package com.syvavel.ttzlzq.view.activity;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.syvavel.ttzlzq.R;

/**
 * Base of the app's data-binding screens: MicroTalk's base (layout from getLayoutResId with its
 * binding, EventBus registration) plus the switch for screens without subscribers and the app's
 * status-bar colours.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends com.privetra.microtalk.view.BaseActivity<B> {

    /**
     * Called before onCreate (e.g. from attachBaseContext) by screens that subscribe to nothing.
     */
    public void setNeedEventBus(boolean needEventBus) {
        this.needEventBus = needEventBus;
    }

    /**
     * White status bar icons on the app's orange bar.
     */
    public void setWindowWhiteStatusBarColor() {
        // Replaces every earlier system UI flag, so any light-status-bar flag is dropped and the
        // icons turn white.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor takes effect only with this flag set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.screens_orange));
    }

    /**
     * color is a "#RRGGBB" string.
     */
    public void setStatusBarColor(String color) {
        // parseColor throws IllegalArgumentException for text it cannot read.
        getWindow().setStatusBarColor(Color.parseColor(color));
    }
}
