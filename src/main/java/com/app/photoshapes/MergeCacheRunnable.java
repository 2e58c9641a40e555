/*
 * Combines the main frame's drawing cache with the mask template's cache at the mask size. It
 * stores the result as croppedBitmap and then signals the merge-done handler.
 */
package com.app.photoshapes;

import com.android.util.BitmapUtils;

class MergeCacheRunnable implements Runnable {
	
	final CropAddPhotoActivity activity;
	
	MergeCacheRunnable(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Get the cached view as Bitmap
		activity.croppedBitmap = BitmapUtils.maskBitmap(
				activity.mainFrame.getDrawingCache(true), activity.maskTemplate.getDrawingCache(true),
				activity.maskWidth, activity.maskHeight);

		// The caches are turned off only after maskBitmap has read both of them, because disabling
		// a drawing cache drops its bitmap.
		activity.mainFrame.setDrawingCacheEnabled(false);
		activity.maskTemplate.setDrawingCacheEnabled(false);

		// Sends what=mergeDoneMessage, arg1=-1, arg2=-1 and obj=-1.
		activity.mergeDoneHandler.obtainMessage(activity.mergeDoneMessage, -1, -1, -1).sendToTarget();
	}
}
