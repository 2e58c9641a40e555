/*
 * Handles the rate-us dialog buttons; both close the dialog and finish the activity. Positive
 * stores -1 under rateus_count before calling AppActions.rateApp. Negative resets the count to 0
 * unless it is already -1, so a stored -1 survives later declines.
 */
package com.app.photoshapes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.util.AppActions;
import com.android.util.Utils;

class RateUsDialogListener extends MaterialDialog.ButtonCallback {
    final DashActivity activity;

    RateUsDialogListener(DashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Utils.setIntPreference(this.activity.getActivity(), "rateus_count", -1);
        AppActions.rateApp(activity.getActivity());
        activity.finish();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {

        if (dialog != null) {
            dialog.dismiss();
        }
        int launchCount = Utils.getIntPreference(activity.getActivity(), "rateus_count", 0);
        if (launchCount != -1) {
            Utils.setIntPreference(activity.getActivity(), "rateus_count", 0);
        }
        activity.finish();
    }
}
