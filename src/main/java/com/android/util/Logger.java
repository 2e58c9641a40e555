/*
 * Every helper funnels into three logcat calls: debug for messages, error with a stack trace under
 * a fixed tag for throwables, and info.
 */
package com.android.util;

import android.util.Log;

/**
 * The app's one logger; every call goes to logcat.
 */
public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, "" + message);
    }

    public static void log(Throwable e) {
        Log.e("Photo Shapes", "" + e.getMessage(), e);
    }

    public static void logException(Throwable e) {
        log(e);
    }

    public static void error(Throwable e) {
        log(e);
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void logMessage(String tag, String message) {
        log(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, "" + message);
    }
}
