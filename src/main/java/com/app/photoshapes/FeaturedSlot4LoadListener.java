/*
 * Relays one image load's callbacks to the slot-05 progress bar on FeaturedImageActivity through
 * its setter. On failure it reads the activity's imageLoader, photos, thumbnailSize and
 * imageView05 fields directly to start a second load.
 */
package com.app.photoshapes;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import android.graphics.Bitmap;
import android.view.View;

import com.android.api.ImageRequests;

/**
 * Shows progressBar05 while a load runs and hides it in every other callback; on failure it
 * reloads slot 05 from photos[index + 4].
 */
class FeaturedSlot4LoadListener implements ImageLoadingListener {
	
	final FeaturedImageActivity activity;
	
	/**
	 * Offset base into photos; with index 8 the failure path retries photos.get(12).
	 */
	final int index;
	
	FeaturedSlot4LoadListener(FeaturedImageActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		activity.setProgressBar05Visible(true);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.setProgressBar05Visible(false);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The retry passes no listener, so this bar stays hidden while it runs, and a second
		// failure is not retried again.
		activity.setProgressBar05Visible(false);
		// Ignores imageUri and builds a thumbnail URL instead; index + 4 must be below
		// photos.size(), or get() throws here uncaught.
		activity.imageLoader.displayImage(ImageRequests.getThumbnailUri(activity.getActivity(), activity.photos.get(index + 4), activity.thumbnailSize), activity.imageView05);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		activity.setProgressBar05Visible(false);
	}
}
