/*
 * Decodes the bundled default drawable off the UI thread, sampled to the activity's maxWidth and
 * maxHeight, and sets it as the activity's main image. Progress is shown before the work and
 * hidden afterwards on every outcome. If the decode fails, a toast is posted through
 * ImageLoadErrorRunnable and the result is null, so the current main image is left as it is.
 */
package com.app.photoshapes;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.android.util.BitmapDecoder;
import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

class DefaultImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

    final DashActivity activity;

    DefaultImageLoadTask(DashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgress(true);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {

        Bitmap bmp = null;

        try {
            bmp = BitmapDecoder.decodeSampled(this.activity.getResources(), R.drawable.default_3_1, activity.maxWidth, activity.maxHeight);
        } catch (Exception e) {
            Logger.log(e);
            activity.runOnUiThread(new ImageLoadErrorRunnable(this));
        }

        return bmp;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        activity.showProgress(false);

        if (result != null) {
            activity.setMainImage(result);
        }
    }
}
