/*
 * Brackets the load with the activity's progress indicator: it is shown in onPreExecute and hidden
 * in onPostExecute whether or not loading worked.
 */
package com.app.photoshapes;

import android.os.AsyncTask;

import com.android.util.ImageUtils;
import com.android.util.Logger;
import com.android.util.ScreenUtils;

/**
 * Loads the picked photo, sampled to the screen size, off the UI thread, then sets it up under the shape.
 */
class LoadCropImageTask extends AsyncTask<Void, Void, Void> {
	final CropAddPhotoActivity activity;

	LoadCropImageTask(CropAddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgress(true);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// The bounds are the screen's pixel size, read from the activity on each run; a thrown
			// exception is logged and leaves sourceBitmap unchanged.
			activity.sourceBitmap = ImageUtils.loadScaledBitmap(activity.imagePath,
					ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity));
		} catch (Exception e) {
			Logger.logException(e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		activity.showProgress(false);
		// setupCropImage runs only with a non-null sourceBitmap, which can also be one kept from
		// an earlier load.
		if (activity.sourceBitmap != null) {
			activity.setupCropImage();
		}
	}
}
