/*
 * Button handler for the settings dialog: the positive button opens the system Settings screen for
 * a result, and the negative one closes the calling activity.
 */
package com.android.permission;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.util.Logger;

class SettingsCallback extends MaterialDialog.ButtonCallback {
    final PermissionHelper helper;
    final Activity activity;

    SettingsCallback(PermissionHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        try {
            dialog.dismiss();
            Intent intent = new Intent(
                    Settings.ACTION_SETTINGS);
            // Request code 111 is what the activity receives back when Settings returns.
            activity.startActivityForResult(intent, 111);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        try {
            dialog.dismiss();
            // Finishing means that declining leaves the screen that asked, not just the dialog.
            activity.finish();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
