/*
 * Opens the store page for the given package through AppActions.open, which logs any failure to
 * start it.
 */
package com.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class FileUtils {

    /** Opens the store page of a wallpaper app that is not installed. */
    public static void openFile(Activity activity, String packageName) {
        AppActions.open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
