package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng's PushAgent (not served by any registry here): one per process, remembering
 * that the app reported its start.
 */
public class PushAgent {
    private static PushAgent instance;
    boolean appStarted;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        appStarted = true;
    }
}
