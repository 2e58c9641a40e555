/*
 * Robolectric tests of FeaturedImageActivity, the paged browser of featured pictures that is
 * reached from DashActivity's background dialog. openFeatured taps through DashActivity, builds
 * the activity from the intent that DashActivity started for a result, and waits for the first
 * page of nine pictures. The tests share TestSupport's ImageServer and read its request log. They
 * also share the "Photo Shapes" folder under the public Pictures directory, where a used picture
 * is saved. They check the paging fields, the result intent, and the dialogs and toasts that
 * appear.
 */
package com.app.photoshapes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.android.objects.ImageData;
import com.sku.photo.shape.collage.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

import static com.app.photoshapes.TestSupport.click;
import static com.app.photoshapes.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeaturedTest {

    /**
     * The activity saves used pictures into this folder; the tests expect file names of the form
     * Featured_<id>_<id>.jpg and compare absolute paths against it.
     */
    private static File savedFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Shapes");
    }

    private static FeaturedImageActivity openFeatured(DashActivity dash) {
        dash.changeImageButton.performClick();
        click(dash.backgroundDialog, dash.getString(R.string.featured));
        // The Featured entry makes DashActivity start FeaturedImageActivity for a result; building
        // from that same intent keeps whatever extras DashActivity put on it.
        Intent intent = shadowOf(dash).getNextStartedActivityForResult().intent;
        final FeaturedImageActivity featured = Robolectric.buildActivity(FeaturedImageActivity.class, intent).setup().get();
        waitFor(() -> featured.photos.size() == 9 && featured.imageView09.getTag() != null);
        return featured;
    }

    @Test
    public void featuredPicturePagesPreviewsDownloadsAndGoesToTheCrop() throws Exception {
        final server.ImageServer server = TestSupport.server();
        DashActivity dash = TestSupport.launchDash();
        final FeaturedImageActivity featured = openFeatured(dash);
        // The server reports 12 pictures, so at nine per page there are two pages, 0 and 1.
        assertEquals(12, featured.totalCount);
        assertEquals("featured01", ((ImageData) featured.imageView01.getTag()).id);
        // Waits for nine /thumbnail hits and for the ninth view's drawable to be other than 48
        // pixels wide, so that page 0's images are in before paging on.
        waitFor(() -> Collections.frequency(server.requests, "/thumbnail") >= 9
                && featured.imageView09.getDrawable().getIntrinsicWidth() != 48);

        featured.nextFrame.performClick();
        // Page 1 of 12 holds indices 9 to 11: photos grows to 12, imageView01 shows photos.get(9),
        // and imageView04 is left untagged.
        waitFor(() -> featured.photos.size() == 12 && featured.imageView01.getTag() == featured.photos.get(9));
        assertEquals(1, featured.currentPage);
        assertEquals(null, featured.imageView04.getTag());

        featured.imageView01.performClick();
        // A plain tap only shows the long-press hint as a toast; the preview dialog needs a long
        // click.
        assertEquals(featured.getString(R.string.long_press_msg), ShadowToast.getTextOfLatestToast());
        featured.imageView01.performLongClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        click(preview, featured.getString(R.string.btn_Use));
        waitFor(featured::isFinishing);

        Intent result = shadowOf(featured).getResultIntent();
        // imageView01 on page 1 holds the tenth picture, id featured10, which gives the name
        // Featured_featured10_featured10.jpg.
        File saved = new File(savedFolder(), "Featured_featured10_featured10.jpg");
        assertEquals(saved.getAbsolutePath(), result.getStringExtra("image_url"));
        // The same byte length as the server's copy shows that the whole JPEG was written, not an
        // empty file.
        assertEquals(new File("stubs/server/images/featured10.jpg").length(), saved.length());

        Intent request = new Intent(dash, FeaturedImageActivity.class);
        // receiveResult finds the request code by comparing intents, so a fresh intent naming
        // FeaturedImageActivity reaches DashActivity's result handling.
        shadowOf(dash).receiveResult(request, Activity.RESULT_OK, result);
        Intent crop = shadowOf(dash).getNextStartedActivityForResult().intent;
        assertEquals(CropBGActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), crop.getStringExtra("image-path"));
    }

    @Test
    public void nextIsDimmedOnlyOnTheLastPageOfAKnownTotal() throws Exception {
        FeaturedImageActivity featured = openFeatured(TestSupport.launchDash());
        ImageView next = featured.findViewById(R.id.img_next);
        // PorterDuffColorFilter's equals compares colour and mode, so a filter built the same way
        // matches the one set on the next button.
        PorterDuffColorFilter dimmed = new PorterDuffColorFilter(Color.parseColor("#77777777"), PorterDuff.Mode.MULTIPLY);
        // A total of 0 counts as unknown, so the next button must stay undimmed.
        featured.totalCount = 0;
        featured.updatePageButtons();
        assertNotEquals(dimmed, next.getColorFilter());

        // nine pictures fill page 0 alone
        featured.totalCount = 9;
        featured.updatePageButtons();
        assertEquals(dimmed, next.getColorFilter());
        featured.nextFrame.performClick();
        assertEquals(0, featured.currentPage);
    }

    @Test
    public void aSavedPictureIsReturnedWithoutANewDownload() throws Exception {
        server.ImageServer server = TestSupport.server();
        DashActivity dash = TestSupport.launchDash();
        FeaturedImageActivity featured = openFeatured(dash);
        // An empty file with the expected name is enough for the activity to return it as an
        // already saved picture.
        savedFolder().mkdirs();
        File saved = new File(savedFolder(), "Featured_featured01_featured01.jpg");
        saved.createNewFile();
        // The /download count taken before the long press must be unchanged afterwards.
        int downloads = Collections.frequency(server.requests, "/download");

        featured.imageView01.performLongClick();
        click(ShadowDialog.getLatestDialog(), featured.getString(R.string.btn_Use));
        assertTrue(featured.isFinishing());
        assertEquals(saved.getAbsolutePath(), shadowOf(featured).getResultIntent().getStringExtra("image_url"));
        assertEquals(downloads, Collections.frequency(server.requests, "/download"));
    }

    @Test
    public void withoutNetworkTheConnectionDialogShows() throws Exception {
        TestSupport.server();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile and Wi-Fi are both reported as disconnected before the activity is built, so its
        // start-up check finds no network.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        FeaturedImageActivity featured = Robolectric.buildActivity(FeaturedImageActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestSupport.find(dialog.getWindow().getDecorView(), android.widget.TextView.class,
                v -> featured.getString(R.string.connection_not_available).contentEquals(v.getText())) != null);
        assertEquals(0, featured.photos.size());
    }

    @Test
    public void anEmptyPageStepsBackAndSaysNoImages() throws Exception {
        TestSupport.server();
        DashActivity dash = TestSupport.launchDash();
        FeaturedImageActivity featured = openFeatured(dash);
        byte[] past;
        // Offset 18 with count 9 is page 2 (2 × 9), which lies past the 12 pictures, so this is
        // the server's empty answer.
        try (InputStream in = new URL(featured.getString(R.string.server_url) + "images?offset=18&count=9").openStream()) {
            past = in.readAllBytes();
        }
        featured.currentPage = 2;
        // The handler is fed that body directly, with status 200 and no headers, while currentPage
        // is set to page 2.
        new ImagesResponseHandler(featured, 1).onSuccess(200, null, past);

        // An empty page steps back to page 1 and shows No_images_found, keeping the nine loaded
        // photos, the hidden noMediaText and the known total.
        assertEquals(1, featured.currentPage);
        assertEquals(featured.getString(R.string.No_images_found), ShadowToast.getTextOfLatestToast());
        assertEquals(9, featured.photos.size());
        assertFalse(featured.noMediaText.getVisibility() == View.VISIBLE);
        assertNotEquals(0, featured.totalCount);
    }
}
