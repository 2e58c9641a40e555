/*
 * Checks DashActivity's start-up against the ImageServer, and how Utils.daysBetween counts days,
 * including across a daylight-saving change.
 */
package com.app.photoshapes;

import android.graphics.drawable.BitmapDrawable;

import com.android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheDefaultPictureAndAsksTheServerForAppData() throws Exception {
        final server.ImageServer server = TestSupport.server();
        // The server and its log outlive single tests, so the log is cleared first; otherwise an
        // earlier /appdata hit would end the wait at once.
        server.requests.clear();
        DashActivity activity = TestSupport.launchDash();
        TestSupport.waitFor(() -> server.requests.contains("/appdata"));

        // the bundled 600x400 picture, scaled to the width of the root layout
        assertEquals(activity.rootLayout.getMeasuredWidth(), activity.mainBitmap.getWidth());
        // The height must be 2/3 of the width, within 1 pixel for rounding: a 1000-wide root gives
        // 666 by integer division, while the bitmap may be 667 high.
        assertEquals(activity.mainBitmap.getWidth() * 2 / 3, activity.mainBitmap.getHeight(), 1);
        // The view shows processedBitmap itself, the very same object.
        assertSame(activity.processedBitmap, ((BitmapDrawable) activity.mainImageView.getDrawable()).getBitmap());
        assertEquals(1, (int) Utils.getIntPreference(activity, "rateus_count", 0));
    }

    @Test
    public void weeklyRefreshNeedsMoreThanSevenDays() {
        assertEquals(8, Utils.daysBetween(Utils.convertDateFormat("01-01-2016", "dd-MM-yyyy", "yyyy-MM-dd"),
                Utils.convertDateFormat("09-01-2016", "dd-MM-yyyy", "yyyy-MM-dd")));
        assertTrue(Utils.daysBetween("2016-01-01", "2016-01-08") == 7);
        assertEquals(-2, Utils.daysBetween("2016-01-03", "2016-01-01"));
        // Unparseable input gives 0.
        assertEquals(0, Utils.daysBetween("bad", "2016-01-01"));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // That date has a 23-hour day in that zone, and daysBetween must still count it as one
        // day.
        try {
            // the clocks go forward there on 13 March 2016
            assertEquals(1, Utils.daysBetween("2016-03-13", "2016-03-14"));
        } finally {
            // The default zone is global to the JVM, so it is restored for the tests that follow.
            TimeZone.setDefault(zone);
        }
    }
}
