/*
 * On a close-icon tap, signals cancellation to the dialog's listener and dismisses the dialog;
 * with no listener the tap does nothing.
 */
package com.android.download;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final DownloadProgressDialog dialog;

    CloseClickListener(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onCancel(true);
            dialog.dismiss();
        }
    }
}
