/*
 * Opens the preview dialog for the ImageData stored as the long-pressed view's tag; an untagged
 * view only logs. It always returns true, which consumes the long press so no click follows it.
 */
package com.app.photoshapes;

import android.view.View;

import com.android.objects.ImageData;
import com.android.util.Logger;

class ImageLongClickListener implements View.OnLongClickListener {

    final FeaturedImageActivity activity;

    ImageLongClickListener(FeaturedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        final ImageData data = (ImageData) v.getTag();

        if (data != null) {
            activity.showPreviewDialog(data);
        } else {
            Logger.log(activity.tag, "No photo");
        }

        return true;
    }
}
