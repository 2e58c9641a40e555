/*
 * Helpers shared by the tests and LaunchApp. server starts one ImageServer for the whole JVM.
 * launchDash calls it and grantStorage before building DashActivity and waiting for its main
 * bitmap. waitFor drives Robolectric's main looper by hand so that results posted from background
 * threads get run. find and click locate texts by walking the view tree depth first.
 */
package com.app.photoshapes;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import server.ImageServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and LaunchApp: the server stand-in, waiting on the main looper, permissions. */
public class TestSupport {
    /**
     * This field is static and never stopped, so every test class in the run shares one server and
     * one growing request log.
     */
    private static ImageServer server;

    /** The server stand-in on the port of the server_url setting, started once for the whole run. */
    public static synchronized ImageServer server() throws Exception {
        // This runs under the class lock, so only one call can start a server and bind the port.
        if (server == null) {
            server = new ImageServer(new File("stubs/server/images"), ImageServer.PORT);
            server.start();
        }
        return server;
    }

    /** Runs the main looper, letting background work post back, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is fifteen seconds of wall-clock time; after that the test fails with an
        // AssertionError.
        long end = System.currentTimeMillis() + 15000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idleFor advances the looper clock by 200 ms and runs whatever falls due, delayed
            // tasks included; the short real sleep gives background threads time to post.
            looper.idleFor(java.time.Duration.ofMillis(200));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs work queued with its last change; click's
        // waitFor(() -> true) relies on this single pass.
        looper.idleFor(java.time.Duration.ofMillis(200));
    }

    /** DashActivity started as the launcher starts it, its default picture shown. */
    public static DashActivity launchDash() throws Exception {
        server();
        grantStorage();
        final DashActivity activity = Robolectric.buildActivity(DashActivity.class).setup().get();
        waitFor(() -> activity.mainBitmap != null);
        return activity;
    }

    /** A copy of one of the server's pictures, a real 480x480 JPEG, as a camera or gallery would leave. */
    public static File pictureFile() throws Exception {
        File file = File.createTempFile("picked", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        // REPLACE_EXISTING is needed because createTempFile has already created the file, and a
        // plain copy would throw FileAlreadyExistsException.
        Files.copy(new File("stubs/server/images/featured01.jpg").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** The first view under root, depth first, of the given type that the test accepts. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // The root itself is tested first, so it can be the result.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button of the dialog that carries the given text. */
    public static void click(Dialog dialog, String text) {
        // Buttons are TextViews, so this taps the first view whose text equals the label, which
        // could be a title with the same text; with no match it throws NullPointerException.
        find(dialog.getWindow().getDecorView(), TextView.class, v -> text.contentEquals(v.getText())).performClick();
        waitFor(() -> true);
    }

    public static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        // After this, Robolectric's shadow application reports both permissions as granted to
        // checkSelfPermission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
