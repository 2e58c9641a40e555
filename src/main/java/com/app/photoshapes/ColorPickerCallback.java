/*
 * Color picker click handler that stores the picked color in borderColor as a '#'-prefixed hex
 * string and applies it to the current text preview.
 */
package com.app.photoshapes;

import android.content.DialogInterface;
import android.graphics.Color;

import com.android.util.Logger;

class ColorPickerCallback implements com.color.picker.builder.ColorPickerClickListener {
    final DashActivity activity;

    ColorPickerCallback(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
        Logger.debug(this.activity.tag, "pickedColor=" + Integer.toHexString(color));
        // A color with full alpha gives eight hex digits, e.g. 0xFFFF0000 becomes '#ffff0000',
        // which parseColor reads as AARRGGBB. Strings it cannot parse are logged by the catch.
        this.activity.borderColor = "#" + Integer.toHexString(color);
        try {
            color = Color.parseColor(this.activity.borderColor);
            this.activity.textPreview.setTextColor(color);
        }
        catch(Exception e) {
            Logger.logException(e);
        }
    }
}
