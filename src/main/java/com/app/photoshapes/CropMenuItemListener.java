/*
 * Handles the crop screen's toolbar menu; only the done action does any work.
 */
package com.app.photoshapes;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

class CropMenuItemListener implements Toolbar.OnMenuItemClickListener {


	final CropBGActivity activity;

	CropMenuItemListener(final CropBGActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_done:
			try {
				// finishWithResult runs only when the crop view returns a bitmap. A null result or
				// an exception keeps the user on the screen.
				activity.croppedBitmap = activity.cropImageView.getCroppedImage();
				if(activity.croppedBitmap != null){
					activity.finishWithResult();
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
			
			// Every item, known or not, returns true, which marks the click as handled.
			return true;
		default:
			return true;
		}
	}
	
	
}
