/*
 * Acts only as a redirect: onCreate opens PrivacyActivity and finishes itself at once, without
 * ever setting a content view. Its status bar styling and its Umeng resume/pause reporting mirror
 * the other screens.
 */
package com.syvavel.ttzlzq.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.custom.CommonTitleView;
import com.umeng.analytics.MobclickAgent;

public class PrivacyHWActivity extends Activity {
    private WebView webView;
    private CommonTitleView mTitleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing right after starting the target keeps this activity out of the back stack, so
        // leaving PrivacyActivity returns to whatever opened this one.
        startActivity(new Intent(this, PrivacyActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
