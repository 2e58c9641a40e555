/*
 * Shares the bitmap fixed at construction to one app, chosen by package name, from the share
 * dialog. A click closes the share dialog if it is showing, logs an analytics event, and saves the
 * bitmap with the activity's saveQuality and saveFormat. The saved path then goes to
 * AppHelper.shareImageToPackage. A null path or any save error shows the failed_to_save toast
 * instead of sharing. Since the bitmap cannot change, each new image needs a new listener.
 */
package com.app.photoshapes;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.android.analytics.Analytics;
import com.android.util.AppHelper;
import com.android.util.Logger;
import com.android.util.Utils;
import com.sku.photo.shape.collage.maker.R;

class InstagramShareListener implements View.OnClickListener {
    final DashActivity activity;
    final Bitmap bitmap;

    InstagramShareListener(DashActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(final View v) {
        try {
            if (activity.shareDialog != null && activity.shareDialog.isShowing()) {
                activity.shareDialog.dismiss();
            }

            // Analytics is wrapped separately, so a tracking failure still lets the save and share
            // run.
            try {
                Analytics.trackEvent(activity.getActivity(), "Google Play Store",
                        "Share", "Instagram");
            } catch (Exception e) {
                Logger.log(e);
            }

            try {
                activity.showProgress(true);
                final String photo = Utils.saveBitmap(activity.getActivity(), bitmap, activity.saveQuality, activity.saveFormat);
                if (photo == null) {
                    Toast.makeText(activity.getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                } else {
                    AppHelper.shareImageToPackage(activity.getActivity(), photo, activity.getString(R.string.app_name), "com.instagram.android");
                }
            } catch (Exception e) {
                Toast.makeText(activity.getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                Logger.log(e);
            } finally {
                activity.showProgress(false);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
