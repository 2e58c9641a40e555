/*
 * Shows the "can't get image" toast; CropImageTask posts it to the UI thread when loading the
 * bitmap fails in the background.
 */
package com.app.photoshapes;

import android.widget.Toast;

import com.sku.photo.shape.collage.maker.R;

class CropErrorRunnable implements Runnable {
	
	final CropImageTask task;
	
	CropErrorRunnable(final CropImageTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		Toast.makeText(task.activity.getActivity(), R.string.cant_get_image,
				Toast.LENGTH_LONG).show();
	}
}
