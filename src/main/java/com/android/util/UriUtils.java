/*
 * Resolves a picked image URI to a path string with at most one content-resolver query, and closes
 * the cursor it opens.
 */
package com.android.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a gallery or camera URI into a file path: file URIs directly, content URIs through their data
 * column. Null when no path is known.
 */
public class UriUtils {

    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Projects only the DATA column, so index 0 below is that column; a null cursor or an
        // empty result leaves path null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
