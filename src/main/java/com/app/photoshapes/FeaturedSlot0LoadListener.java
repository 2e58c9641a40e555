/*
 * Keeps progress bar 01 in step with the image loader for the slot shown in imageView01. The bar
 * is shown when loading starts and hidden on completion, failure or cancellation. On failure the
 * slot falls back to a thumbnail of photos.get(index) at thumbnailSize. That fallback request
 * carries no listener, so its own failure cannot start another retry or touch the progress bar.
 */
package com.app.photoshapes;

import android.graphics.Bitmap;
import android.view.View;

import com.android.api.ImageRequests;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FeaturedSlot0LoadListener implements ImageLoadingListener {

    final FeaturedImageActivity activity;
    final int index;

    FeaturedSlot0LoadListener(FeaturedImageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        activity.setProgressBar01Visible(true);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.setProgressBar01Visible(false);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.setProgressBar01Visible(false);
        activity.imageLoader.displayImage(ImageRequests.getThumbnailUri(activity.getActivity(),
                        activity.photos.get(index), activity.thumbnailSize),
                activity.imageView01);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        activity.setProgressBar01Visible(false);
    }
}
