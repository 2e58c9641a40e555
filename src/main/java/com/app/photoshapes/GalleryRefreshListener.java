package com.app.photoshapes;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.android.util.Logger;

/**
 * After a scan, observers of the returned uri are notified and ACTION_MEDIA_MOUNTED is broadcast
 * with that uri. A null uri only logs.
 */
class GalleryRefreshListener implements MediaScannerConnection.OnScanCompletedListener {
	
	final MyApplication application;
	
	GalleryRefreshListener(MyApplication application) {
		this.application = application;
	}
	
	@Override
	public void onScanCompleted(String path, Uri uri) {
		Logger.log(application.tag, "Gallery Refreshed Successfully");
	    
		// Resolver and broadcast failures are logged, never thrown, so the scanner callback always
		// returns normally.
		try {
	    if(path != null)
	    	Logger.log(application.tag, "Gallery Refreshed path:" + path);
	    
	    if(uri != null) {
	    	Logger.log(application.tag, "Gallery Refreshed uri:" + uri);

	    	// Tell the media store's observers about the scanned entry
	    	application.getApplicationContext().getContentResolver().notifyChange(uri, null);
			// Then announce the media as mounted again
			application.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
	    }
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}
}
