/*
 * Wraps the default uncaught-exception handler. The report goes to MyApplication first, and then
 * the earlier handler runs so that normal crash handling still happens.
 */
package com.android.util;

import android.app.Activity;

import com.app.photoshapes.MyApplication;

/**
 * Reports an uncaught exception to analytics, then hands it on to the handler installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Activity activity;
    /**
     * Captured at construction, so whichever handler is the default at that moment is the one
     * called after reporting.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        ((MyApplication) activity.getApplicationContext()).trackException(thread, exception);
        if (previous != null) {
            previous.uncaughtException(thread, exception);
        }
    }
}
