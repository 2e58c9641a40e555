/*
 * Receives the response of an app-data update request and only logs it. A successful body is
 * decoded as UTF-8 and logged when it is not empty, and a failure logs the error message. Nothing
 * is passed back to the activity, which is used here only for its log tag.
 */
package com.app.photoshapes;

import cz.msebera.android.httpclient.Header;

import com.android.util.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;

class UpdateAppDataHandler extends AsyncHttpResponseHandler {
    final DashActivity activity;

    UpdateAppDataHandler(DashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            final String response = new String(responseBody, "UTF-8");

            if (response != null && response.length() > 0) {
                Logger.log(activity.tag, "UpdateAppData response:" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Logger.log(activity.tag, "error:" + error.getMessage());
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
