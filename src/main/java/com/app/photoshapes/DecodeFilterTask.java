/*
 * Applies one curve filter from the assets folder to the source bitmap on a background thread. The
 * result goes into the crop image, and progress is shown for the duration.
 */
package com.app.photoshapes;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.android.util.Logger;

import java.io.InputStream;

class DecodeFilterTask extends AsyncTask<Void, Void, Bitmap> {
	
	final CropAddPhotoActivity activity;
	
	/**
	 * The default of 1 is always overwritten by the constructor.
	 */
	int filterIndex = 1;
	
	public DecodeFilterTask(CropAddPhotoActivity activity, int index) {
		this.activity = activity;
		filterIndex = index;
	}
	
	@Override
	protected Bitmap doInBackground(Void... param) {
		try {
			// The index comes directly from the clicked list position into emptyStrings, which
			// LoadFiltersTask fills from the "filters" asset listing. The two lists must line up;
			// an index out of range throws and ends in a null result.
			InputStream inputS = activity.getActivity().getAssets().open("filters/" + activity.emptyStrings[filterIndex]);
			activity.gpuFilter.setFromCurveFileInputStream(inputS);
			
			// Close input stream
			inputS.close();
			
			// The source bitmap is set again each time, so filters apply to the original and do
			// not stack on the previous result.
			activity.gpuImage.setImage(activity.sourceBitmap);
			
			// Apply selected filter
			activity.gpuImage.setFilter(activity.gpuFilter);
			
			// Get resulting bitmap
			activity.resultBitmap = activity.gpuImage.getBitmapWithFilterApplied();
        }
        catch (Exception e) {
        	Logger.logException(e);
        	// Nothing to show: the earlier result is not this filter's.
        	return null;
        }

		return activity.resultBitmap;
	}
	
	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		
		activity.showProgress(false);
		
		if(result != null) {
			activity.cropImage.setImageBitmap(result);
			// The activity's current matrix is reapplied, so the filtered image keeps the user's
			// existing scale, rotation and position.
			activity.cropImage.setImageMatrix(activity.matrix);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		activity.showProgress(true);
	}

}
