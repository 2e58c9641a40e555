/*
 * Button handler for the permission dialog: the positive button opens this app's system details
 * screen for a result, and the negative one only dismisses.
 */
package com.android.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.util.Logger;
import com.android.util.RequestCodes;

class AppSettingsCallback extends MaterialDialog.ButtonCallback {
    final PermissionHelper helper;
    final Activity activity;

    AppSettingsCallback(PermissionHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        try {
            dialog.dismiss();
            Intent intent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI carrying this app's name selects which app the details screen shows.
            Uri uri = Uri.fromParts("package",
                    activity.getPackageName(), null);
            intent.setData(uri);
            // The result returns to the activity under RequestCodes.SETTINGS_REQUEST; errors
            // opening the screen are logged, not thrown.
            activity.startActivityForResult(intent, RequestCodes.SETTINGS_REQUEST);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
