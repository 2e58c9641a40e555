/*
 * Robolectric tests of DashActivity's ad state, read through its fields and the Tracker log tag.
 */
package com.app.photoshapes;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * True if any line logged under Tracker contains the label anywhere, so a prefix matches
     * longer messages.
     */
    private static boolean tracked(String label) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            if (item.msg.contains(label)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bannerFailureHidesTheBannerAndIsTracked() throws Exception {
        // Right after launch the banner is expected to have failed already: adView is null,
        // adLayout is GONE and empty, and adLoaded is false.
        DashActivity activity = TestSupport.launchDash();

        assertNull(activity.adView);
        assertEquals(View.GONE, activity.adLayout.getVisibility());
        assertEquals(0, activity.adLayout.getChildCount());
        assertFalse(activity.adLoaded);
        assertTrue(tracked("Banner Failed To ReceiveAd:1-"));
    }

    @Test
    public void everyEleventhCallRequestsAnInterstitial() throws Exception {
        DashActivity activity = TestSupport.launchDash();
        for (int i = 0; i < 10; i++) {
            activity.loadInterstitial();
        }
        assertNull(activity.interstitialAd);

        activity.loadInterstitial();
        assertTrue(activity.interstitialAd != null);
        TestSupport.waitFor(() -> tracked("Interstitial Failed To ReceiveAd"));

        Object first = activity.interstitialAd;
        for (int i = 0; i < 11; i++) {
            activity.loadInterstitial();
        }
        assertNotSame(first, activity.interstitialAd);
    }
}
