/*
 * Handles the love choice in the background dialog: it closes the dialog, logs an analytics event
 * and opens images from "com.example.lovewallpapers".
 */
package com.app.photoshapes;

import android.view.View;

import com.android.analytics.Analytics;
import com.android.util.Logger;

class BackgroundLoveClickListener implements View.OnClickListener{

	final DashActivity activity;
	
	BackgroundLoveClickListener(final DashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.backgroundDialog.dismiss();
		// Analytics exceptions are swallowed after logging, so openImageFile is reached either
		// way.
		try {
			Analytics.trackEvent(activity.getActivity(),
					"Google Play Store", "BACKGROUND",
					"Background Love");
		} catch (Exception e) {
			Logger.logException(e);
		}
		activity.openImageFile("com.example.lovewallpapers");
		
	}

}
