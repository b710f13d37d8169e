package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK's TTAdConstant (not served by any registry here): the constants
 * the app passes to the config and the ad slots.
 */
public class TTAdConstant {
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int DOWNLOAD_TYPE_POPUP = 1;
    public static final int VERTICAL = 1;
}
