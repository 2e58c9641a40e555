/*
 * Routes taps on the dashboard's editing buttons to the DashActivity that owns them. Every tap
 * first checks storage permission. Without it, the listener requests permission and returns, so no
 * button acts until permission is granted and the user taps again. Each matched branch logs an
 * analytics event, loads an interstitial, refreshes the ad and clears text, sticker and button
 * highlights before opening its dialog or panel. The clicked view is compared by reference with
 * the activity's button fields, so a view matching none of them does nothing after the permission
 * check. Exceptions inside each branch are logged and swallowed.
 */
package com.app.photoshapes;

import android.view.View;

import com.android.analytics.Analytics;
import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

class DashboardClickListener implements View.OnClickListener {

    final DashActivity activity;

    DashboardClickListener(DashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        // The flag only records a missing permission, and the permission request is sent before
        // the early return below.
        boolean isNotSupported = false;
        if (!activity.hasStoragePermission()) {
            isNotSupported = true;
            activity.requestStoragePermission();
        }

        if (isNotSupported) {
            return;
        }

        // Add background
        if (v == activity.changeImageButton) {

            try {
                Analytics.trackEvent(activity.getActivity(), "Google Play Store", "Dashboard",
                        "Add Background");

                activity.loadInterstitial();
                activity.refreshAd();
                activity.clearTextViewBackgrounds();
                activity.clearStickerFocus();
                activity.resetButtonBackgrounds();
                activity.hideNavs();

                // The background dialog gets false here and the photo dialog below gets true; what
                // that flag controls is decided in DashActivity.
                activity.showBackgroundDialog(false);
            } catch (Exception e) {
                Logger.log(e);
            }

        } else if (v == activity.changePhotoButton) // Add photo
        {
            try {
                Analytics.trackEvent(activity.getActivity(), "Google Play Store", "Dashboard",
                        "Add Photo");

                activity.loadInterstitial();
                activity.refreshAd();
                activity.clearTextViewBackgrounds();
                activity.clearStickerFocus();
                activity.resetButtonBackgrounds();
                activity.hideNavs();

                activity.showImageDialog(true);
            } catch (Exception e) {
                Logger.log(e);
            }
        } else if (v == activity.stickersButton) // Add stickers
        {
            try {
                Analytics.trackEvent(activity.getActivity(), "Google Play Store", "Dashboard",
                        "Add Stickers");

                activity.loadInterstitial();
                activity.refreshAd();
                activity.clearTextViewBackgrounds();
                activity.clearStickerFocus();
                activity.resetButtonBackgrounds();


                // This has its own try, so a failed smiley load does not skip the panel code that
                // follows.
                try {
                    // The smiley emojis load only on the first stickers click. The flag is set
                    // after the start call, so if the call throws, the next click tries again.
                    if (!activity.smileyEmojisLoaded) {
                        activity.loadSmileys();
                        activity.smileyEmojisLoaded = true;
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }

                // This branch does not call hideNavs before this check. If emojisNav is visible,
                // the tap only calls hideNavs. Otherwise the stickers and smiley buttons get the
                // sub_color and child_color highlights, the other navs are hidden, and emojisNav
                // is shown with the smiley grid.
                if (activity.emojisNav.getVisibility() == View.VISIBLE) {
                    activity.hideNavs();
                } else {
                    activity.setViewBackgroundColor(activity.stickersButton, activity.getResources().getColor(R.color.sub_color));
                    activity.setViewBackgroundColor(activity.smileyEmojiButton, activity.getResources().getColor(R.color.child_color));
                    activity.hideNavs();
                    activity.showView(activity.emojisNav);
                    activity.showView(activity.smileyEmojisGrid);
                }

            } catch (Exception e) {
                Logger.log(e);
            }

        } else if (v == activity.blurButton) // Background blur
        {
            try {
                Analytics.trackEvent(activity.getActivity(), "Google Play Store", "Dashboard",
                        "Background Blur");

                activity.loadInterstitial();
                activity.refreshAd();
                activity.clearTextViewBackgrounds();
                activity.clearStickerFocus();
                activity.resetButtonBackgrounds();
                activity.hideNavs();

                // If blurBar is visible at this point, the navs are hidden again. Otherwise the
                // blur button gets the sub_color highlight and blurBar is shown after hideNavs.
                if (activity.blurBar.getVisibility() == View.VISIBLE) {
                    activity.hideNavs();
                } else {
                    activity.setViewBackgroundColor(activity.blurButton, activity.getResources().getColor(R.color.sub_color));
                    activity.hideNavs();
                    activity.showView(activity.blurBar);
                }
            } catch (Exception e) {
                Logger.log(e);
            }

        } else if (v == activity.textButton) // Add text
        {
            try {

                Analytics.trackEvent(activity.getActivity(), "Google Play Store", "Dashboard",
                        "Add Text");

                activity.loadInterstitial();
                activity.refreshAd();
                activity.clearTextViewBackgrounds();
                activity.clearStickerFocus();
                activity.resetButtonBackgrounds();
                activity.hideNavs();

                // showTextDialogIfAllowed decides whether the text dialog opens, after the same
                // clean-up as the other buttons.
                activity.showTextDialogIfAllowed();
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }


}
