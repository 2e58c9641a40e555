/*
 * Builds a picture's download URL: server_url followed by a download query, with the file name
 * escaped by Uri.encode.
 */
package com.android.api;

import android.content.Context;
import android.net.Uri;

import com.android.objects.ImageData;
import com.sku.photo.shape.collage.maker.R;

public class PhotoUrls {

    public static String getDownloadUrl(Context context, ImageData photo) {
        return context.getString(R.string.server_url) + "download?file=" + Uri.encode(photo.file);
    }
}
