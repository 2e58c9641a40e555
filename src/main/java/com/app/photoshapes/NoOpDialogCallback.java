/*
 * Dialog button callback whose positive action only runs the base behavior, adding no activity
 * work of its own.
 */
package com.app.photoshapes;

class NoOpDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final DashActivity activity;

    NoOpDialogCallback(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super.onPositive(dialog);
    }
}
