/*
 * Callback that names the text view a touch started on.
 */
package com.android.multitouch;

import android.widget.TextView;

/**
 * Told which text view a touch started on.
 */
public interface OnTextTouchListener {
    void onTextTouched(TextView textView);
}
