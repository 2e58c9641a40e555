/*
 * Dialog button listener whose onClick does nothing, so pressing that button triggers no extra
 * work here.
 */
package com.app.photoshapes;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final DashActivity activity;

    EmptyDialogClickListener(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
