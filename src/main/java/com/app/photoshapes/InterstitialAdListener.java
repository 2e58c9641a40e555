package com.app.photoshapes;

import com.android.analytics.Analytics;
import com.android.util.Logger;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final AdActivity adHost;

    InterstitialAdListener(AdActivity adHost) {
        this.adHost = adHost;
    }

    @Override
    public void a() {
        super.a();

        try {
            // The display event is tracked before interstitialAd.b() is called, and only when
            // interstitialAd.a() is true.
            if (this.adHost.interstitialAd.a()) {

                try {
                    Analytics.trackEvent(this.adHost.getActivity(),
                            "Google Play Store", "Admob Ad", "Interstitial Add Displayed");
                } catch (Exception e) {
                    Logger.log(e);
                }

                this.adHost.interstitialAd.b();
            }

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);

        try {
            // The label is built from getDeviceInfo() appended with no separator. errorCode is not
            // included in it.
            Analytics.trackEvent(this.adHost.getActivity(),
                    "Google Play Store", "Admob Ad", "Interstitial Failed To ReceiveAd" + this.adHost.getDeviceInfo());
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
