/*
 * Subclasses supply a layout id and can use the typed binding once super.onCreate has returned.
 * Registration with EventBus in onCreate is matched by unregistering in onDestroy. Two helpers
 * colour the status bar.
 */
package com.privetra.microtalk.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of MicroTalk's screens: binds the layout from getLayoutResId() and registers the screen
 * with EventBus unless needEventBus is cleared before onCreate.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    protected T binding;
    protected boolean needEventBus = true;

    protected abstract int getLayoutResId();

    public T getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until this line, so subclasses must call super.onCreate before they
        // touch it.
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        if (needEventBus) {
            // EventBus throws if the subclass has no @Subscribe method, so a screen without one
            // must clear needEventBus.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that screens which never registered are not unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** White status bar with dark icons. */
    public void setWindowBlackStatusBarColor() {
        // LIGHT_STATUS_BAR makes the status bar icons dark so they stay visible on the white
        // background set below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0xFFFFFFFF);
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorRes is a colour resource id, resolved here to its colour value.
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }
}
