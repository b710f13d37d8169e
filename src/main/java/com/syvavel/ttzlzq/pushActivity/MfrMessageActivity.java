/*
 * Handles a push notification click delivered through the Umeng SDK's click activity. onCreate
 * only shows a layout. onMessage logs the process id and shows the intent's "body" extra in a text
 * view. It then tries to launch another app's main activity by a fixed package name, and stops
 * quietly when that package has no launch intent.
 */
package com.syvavel.ttzlzq.pushActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.syvavel.ttzlzq.R;
import com.umeng.message.UmengNotifyClickActivity;

public class MfrMessageActivity extends UmengNotifyClickActivity {


    /**
     * Logging tag built from the fully qualified class name.
     */
    private static String TAG = MfrMessageActivity.class.getName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);

    }
    @Override
    public void onMessage(Intent intent) {
        // Calls the SDK's handling first, before this class reads the intent's extras.
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "MfrMessageActivity process: " + android.os.Process.myPid());
        String body = intent.getStringExtra("body");
        Log.d(TAG, "body: " + body);
        // A null or empty body leaves the text view unchanged, but the launch below still runs.
        if (!TextUtils.isEmpty(body)) {
            // Posts the text update to the UI thread, so the view is touched only there whichever
            // thread delivers the message.
            runOnUiThread(() -> {
                ((TextView) findViewById(R.id.tv)).setText(body);
            });
        }
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.szc.drinkwater");
        Log.d(TAG, "MfrMessageActivity intent: " + launchIntent);
        // 目标应用未安装时没有启动 Intent
        if (launchIntent == null) {
            return;
        }

        // NEW_TASK together with MULTIPLE_TASK starts the launched app in a fresh task even if it
        // already has one.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }
}
