/*
 * A guide type counts as finished only when its stored value is 0; unset keys default to 1.
 */
package com.syvavel.ttzlzq.utils;

import com.privetra.microtalk.database.ShareData;

public class GuideUtils {

    public static boolean isGuideFinish(String type) {
        return ShareData.INSTANCE.getInt(type, 1) == 0;
    }

    public static boolean isAllGuideFinish() {
        return true;
    }

}
