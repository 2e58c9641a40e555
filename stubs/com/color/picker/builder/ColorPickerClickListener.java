// Stand-in for the colour picker library's positive-button listener: (dialog, chosen colour, all colours).
package com.color.picker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int color, Integer[] allColors);
}
