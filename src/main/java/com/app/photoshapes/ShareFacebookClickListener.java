/*
 * Click handler that shares a given bitmap to one fixed app package. It closes the share dialog if
 * it is showing, records an analytics event and saves the bitmap with the activity's quality and
 * format. It then passes the saved file path to AppHelper for sharing. A null path or any
 * exception shows a 'failed to save' toast. The progress indicator goes on before saving, and the
 * finally block turns it off on every later exit, including the early return.
 */
package com.app.photoshapes;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.android.analytics.Analytics;
import com.android.util.Utils;
import com.android.util.Logger;
import com.android.util.AppHelper;
import com.sku.photo.shape.collage.maker.R;

class ShareFacebookClickListener implements View.OnClickListener {
    final DashActivity activity;
    final Bitmap bitmap;

    ShareFacebookClickListener(DashActivity activity, Bitmap bitmap) {
        super();
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public void onClick(View view) {
        try {
            if(this.activity.shareDialog != null && this.activity.shareDialog.isShowing()) {
                this.activity.shareDialog.dismiss();
            }
        }
        catch(Exception e) {
            // If dismissing the dialog throws, the click ends here and nothing is saved or shared.
            Logger.logException(e);
            return;
        }

        try {
            try {
                // Tracking has its own try so an analytics failure does not stop the save and
                // share.
                Analytics.trackEvent(this.activity.getActivity(), "Google Play Store", "Share", "Facebook");
            }
            catch(Exception e) {
                Logger.logException(e);
            }

            this.activity.showProgress(true);
            String path = Utils.saveBitmap(this.activity.getActivity(), this.bitmap, this.activity.saveQuality, this.activity.saveFormat);
            if(path == null) {
                Toast.makeText(this.activity.getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                return;
            }

            AppHelper.shareImageToPackage(this.activity.getActivity(), path, this.activity.getString(R.string.app_name), "com.facebook.katana");
        }
        catch(Exception e) {
            // The toast is wrapped in its own try, so a failure while showing it is logged too.
            try {
                Toast.makeText(this.activity.getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                Logger.logException(e);
            }
            catch(Exception e1) {
                Logger.logException(e1);
            }
        }
        finally {
            this.activity.showProgress(false);
        }
    }
}
