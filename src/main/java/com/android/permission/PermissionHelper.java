/*
 * Shows one permission-related dialog at a time, plus short toasts. Each show method first
 * dismisses any dialog it created earlier, then builds a themed MaterialDialog and keeps it in
 * dialog, so repeated calls replace dialogs rather than stack them. The permission dialog sends
 * users to this app's settings through AppSettingsCallback. The settings dialog opens general
 * settings or finishes the activity through SettingsCallback. Every failure is logged, not thrown.
 */
package com.android.permission;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import com.android.util.Logger;
import com.android.util.Utils;
import com.sku.photo.shape.collage.maker.R;

public class PermissionHelper {

    /**
     * Most recent dialog from either show method; null until the first one is built.
     */
    MaterialDialog dialog;

    public void showPermissionDialog(Activity activity) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            // allow_permission is formatted with the app name filling its placeholder.
            dialog = new MaterialDialog.Builder(Utils.getDialogTheme(activity))
                    .content(String.format(activity.getString(R.string.allow_permission), activity.getString(R.string.app_name)))
                    .positiveText(R.string.btn_allow).negativeText(R.string.btn_deny)
                    .callback(new AppSettingsCallback(this, activity))
                    .build();
            dialog.show();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void showSettingsDialog(Activity activity, String title, String text) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = new MaterialDialog.Builder(Utils.getDialogTheme(activity))
                    .title(title)
                    .content(text)
                    .positiveText(R.string.btn_settings).negativeText(R.string.btn_cancel)
                    .callback(new SettingsCallback(this, activity))
                    .build();
            dialog.show();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void showToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
