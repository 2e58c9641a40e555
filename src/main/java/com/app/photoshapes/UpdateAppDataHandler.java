package com.app.photoshapes;

import a.a.a.a.e_2;

import com.android.util.Logger;
import com.b.a.a.h;

class UpdateAppDataHandler extends h {
    final DashActivity activity;

    UpdateAppDataHandler(DashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        try {
            // A null body throws inside this try and is only printed. An empty body logs nothing.
            final String response = new String(responseBody, "UTF-8");

            if (response != null && response.length() > 0) {
                Logger.log(activity.tag, "UpdateAppData response:" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody, Throwable error) {
        // The failure callback only logs error.getMessage(). statusCode and the body are ignored.
        Logger.log(activity.tag, "error:" + error.getMessage());
    }

    @Override
    public void b() {
        super.b();
    }
}
