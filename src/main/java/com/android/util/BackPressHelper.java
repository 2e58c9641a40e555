/*
 * Holds one deadline in uptime milliseconds. For example, startExitTimer(2000) at 10000 sets the
 * deadline to 12000, and a check at 11500 returns true.
 */
package com.android.util;

import android.os.SystemClock;

/**
 * Exit confirmation: a second back press counts while the timer started by the first one runs.
 */
public class BackPressHelper {
    /**
     * Because the field is static, all callers share one window. It starts at 0, so nothing is
     * confirmed until the timer is started.
     */
    private static long exitUntil;

    public static boolean isExitConfirmed() {
        return SystemClock.uptimeMillis() < exitUntil;
    }

    public static void startExitTimer(long millis) {
        exitUntil = SystemClock.uptimeMillis() + millis;
    }
}
