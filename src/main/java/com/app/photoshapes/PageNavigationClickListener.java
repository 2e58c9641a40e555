/*
 * Moves the featured image grid one page forward or back when the next or previous frame is
 * tapped. Without a network connection it opens a settings dialog and does nothing else. When
 * totalCount is zero, any tap calls loadPage(0) instead of paging. Otherwise a tap on the last or
 * first page only dims that button. Any other tap enables both buttons, calls loadPage with 1 or
 * -1 and refreshes the ads.
 */
package com.app.photoshapes;

import android.view.View;

import com.android.util.Logger;
import com.android.util.Utils;
import com.sku.photo.shape.collage.maker.R;

class PageNavigationClickListener implements View.OnClickListener {

    final FeaturedImageActivity activity;

    PageNavigationClickListener(FeaturedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (!Utils.isNetworkAvailable(activity.getActivity())) {
            activity.permissionHelper.showSettingsDialog(activity.getActivity(), activity.getString(R.string.connection_title),
                    activity.getString(R.string.connection_not_available));
            return;
        }

        if (activity.totalCount != 0) {
            Logger.log(activity.tag, "page number:" + activity.totalCount / activity.pageSize);

            if (v == activity.nextFrame) {
                // The last page index uses integer division. For example, 50 items with pageSize 9
                // gives 49 / 9 = 5, so currentPage runs from 0 to 5; 45 items give 4.
                if (activity.currentPage == ((activity.totalCount - 1) / activity.pageSize)) {
                    activity.dimNextButton();
                } else {

                    // enable both button
                    activity.enablePreviousButton();
                    activity.enableNextButton();

                    activity.loadPage(1);

                    activity.loadInterstitial();
                    activity.refreshAd();
                }
            } else if (v == activity.previousFrame) {
                // The first page is index 0, so a previous tap there cannot go further back.
                if (activity.currentPage == 0) {
                    activity.dimPreviousButton();
                } else {
                    // enable both button
                    activity.enableNextButton();
                    activity.enablePreviousButton();

                    activity.loadPage(-1);

                    activity.loadInterstitial();
                    activity.refreshAd();
                }
            }
        } else {
            Logger.log(activity.tag, "total page is " + activity.totalCount);
            activity.loadPage(0);
        }
    }
}
