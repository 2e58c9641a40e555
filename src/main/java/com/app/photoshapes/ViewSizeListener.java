/*
 * Runs once after the crop frame is laid out. It records the frame's measured size, sets the
 * default mask and template shapes and starts LoadCropImageTask.
 */
package com.app.photoshapes;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

class ViewSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final CropAddPhotoActivity activity;
	
	ViewSizeListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		try {
			// Use GlobalLayoutListener to get width/height.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				// The listener is removed first, so a later layout pass cannot start a second load
				// task.
				activity.cropFrame.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			} else {
				activity.cropFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
			
			// Measured sizes exist only after layout, which is why this work waits for the
			// callback. CenterLayoutListener later halves these values.
			activity.cropFrameWidth = activity.cropFrame.getMeasuredWidth();
			activity.cropFrameHeight = activity.cropFrame.getMeasuredHeight();
			
			Logger.log(activity.tag, "frm_crop_photo Width x Height:" + activity.cropFrame.getMeasuredWidth() + " x " + activity.cropFrame.getMeasuredHeight());
			
			// The mask is set before the template, in the same order FilterItemClickListener and
			// the undo button use.
			activity.setMaskBitmap(R.drawable.fill_shape_01_t);
			activity.setTemplateBitmap(R.drawable.fill_shape_01);
			
			// The task starts last, after the size and shapes are in place.
			LoadCropImageTask cropImageTask = new LoadCropImageTask(activity);
			cropImageTask.execute();
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}
}
