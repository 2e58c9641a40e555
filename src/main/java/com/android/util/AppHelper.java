/*
 * Builds a send intent that carries the picture's file URI and a subject, then either shows a
 * chooser or sends the intent to one named package.
 */
package com.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Shares a saved picture, to any app or to one package.
 */
public class AppHelper {

    public static void shareImage(Activity activity, String path, String title) {
        AppActions.open(activity, Intent.createChooser(imageIntent(path, title), title));
    }

    public static void shareImageToPackage(Activity activity, String path, String title, String packageName) {
        // setPackage skips the chooser; if that package cannot take the intent, open logs the
        // failure.
        AppActions.open(activity, imageIntent(path, title).setPackage(packageName));
    }

    private static Intent imageIntent(String path, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        return intent;
    }
}
