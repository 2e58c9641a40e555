/*
 * Logs the outcome of a media scan. Path and uri are each logged only when they are non-null, and
 * nothing else is changed.
 */
package com.app.photoshapes;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.android.util.Logger;

class GalleryRefreshLogListener implements MediaScannerConnection.OnScanCompletedListener {
	
	final MyApplication application;
	
	GalleryRefreshLogListener(MyApplication application) {
		this.application = application;
	}
	
	@Override
	public void onScanCompleted(String path, Uri uri) {
		Logger.log(application.tag, "Gallery Refreshed Successfully");
		try {
			// The uri is logged before the path.
			if(uri != null)
		    	Logger.log(application.tag, "Gallery Refreshed uri:" + uri);
		    if(path != null)
		    	Logger.log(application.tag, "Gallery Refreshed path:" + path);
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}
}
