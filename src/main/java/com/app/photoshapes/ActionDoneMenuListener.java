/*
 * Handles the toolbar's done item: it closes whichever of the effects and template panels is open,
 * resets the edit state, prepares the image view and then starts the crop export.
 */
package com.app.photoshapes;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

class ActionDoneMenuListener implements Toolbar.OnMenuItemClickListener {
	
	final CropAddPhotoActivity activity;
	
	ActionDoneMenuListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Only action_done does any work. The method returns true for every item, so each menu
		// click counts as consumed.
		switch (item.getItemId()) {
        case R.id.action_done:
        	
			try {
				if(activity.effectsContainer.getVisibility() == View.VISIBLE)
					activity.hideView(activity.effectsContainer);
				if(activity.templateContainer.getVisibility() == View.VISIBLE)
					activity.hideView(activity.templateContainer);

				// The reset and the view preparation run before startCropExport. If any step
				// throws, the exception is logged and the steps after it are skipped.
				activity.resetEditState();
				
				activity.prepareImageView();
				activity.startCropExport();
			}
			catch (Exception e) {
				Logger.logException(e);
			}
			
			break;
		}
		return true;
	}
}
