/*
 * Runnable that calls openImageSource on the activity given at construction each time it runs.
 */
package com.app.photoshapes;

class ActivityRunner implements Runnable {
    final DashActivity activity;

    ActivityRunner(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        this.activity.openImageSource();
    }
}
