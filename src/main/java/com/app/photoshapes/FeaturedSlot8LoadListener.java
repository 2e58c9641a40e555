/*
 * Drives progress bar 09 for the slot shown in imageView09: the bar appears when the image loader
 * starts and disappears on completion, failure or cancellation. On failure the slot requests a
 * thumbnail at thumbnailSize for photos.get(index + 8); with index 9 that reads photos.get(17).
 * Because the fallback has no listener, its outcome leaves the bar and this listener alone.
 */
package com.app.photoshapes;

import android.graphics.Bitmap;
import android.view.View;

import com.android.api.ImageRequests;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FeaturedSlot8LoadListener implements ImageLoadingListener {

    final FeaturedImageActivity activity;
    final int index;

    FeaturedSlot8LoadListener(FeaturedImageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        activity.setProgressBar09Visible(true);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.setProgressBar09Visible(false);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        activity.setProgressBar09Visible(false);

        activity.imageLoader.displayImage(ImageRequests.getThumbnailUri(activity.getActivity(),
                        activity.photos.get(index + 8), activity.thumbnailSize),
                activity.imageView09);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        activity.setProgressBar09Visible(false);
    }
}
