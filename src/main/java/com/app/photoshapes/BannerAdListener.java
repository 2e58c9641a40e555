/*
 * Reacts to banner ad lifecycle events from the ads SDK by updating the owning AdActivity and
 * recording analytics events. A successful load sets adLoaded, records a display event and
 * reschedules refreshRunnable on the owner's handler. A failed load clears adLoaded, destroys and
 * hides the banner view, and records the failure with device info. Errors inside each handler's
 * try block are logged rather than thrown.
 */
package com.app.photoshapes;

import com.android.analytics.Analytics;
import com.android.util.Logger;

class BannerAdListener extends com.google.android.gms.ads.AdListener {
    final AdActivity owner;

    BannerAdListener(AdActivity owner) {
        super();
        this.owner = owner;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        try {
            this.owner.adLoaded = true;
            Analytics.trackEvent(this.owner.getActivity(), "Google Play Store", "Admob Ad", "Banner Add Displayed");
            // Removing before posting keeps at most one refresh pending, so repeated loads restart
            // the 3000 ms delay instead of stacking callbacks.
            this.owner.handler.removeCallbacks(this.owner.refreshRunnable);
            this.owner.handler.postDelayed(this.owner.refreshRunnable, 3000L);
        }
        catch(Exception e) {
            Logger.logException(e);
        }
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        try {
            this.owner.adLoaded = false;
            try {
                // This inner try keeps a failure while destroying or hiding the view from skipping
                // the analytics event below.
                if(this.owner.adView != null) {
                    this.owner.adView.destroy();
                    this.owner.hideBannerAd();
                }
            }
            catch(Exception e) {
                Logger.logException(e);
            }

            // The getDeviceInfo result is appended directly to the label text, with no separator.
            Analytics.trackEvent(this.owner.getActivity(), "Google Play Store", "Admob Ad", "Banner Failed To ReceiveAd" + this.owner.getDeviceInfo());
        }
        catch(Exception e) {
            Logger.logException(e);
        }
    }

    public void onAdClicked() {
        super.onAdClicked();
        try {
            Analytics.trackEvent(this.owner.getActivity(), "Google Play Store", "Admob Ad", "Banner Add Clicked");
        }
        catch(Exception e) {
            Logger.logException(e);
        }
    }

    public void onAdOpened() {
        super.onAdOpened();
    }

    public void onAdClosed() {
        super.onAdClosed();
    }
}
