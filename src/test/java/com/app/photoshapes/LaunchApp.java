/*
 * Runs DashActivity under Robolectric with TestSupport's ImageServer and prints its view tree.
 * launch waits for the main bitmap and the /appdata request. print then walks the decor view depth
 * first, one line per visible view.
 */
package com.app.photoshapes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches DashActivity through MyApplication with the server stand-in running, waits for its
 * start-up work and prints what the screen shows. Run with `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        final server.ImageServer server = TestSupport.server();
        // Built directly rather than through TestSupport.launchDash, so storage permissions are
        // not granted first.
        final DashActivity activity = Robolectric.buildActivity(DashActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.mainBitmap != null && server.requests.contains("/appdata"));
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // An INVISIBLE or GONE view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // View.NO_ID is -1, so only views that have an id look up a resource entry name.
        if (view.getId() > 0) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // This is the laid-out size in pixels, which is 0x0 for a view that has not been laid out.
        line.append(" ").append(view.getWidth()).append("x").append(view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append("\"");
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" image ").append(((ImageView) view).getDrawable().getIntrinsicWidth()).append("x")
                    .append(((ImageView) view).getDrawable().getIntrinsicHeight());
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
