/*
 * Sets up Umeng analytics and reports named events to it, each tagged with the current day; init
 * needs to run before logEvent so the SDK is configured.
 */
package com.syvavel.ttzlzq.analytics;

import android.content.Context;

import com.privetra.microtalk.utils.SystemUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Analytics {
    public static void init(Context context) {
        UMConfigure.setLogEnabled(true);
        // The channel Umeng records comes from SystemUtils.getMarket for this context, with the
        // device type fixed to phone.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", SystemUtils.INSTANCE.getMarket(context),
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
    }

    public static void logEvent(Context context,String event){
        // A new formatter is built on each call, so no formatter instance is shared across
        // threads; only the day is kept, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        HashMap<String, String> dateMap=new HashMap<>();
        dateMap.put("时间", sdf.format(new Date()));
        // The single-entry map is sent as the event's attributes, so every logged event carries
        // that day under the same key.
        MobclickAgent.onEvent(context, event, dateMap);
    }
}
