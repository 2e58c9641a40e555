package com.app.photoshapes;

import android.graphics.Bitmap;
import android.view.View;

import com.android.helpers.ImageUrlHelper;

/**
 * Shows progressBar03 while a load runs and hides it in every other callback; on failure it
 * reloads slot 03 from photos[index + 2].
 */
class NextImageLoadListener2 implements com.c.a.b.f.a_2 {
	
	final FeaturedImageActivity activity;
	
	final int index;
	
	NextImageLoadListener2(FeaturedImageActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void a(String imageUri, View view) {
		activity.setProgressBar03Visible(true);
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		activity.setProgressBar03Visible(false);
	}

	@Override
	public void a(String imageUri, View view, com.c.a.b.a.b failReason) {
		activity.setProgressBar03Visible(false);
		// Ignores imageUri and builds a thumbnail URL instead; index + 2 must be below
		// photos.size(), or get() throws here uncaught.
		activity.imageLoader.a(ImageUrlHelper.getImageUrl(activity.getActivity(), activity.photos.get(index + 2), activity.thumbnailSize), activity.imageView03);
	}

	@Override
	public void b(String imageUri, View view) {
		activity.setProgressBar03Visible(false);
	}
}
