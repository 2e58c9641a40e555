/*
 * Handles the gallery choice in the photo dialog: it closes the dialog, sends a "Photo" analytics
 * event and starts picking an image from the gallery.
 */
package com.app.photoshapes;

import android.view.View;

import com.android.analytics.Analytics;
import com.android.util.Logger;

class PhotoGalleryClickListener implements View.OnClickListener{

	final DashActivity activity;
	
	PhotoGalleryClickListener(final DashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.backgroundDialog.dismiss();
		
		// Tracking errors are caught and logged here, so pickFromGallery always gets its turn.
		try {
			Analytics.trackEvent(activity.getActivity(),
					"Google Play Store", "Photo", "Photo Gallary");
		} catch (Exception e) {
			Logger.logException(e);
		}
		activity.pickFromGallery();
		
	}

}
