/*
 * Shows the long cant_get_image toast. DefaultImageLoadTask posts it through runOnUiThread because
 * its decode runs off the UI thread.
 */
package com.app.photoshapes;

import android.widget.Toast;

import com.sku.photo.shape.collage.maker.R;

class ImageLoadErrorRunnable implements Runnable {
    final DefaultImageLoadTask task;

    ImageLoadErrorRunnable(DefaultImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity.getActivity(),
                R.string.cant_get_image, Toast.LENGTH_LONG).show();
    }
}
