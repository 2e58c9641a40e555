/*
 * Makes the crop view lay out again after its bitmap and rotation change, by hiding it with GONE
 * and showing it again.
 */
package com.app.photoshapes;

import android.view.View;

class CropRefreshRunnable implements Runnable {
	
	final CropImageTask task;
	
	CropRefreshRunnable(final CropImageTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.cropImageView.setVisibility(View.GONE);
		task.activity.cropImageView.setVisibility(View.VISIBLE);
	}
}
