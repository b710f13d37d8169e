/*
 * Shows the user agreement from the user_protocol.txt asset, reusing the privacy-policy layout and
 * title bar with a different title. onCreate makes the title bar's back action close the screen,
 * then reads the whole asset as UTF-8, replaces the fixed app name with the app_name metadata
 * value and shows the text. onAttachedToWindow styles the status bar white with dark icons; unlike
 * the privacy screen, this one makes no analytics calls.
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

import java.io.IOException;
import java.io.InputStream;

public class UserProtocolActivity extends Activity {
    private CommonTitleView mTitleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as PrivacyActivity, so the titleview and policy_content ids must exist in
        // it.
        setContentView(R.layout.activity_privacy_policy);
        mTitleView = findViewById(R.id.titleview);
        mTitleView.setTitle("用户协议");
        mTitleView.setTitleColor(R.color.black);
        mTitleView.setCLickListener(new CommonTitleView.OnClickListener() {
            @Override
            public void onCLick() {
                finish();
            }
        },null);
        mTitleView.setTranslateBg(true);

        TextView mText = findViewById(R.id.policy_content);
        final String country = getResources().getConfiguration().locale.getCountry().toUpperCase();
        if (country.contains("CN".toUpperCase())
                || country.contains("TW".toUpperCase())
                || country.contains("HK".toUpperCase())) {

        } else {

        }
        // Try-with-resources closes the stream; the buffer size comes from available(), and one
        // read fills it before UTF-8 decoding.
        try (InputStream inputStream = UserProtocolActivity.this.getAssets().open("user_protocol.txt")) {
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
    public void onAttachedToWindow() {
        // Same status bar styling as the other screens; below API 23 the window keeps its theme
        // defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * No key handling of its own; Back falls through to the default, which finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
