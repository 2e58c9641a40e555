/*
 * Ends the featured image picker once a download succeeds. The saved file is passed to the media
 * scanner and an image_downloaded local broadcast is sent. The file path is then returned to the
 * caller as the image_url extra with RESULT_OK, before the images are cleared and the activity
 * finishes. An unsuccessful download does nothing here, so the activity stays open.
 */
package com.app.photoshapes;

import android.app.Activity;
import android.content.Intent;

import com.android.download.DownloadCallback;
import com.android.objects.MyQueue;
import com.android.util.Logger;
import com.android.util.Utils;

import java.io.File;

class ImageDownloadCallback implements DownloadCallback {
    final FeaturedImageActivity activity;

    ImageDownloadCallback(FeaturedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(Boolean success, MyQueue queue) {
        if (success) {
            final String sdcardPath = queue.photo.sdcardPath;
            Logger.log("sdcardPath", sdcardPath);

            final File file = new File(sdcardPath);

            Utils.scanFile(activity.getActivity(), file);

            // The broadcast has its own try, so a failure there still lets the result be set and
            // the activity finish.
            try {
                android.support.v4.content.LocalBroadcastManager.getInstance(activity.getActivity()).sendBroadcast(new Intent("image_downloaded"));

            } catch (Exception e) {
                Logger.log(e);
            }


            Logger.log(activity.tag, "image_url::" + sdcardPath);

            final Intent data = new Intent();
            data.putExtra("image_url", sdcardPath);
            activity.setResult(Activity.RESULT_OK, data);
            activity.clearImages();
            activity.getActivity().finish();
        }
    }
}
