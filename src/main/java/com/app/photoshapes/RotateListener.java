/*
 * Adds each rotation delta from the detector to the activity's rotation field, so turns accumulate
 * in degrees without wrapping.
 */
package com.app.photoshapes;

import com.android.gesture.RotateGestureDetector;

/**
 * Two-finger turn: rotates the photo by the same angle.
 */
class RotateListener implements RotateGestureDetector.OnRotateListener {
	final CropAddPhotoActivity activity;

	RotateListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRotate(float degrees) {
		activity.rotation += degrees;
	}
}
