/*
 * Color-changed listener whose handler ignores the value, so live color changes have no effect
 * here.
 */
package com.app.photoshapes;

class EmptyIntListener implements com.color.picker.OnColorChangedListener {
    final DashActivity activity;

    EmptyIntListener(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onColorChanged(int value) {
    }
}
