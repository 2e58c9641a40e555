/*
 * Feeds the drag detector's per-event deltas into the activity's translateX and translateY, so
 * moves accumulate across events.
 */
package com.app.photoshapes;

import com.android.gesture.DragGestureDetector;

/**
 * One-finger drag: moves the photo by the same distance.
 */
class DragListener implements DragGestureDetector.OnDragListener {
	final CropAddPhotoActivity activity;

	DragListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrag(float dx, float dy) {
		activity.translateX += dx;
		activity.translateY += dy;
	}
}
