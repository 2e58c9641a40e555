/*
 * Dialog click listener whose handler does nothing; the activity reference it keeps is never read.
 */
package com.app.photoshapes;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	
	final CropAddPhotoActivity activity;
	
	NoOpDialogListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
    }
}
