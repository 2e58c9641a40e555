/*
 * Builds the app-data request. The endpoint is server_url followed by appdata, and the parameters
 * are this package's name and the version from Utils.getAppVersion.
 */
package com.android.net;

import android.content.Context;

import com.android.util.Utils;
import com.loopj.android.http.RequestParams;
import com.sku.photo.shape.collage.maker.R;

/**
 * The app-data request sent at start: which app and version asks.
 */
public class DownloadHelper {

    public static RequestParams buildParams(Context context) {
        RequestParams params = new RequestParams();
        params.put("package", context.getPackageName());
        params.put("version", Utils.getAppVersion(context));
        return params;
    }

    public static String getUrl(Context context) {
        return context.getString(R.string.server_url) + "appdata";
    }
}
