/*
 * Seek bar listener that picks a sample size and decodes the main bitmap again with it. Progress
 * changes only store the value on the activity. The decode runs once, when the user releases the
 * bar, so dragging does not decode on every step. The result replaces the image shown, and
 * hasProcessedImage is set.
 */
package com.app.photoshapes;

import android.widget.SeekBar;
import android.widget.Toast;

import com.android.util.BitmapUtils;
import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final DashActivity activity;

    BlurSeekBarListener(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress values of 0 and 1 both become 1, so the stored sample size is at least 1.
        if(progress <= 1) {
            progress = 1;
        }

        this.activity.imageSampleSize = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            this.activity.processedBitmap = BitmapUtils.decodeSampled(this.activity.getActivity(), this.activity.mainBitmap, this.activity.imageSampleSize);
            Logger.log(this.activity.tag, "filtered_edited_blur_bmp Width x Height:" + this.activity.processedBitmap.getWidth() + " x " + this.activity.processedBitmap.getHeight());
            this.activity.mainImageView.setImageBitmap(this.activity.processedBitmap);
        }
        catch(Exception e) {
            Logger.logException(e);
            Toast.makeText(this.activity.getActivity(), R.string.cant_get_image, Toast.LENGTH_SHORT).show();
        }

        // This line runs after the catch too, so the flag is set even when decoding failed and the
        // toast was shown.
        this.activity.hasProcessedImage = true;
    }
}
