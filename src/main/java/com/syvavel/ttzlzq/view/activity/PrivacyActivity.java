/*
 * Shows the privacy policy from the bundled privacy_policy.txt asset under a title bar whose back
 * action closes the screen. onCreate sets up the title bar, then reads the whole asset as UTF-8,
 * swaps the fixed app name for the app_name metadata value and puts the result in the policy
 * TextView. onAttachedToWindow gives the status bar a white background with dark icons, and
 * onResume/onPause report the screen to Umeng analytics.
 */
package com.syvavel.ttzlzq.view.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.privetra.microtalk.utils.SystemUtils;
import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.custom.CommonTitleView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

public class PrivacyActivity extends Activity {
    private CommonTitleView mTitleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        mTitleView = findViewById(R.id.titleview);
        mTitleView.setTitle("隐私政策");
        // The first callback closes the screen from the title bar's back action; null leaves the
        // second callback unset.
        mTitleView.setCLickListener(()->finish(),null);
        mTitleView.setTitleColor(R.color.black);
        mTitleView.setTranslateBg(true);

        TextView mText = findViewById(R.id.policy_content);
        final String country = getResources().getConfiguration().locale.getCountry().toUpperCase();
        if (country.contains("CN".toUpperCase())
                || country.contains("TW".toUpperCase())
                || country.contains("HK".toUpperCase())) {

        } else {

        }
        // Try-with-resources closes the asset stream whether reading succeeds or throws.
        try (InputStream inputStream = PrivacyActivity.this.getAssets().open("privacy_policy.txt")) {
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8.
            byte [] temp = new byte[inputStream.available()];
            inputStream.read(temp);
            String str = new String(temp,"utf8");
            // the asset text uses a fixed app name that is swapped for the configured one
            str = str.replaceAll("答题赚钱花", SystemUtils.INSTANCE.getMetaData(this,"app_name"));
            mText.setText(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        // The light status bar flag, which makes dark icons readable on the white bar, works only
        // from API 23, hence the version gate; below it the window keeps its theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onResume() {
        // Umeng's onResume and onPause must stay paired for each screen so the analytics session
        // for this page is timed.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
