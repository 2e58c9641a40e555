/*
 * Builds the paging request and the picture URLs for the featured-pictures server. Paths are
 * appended directly to the server_url string, so that string must already end with any separator
 * the paths need.
 */
package com.android.api;

import android.content.Context;
import android.net.Uri;

import com.android.objects.ImageData;
import com.loopj.android.http.RequestParams;
import com.sku.photo.shape.collage.maker.R;

/**
 * Addresses and parameters of the featured-pictures server, whose base URL is the server_url setting.
 */
public class ImageRequests {

    public static String getThumbnailUri(Context context, ImageData photo, int size) {
        // Uri.encode escapes the file name, so a name like a b.jpg is sent as a%20b.jpg and cannot
        // break the query.
        return context.getString(R.string.server_url) + "thumbnail?file=" + Uri.encode(photo.file) + "&size=" + size;
    }

    /** One page: offset pictures skipped, at most count returned. */
    public static RequestParams buildPhotoRequest(Context context, String offset, String count) {
        RequestParams params = new RequestParams();
        params.put("offset", offset);
        params.put("count", count);
        return params;
    }

    public static String getRequestUrl(Context context) {
        return context.getString(R.string.server_url) + "images";
    }
}
