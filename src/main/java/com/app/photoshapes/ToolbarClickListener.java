/*
 * Handles the four toolbar buttons of the crop screen: template, filter, colour and undo. Each one
 * first closes the panels that would conflict and resets the edit state. Nothing happens unless
 * storage permission is held.
 */
package com.app.photoshapes;

import android.view.View;

import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

class ToolbarClickListener implements View.OnClickListener {
	
	final CropAddPhotoActivity activity;
	
	ToolbarClickListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View view)
    {
		// hasPermission holds the negation of hasStoragePermission(). It is true when permission
		// is missing, and in that case a request is made and the click does nothing more.
		boolean hasPermission = !activity.hasStoragePermission();
		if (hasPermission)
			activity.requestStoragePermission();

    	if(hasPermission == false) {
	        if(view == activity.changeTemplateText) {
		    	if(activity.effectsContainer.getVisibility() == View.VISIBLE)
		    		activity.hideView(activity.effectsContainer);
		    	
		    	try {
					activity.resetEditState();
					
					activity.prepareImageView();
		    	}
		    	catch (Exception e) {
					Logger.logException(e);
				}
				
				try {
		    		// isBusy guards the template thumbnails so they load only once. It is set only
		    		// after loadTemplateThumbnails returns, so a throw lets the next click retry.
		    		if(!activity.isBusy) {
		        		activity.loadTemplateThumbnails();
						activity.isBusy = true;
					}
				}
				catch (Exception e) {
					Logger.logException(e);
				}
		    	
				// The template panel toggles on each click: it hides if visible, otherwise it
				// shows.
				if(activity.templateContainer.getVisibility() == View.VISIBLE)
					activity.hideView(activity.templateContainer);
				else
					activity.showView(activity.templateContainer);
	        } else if(view == activity.filterText) {
	        	if(activity.templateContainer.getVisibility() == View.VISIBLE)
	        		activity.hideView(activity.templateContainer);
	        	
	        	try {
					activity.resetEditState();
					
					activity.prepareImageView();
				}
				catch (Exception e) {
					Logger.logException(e);
				}
	        	
	        	try {
					// isEdited plays the same load-once role for the filter thumbnails.
					if(!activity.isEdited) {
						activity.loadFilterThumbnails();
						activity.isEdited = true;
					}
				}
				catch (Exception e) {
					Logger.logException(e);
				}
	        	
	        	if(activity.effectsContainer.getVisibility() == View.VISIBLE)
	        		activity.hideView(activity.effectsContainer);
				else
					activity.showView(activity.effectsContainer);
	        } else if(view == activity.colorText) {
	        	if(activity.effectsContainer.getVisibility() == View.VISIBLE)
	        		activity.hideView(activity.effectsContainer);
	        	if(activity.templateContainer.getVisibility() == View.VISIBLE)
	        		activity.hideView(activity.templateContainer);
	        	
	        	try {
					activity.resetEditState();
					
					activity.prepareImageView();
				}
				catch (Exception e) {
					Logger.logException(e);
				}
	        	
				// The colour button closes both panels before the picker opens.
				activity.showColorPicker();
	        } else if(view == activity.undoText) {
	        	if(activity.effectsContainer.getVisibility() == View.VISIBLE)
	        		activity.hideView(activity.effectsContainer);
	        	if(activity.templateContainer.getVisibility() == View.VISIBLE)
	        		activity.hideView(activity.templateContainer);
	        	
	        	try {
					activity.resetEditState();
					
					activity.prepareImageView();
				}
				catch (Exception e) {
					Logger.logException(e);
				}
	        	
	        	try {
					// Undo restores a white border and the same default shape pair that
					// ViewSizeListener sets after layout.
					activity.borderColor = "#FFFFFF";
					activity.setMaskBitmap(R.drawable.fill_shape_01_t);
					activity.setTemplateBitmap(R.drawable.fill_shape_01);
					// The crop image is rebuilt only when a source bitmap has already been loaded.
					if(activity.sourceBitmap != null)
						activity.setupCropImage();
				}
				catch (Exception e) {
					Logger.logException(e);
				}
	        }
    	}
    }
}
