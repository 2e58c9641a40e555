/*
 * Builds and shows the download dialog on the UI thread and stores it in the task, wiring its
 * close icon to cancel that task.
 */
package com.android.download;

import com.sku.photo.shape.collage.maker.R;

class ShowDialogRunnable implements Runnable {
    final DownloadTask task;

    ShowDialogRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        String title = "";
        // In every mode the title depends only on isShare: share items get Preparing_to_share,
        // others Download_image.
        if (task.mode == 2) {
            if (task.queueItem.isShare) {
                title = task.activity.getString(R.string.Preparing_to_share);
            } else {
                title = task.activity.getString(R.string.Download_image);
            }
        } else {
            if (task.queueItem.isShare) {
                title = task.activity.getString(R.string.Preparing_to_share);
            } else {
                title = task.activity.getString(R.string.Download_image);
            }
        }

        task.progressDialog = new DownloadProgressDialog(task.activity, title, new DialogCancelListener(this));
        // Back presses and outside touches cannot dismiss it, leaving the close icon as the way to
        // cancel.
        task.progressDialog.setCanceledOnTouchOutside(false);
        task.progressDialog.setCancelable(false);
        task.progressDialog.show();
    }
}
