// Stand-in for the colour picker library's colour-changed listener.
package com.color.picker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
