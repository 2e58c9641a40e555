/*
 * Loads the two shape name lists on a background thread, then gives the transparent names to the
 * template adapter.
 */
package com.app.photoshapes;

import android.os.AsyncTask;

import com.android.util.Logger;

class LoadPhotoDataTask extends AsyncTask<Void, Void, Void> {
	
	final CropAddPhotoActivity activity;
	
	LoadPhotoDataTask(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		try {
        	// Both lists are loaded here because FilterItemClickListener reads them at the same
        	// index.
        	activity.loadTransparentShapeNames();
        	activity.loadShapeNames();
        }
        catch (Exception e) {
        	Logger.logException(e);
        }
        
        return null;
    }
	
	@Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        // Only transparentShapeNames feeds the adapter, so list positions map to that list.
        activity.templateAdapter.setItems(activity.transparentShapeNames);
        
        activity.showProgress(false);
    }

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		activity.showProgress(true);
	}
}
