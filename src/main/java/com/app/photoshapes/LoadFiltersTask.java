/*
 * Loads filter data off the main thread: the image path, the filter names and the list of files in
 * the "filters" asset folder. It then hands the names to the effects adapter.
 */
package com.app.photoshapes;

import android.os.AsyncTask;

import com.android.util.Logger;

class LoadFiltersTask extends AsyncTask<Void, Void, Void> {
	
	final CropAddPhotoActivity activity;
	
	LoadFiltersTask(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		try {
			// One try covers all three steps, so an exception in an earlier step leaves the later
			// fields unset.
			activity.readImagePath();
			activity.loadFilterNames();
			// These file names are the ones DecodeFilterTask indexes by list position.
			activity.emptyStrings = activity.getActivity().getAssets().list("filters");
        }
        catch (Exception e) {
        	Logger.logException(e);
		}
        
        return null;
    }
	
	@Override
    protected void onPostExecute(Void result) {
        // The adapter is filled and progress hidden even after a failure in the background, using
        // whatever filterNames holds at that point.
        super.onPostExecute(result);

        // Fill in the list view
        activity.effectAdapter.setItems(activity.filterNames);
        
        activity.showProgress(false);
    }

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		activity.showProgress(true);
	}
}
