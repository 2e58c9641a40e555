package com.app.photoshapes;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.android.util.Logger;

/**
 * Runs after a layout pass of the root layout. It records the measured size, then loads the
 * default image.
 */
class RootLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DashActivity activity;

    RootLayoutListener(DashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        try {
            // The listener removes itself first, so later layout passes do not load the default image
            // again. Before Jelly Bean, only the older removal method exists.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                activity.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                activity.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            // maxWidth and maxHeight are set before loadDefaultImage is called.
            activity.maxWidth = activity.rootLayout.getMeasuredWidth();
            activity.maxHeight = activity.rootLayout.getMeasuredHeight();

            Logger.log(activity.tag, "root_layout Width x Height:" + activity.rootLayout.getMeasuredWidth() + " x " + activity.rootLayout.getMeasuredHeight());

            activity.loadDefaultImage();
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
