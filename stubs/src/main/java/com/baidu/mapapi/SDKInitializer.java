package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for Baidu map's SDKInitializer (not served by any registry here): keeps the application
 * context and coordinate type it is started with.
 */
public class SDKInitializer {
    static Context context;
    static CoordType coordType;

    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
