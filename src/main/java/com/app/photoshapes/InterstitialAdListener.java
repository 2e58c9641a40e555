/*
 * Shows an interstitial as soon as it has loaded, and records analytics for displays and load
 * failures. Both callbacks read the AdActivity given at construction: its interstitialAd, and its
 * device info for failure labels. Each analytics call has its own try, so a tracking error never
 * stops the ad from being shown.
 */
package com.app.photoshapes;

import com.android.analytics.Analytics;
import com.android.util.Logger;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final AdActivity adHost;

    InterstitialAdListener(AdActivity adHost) {
        this.adHost = adHost;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        try {
            // The display event is tracked before interstitialAd.show() is called, and only when
            // interstitialAd.isLoaded() is true.
            if (this.adHost.interstitialAd.isLoaded()) {

                try {
                    Analytics.trackEvent(this.adHost.getActivity(),
                            "Google Play Store", "Admob Ad", "Interstitial Add Displayed");
                } catch (Exception e) {
                    Logger.log(e);
                }

                this.adHost.interstitialAd.show();
            }

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        try {
            // The device info is appended directly to the label text with no separator between
            // them.
            Analytics.trackEvent(this.adHost.getActivity(),
                    "Google Play Store", "Admob Ad", "Interstitial Failed To ReceiveAd" + this.adHost.getDeviceInfo());
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
