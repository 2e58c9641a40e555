/*
 * Loads the image to be cropped off the main thread. onPreExecute shows progress, doInBackground
 * decodes activity.imagePath scaled to the screen size into activity.cachedBitmap, and
 * onPostExecute puts the result into the crop view.
 */
package com.app.photoshapes;

import android.os.AsyncTask;
import android.view.View;

import com.android.util.ImageUtils;
import com.android.util.Logger;

class CropImageTask extends AsyncTask<Void, Void, Void>{
	
	final CropBGActivity activity;
	
	CropImageTask(final CropBGActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		try {
			activity.cachedBitmap = ImageUtils.loadScaledBitmap(
					activity.imagePath, activity.screenWidth,
					activity.screenHeight);
			
		} catch (Exception e) {
			Logger.logException(e);
			// On failure, cachedBitmap keeps its earlier value, and the error toast is sent to the
			// UI thread.
			activity.runOnUiThread(new CropErrorRunnable(
					CropImageTask.this));
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void param) {
		super.onPostExecute(param);
		// The EXIF rotation is applied only after a bitmap exists. Progress is hidden on both
		// paths.
		if (activity.cachedBitmap != null) {

			int rotation = ImageUtils.getExifRotation(
					activity.getActivity(), activity.imagePath);

			activity.cropImageView.setImageBitmap(
					activity.cachedBitmap);

			activity.cropImageView.rotateImage(rotation);
			activity.cropImageView.setVisibility(View.VISIBLE);
			// Posting the refresh to the view makes it run after the current layout pass.
			activity.cropImageView.post(new CropRefreshRunnable(
					CropImageTask.this));
		}
		activity.showProgress(false);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgress(true);
	}

}
