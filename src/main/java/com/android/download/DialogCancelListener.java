/*
 * Turns a cancel signal from the dialog into cancelling the owning download task, logging every
 * signal; a false signal is only logged.
 */
package com.android.download;

import com.android.util.Logger;

class DialogCancelListener implements CancelCallback {
    final ShowDialogRunnable runnable;

    DialogCancelListener(ShowDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCancel(Boolean cancel) {
        Logger.log(runnable.task.tag, "dialogCancelListener::" + cancel);
        if (cancel) {
            runnable.task.cancel(true);
        }
    }
}
