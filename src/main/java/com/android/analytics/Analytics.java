/*
 * Static entry points that pass init, screen and event calls to the application object. Each call
 * casts the activity's application context to MyApplication, so the app must run with that class
 * as its Application.
 */
package com.android.analytics;

import android.app.Activity;

import com.app.photoshapes.MyApplication;

/**
 * Screens and events, sent through MyApplication's tracker.
 */
public class Analytics {

    /** Starts MyApplication's tracker; track calls before it only log. */
    public static void init(Activity activity) {
        app(activity).initAnalytics();
    }

    public static void trackScreen(Activity activity, String screen) {
        app(activity).trackScreen(screen);
    }

    public static void trackEvent(Activity activity, String category, String action, String label) {
        app(activity).trackEvent(category, action, label);
    }

    private static MyApplication app(Activity activity) {
        return (MyApplication) activity.getApplicationContext();
    }
}
