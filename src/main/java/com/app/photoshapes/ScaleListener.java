/*
 * Multiplies the activity's scale by each incremental pinch factor, so factors of 1.1 and then 1.1
 * leave scale 1.21 times larger.
 */
package com.app.photoshapes;

import android.view.ScaleGestureDetector;

/**
 * Pinch: scales the photo by the gesture's factor.
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final CropAddPhotoActivity activity;

	ScaleListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		activity.scale *= detector.getScaleFactor();
		return true;
	}
}
