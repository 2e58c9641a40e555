/*
 * Captures the editing layout as a bitmap off the UI thread and opens the share dialog with it.
 * Before the capture it shows progress and clears text backgrounds and sticker focus, so those
 * states are reset when the layout is drawn. The capture is cropped to the size of the activity's
 * mainBitmap, centred in the layout. With no mainBitmap, or on an error, the result is null,
 * nothing is shared and only the progress indicator is hidden.
 */
package com.app.photoshapes;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.util.Logger;
import com.android.util.Utils;
import com.sku.photo.shape.collage.maker.R;

class LayoutScreenshotTask extends AsyncTask<RelativeLayout, Void, Bitmap> {
    final boolean enabled;
    final DashActivity activity;

    public LayoutScreenshotTask(DashActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgress(true);
        activity.clearTextViewBackgrounds();
        activity.clearStickerFocus();
    }

    @Override
    protected Bitmap doInBackground(RelativeLayout... params) {
        Bitmap bitmap = null;

        try {
            if (activity.mainBitmap != null) {

                final int w = activity.mainBitmap.getWidth();
                final int h = activity.mainBitmap.getHeight();

                final Bitmap snapshot = Utils.captureLayout(params[0]);

                // Worked example: a 1080x1500 snapshot around a 1000x1000 image gives x = 40 and y
                // = 250, so the crop keeps the centre. The int casts drop any half pixel from an
                // odd difference.
                float x = ((float) (snapshot.getWidth() - w)) / 2.0f;
                float y = ((float) (snapshot.getHeight() - h)) / 2.0f;

                bitmap = Bitmap.createBitmap(snapshot, (int) x, (int) y, w, h);

                // The full snapshot is recycled once the cropped copy exists; only the crop is
                // returned.
                snapshot.recycle();
            }
        } catch (Exception e) {
            Logger.log(activity.tag, e.getMessage());
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        try {
            activity.showProgress(false);

            if (result != null) {
                activity.showShareDialog(activity.getActivity(), result);
            }

        } catch (Exception e) {
            Toast.makeText(activity.getActivity(),
                    R.string.failed_to_save, Toast.LENGTH_SHORT).show();
            Logger.log(e);
        }
    }
}
