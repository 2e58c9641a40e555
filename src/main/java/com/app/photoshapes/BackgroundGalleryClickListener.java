/*
 * Handles the gallery choice in the background dialog: it closes the dialog, logs an analytics
 * event and starts picking an image from the gallery.
 */
package com.app.photoshapes;

import android.view.View;

import com.android.analytics.Analytics;
import com.android.util.Logger;

class BackgroundGalleryClickListener implements View.OnClickListener{

	final DashActivity activity;
	
	BackgroundGalleryClickListener(final DashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.backgroundDialog.dismiss();
		// The label spelling "Gallary" is what gets reported; a failure here is logged and does
		// not block picking.
		try {
			Analytics.trackEvent(activity.getActivity(),
					"Google Play Store", "BACKGROUND", "Background Gallary");
		} catch (Exception e) {
			Logger.logException(e);
		}
		activity.pickFromGallery();
		
	}

}
