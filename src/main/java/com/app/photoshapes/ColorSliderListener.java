/*
 * Colour slider listener with an empty handler, so slider movement changes no activity state.
 */
package com.app.photoshapes;

class ColorSliderListener implements com.color.picker.OnColorChangedListener {
	
	final CropAddPhotoActivity activity;
	
	ColorSliderListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onColorChanged(int value) {
	}
}
