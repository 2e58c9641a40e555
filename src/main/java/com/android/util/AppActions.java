/*
 * Starts the rate, share, more-apps and feedback intents. Every launch goes through open, which
 * the other helpers in this package also use, so an intent that cannot be started is logged
 * instead of crashing the app.
 */
package com.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sku.photo.shape.collage.maker.R;

/**
 * The store, share and feedback actions of the options menu.
 */
public class AppActions {
    public static final String TEST_DEVICE_ID = "EMULATOR";

    public static void rateApp(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void tellFriends(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The shared text is the app's store address, built from the package name.
        intent.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + activity.getPackageName());
        open(activity, Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    public static void moreApps(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + activity.getString(R.string.developer_name))));
    }

    public static void sendFeedback(Activity activity) {
        // The mailto URI carries no address, so the user fills in the recipient, and ACTION_SENDTO
        // limits the handlers to apps that accept that scheme.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + Utils.getAppVersion(activity));
        open(activity, intent);
    }

    static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
