/*
 * Dialog input callback that replaces the text of the current textPreview with the raw input, with
 * no trimming and no empty check.
 */
package com.app.photoshapes;

class TextInputCallback implements com.afollestad.materialdialogs.MaterialDialog.InputCallback {
    final DashActivity activity;

    TextInputCallback(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
        this.activity.textPreview.setText(input.toString());
    }
}
