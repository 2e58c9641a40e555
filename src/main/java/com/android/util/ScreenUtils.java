/*
 * Reads the activity's current display size in pixels from its resources' display metrics, width
 * and height separately.
 */
package com.android.util;

import android.app.Activity;

public class ScreenUtils {

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
