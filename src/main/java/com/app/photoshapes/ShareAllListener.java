/*
 * Shares the bitmap fixed at construction through AppHelper.shareImage, which is not tied to a
 * single target package, from the share dialog. A click closes the share dialog if it is showing,
 * logs an analytics event, and saves the bitmap with the activity's saveQuality and saveFormat. It
 * then shares the saved path with the app_name string. A null path or a save error shows the
 * failed_to_save toast instead.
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

class ShareAllListener implements View.OnClickListener {
    final DashActivity activity;
    final Bitmap bitmap;

    ShareAllListener(DashActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(final View v) {
        try {
            if (activity.shareDialog != null && activity.shareDialog.isShowing()) {
                activity.shareDialog.dismiss();
            }

            // Analytics has its own try, so a tracking failure does not block the save and share
            // below.
            try {
                Analytics.trackEvent(activity.getActivity(), "Google Play Store",
                        "Share", "All Share apps");

            } catch (Exception e) {
                Logger.log(e);
            }

            try {
                activity.showProgress(true);
                final String photo = Utils.saveBitmap(activity.getActivity(), bitmap, activity.saveQuality, activity.saveFormat);
                if (photo == null) {
                    Toast.makeText(activity.getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                } else {
                    AppHelper.shareImage(activity.getActivity(), photo, activity.getString(R.string.app_name));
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
