/*
 * Turns a colour chosen in the picker dialog into the activity's border colour string and applies
 * it.
 */
package com.app.photoshapes;

import android.content.DialogInterface;

import com.android.util.Logger;

class ColorPickedListener implements com.color.picker.builder.ColorPickerClickListener {
	
	final CropAddPhotoActivity activity;
	
	ColorPickedListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int pickedColor, Integer[] allColors) {
		Logger.logInfo(activity.tag, "pickedColor=" + Integer.toHexString(pickedColor));
		
		// Integer.toHexString drops leading zeros. For example, 0xFF336699 gives "#ff336699", but
		// a colour with zero alpha gives only six or fewer digits.
		activity.borderColor = "#" + Integer.toHexString(pickedColor);
		activity.applyBorderColor();
	}
}
