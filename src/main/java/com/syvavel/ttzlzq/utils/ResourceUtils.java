package com.syvavel.ttzlzq.utils;

import android.content.Context;

public class ResourceUtils {

    /** The id resource of that name in the app's package, 0 if there is none. */
    public static int getId(Context context, String name) {
        // A result of 0 names no resource and must be checked before use.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
