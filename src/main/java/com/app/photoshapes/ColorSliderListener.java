package com.app.photoshapes;

/**
 * Slider movement is ignored. The border changes only through ColorPickedListener.
 */
class ColorSliderListener implements com.a.a.g {
	
	final CropAddPhotoActivity activity;
	
	ColorSliderListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(int value) {
	}
}
