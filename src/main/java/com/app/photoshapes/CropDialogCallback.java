/*
 * Handles the three buttons of a material dialog. Every button dismisses the dialog. Positive then
 * releases the activity's resources, neutral then finishes the activity, and negative does nothing
 * more.
 */
package com.app.photoshapes;

import com.android.util.Logger;

class CropDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
	
	final CropAddPhotoActivity activity;
	
	CropDialogCallback(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
		try {
			dialog.dismiss();
			
	        // The inner try logs a failure of releaseResources on its own. If dismiss throws
	        // first, the outer catch skips the release.
	        try {
	            activity.releaseResources();
	        }
	        catch (Exception e) {
            	Logger.logException(e);
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	@Override
	public void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
		try {
			dialog.dismiss();
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}

	@Override
	public void onNeutral(com.afollestad.materialdialogs.MaterialDialog dialog) {
		// The superclass callback runs first, then dismiss, then finish. A failing dismiss keeps
		// the activity open.
		super.onNeutral(dialog);
		
		try {
			dialog.dismiss();
			
	        try {
	            activity.finish();
	        }
	        catch (Exception e) {
            	Logger.logException(e);
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}
}
