/*
 * Pushes the task's latest percentage into its dialog on the UI thread, skipping a hidden dialog
 * and logging failures such as an uncreated dialog.
 */
package com.android.download;

import com.android.util.Logger;

class ProgressUpdateRunnable implements Runnable {
    final DownloadTask task;

    ProgressUpdateRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (task.progressDialog.isShowing()) {
                task.progressDialog.setProgress(task.progress);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
