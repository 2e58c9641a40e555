/*
 * Robolectric tests of the two crop screens. CropBGActivity crops the dashboard background to
 * fixed ratios; CropAddPhotoActivity fits a photo into a shape, filters and colors it, and merges
 * it. The helpers drive the real DashActivity flow to start each screen, so the tests check both
 * the request intent and what the dashboard does with the result. The merge is asynchronous and
 * ends by showing addPhotoDialog, so the tests wait on that dialog before choosing Use or Discard.
 */
package com.app.photoshapes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.hlistview.widget.HListView;
import com.sku.photo.shape.collage.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static com.app.photoshapes.TestSupport.click;
import static com.app.photoshapes.TestSupport.find;
import static com.app.photoshapes.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /**
     * Presses the done item through the toolbar menu; callers wait on their own conditions
     * afterwards, since this always-true wait checks nothing.
     */
    private static void done(Activity activity) {
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
        waitFor(() -> true);
    }

    /**
     * Assumes the HListView's first child is a LinearLayout holding the items in order, so
     * position indexes that row's children directly.
     */
    private static View item(HListView list, int position) {
        return ((LinearLayout) list.getChildAt(0)).getChildAt(position);
    }

    /** The add-photo flow of DashActivity through the camera up to a loaded CropAddPhotoActivity, with its request. */
    private static CropAddPhotoActivity openAddPhoto(DashActivity dash, Intent[] request) throws Exception {
        // Camera path: the change-photo button opens backgroundDialog, and its camera entry must
        // start a capture whose EXTRA_OUTPUT is a file URI.
        dash.changePhotoButton.performClick();
        click(dash.backgroundDialog, dash.getString(R.string.camera));
        Intent capture = shadowOf(dash).getNextStartedActivityForResult().intent;
        File output = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Writes the test picture to the capture's output file before reporting RESULT_OK, so the
        // dashboard finds a real file at that path.
        Files.copy(TestSupport.pictureFile().toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(dash).receiveResult(capture, Activity.RESULT_OK, null);
        // The dashboard must then start CropAddPhotoActivity for a result, with image-path equal
        // to that file's absolute path; request[0] keeps the intent for a later receiveResult.
        request[0] = shadowOf(dash).getNextStartedActivityForResult().intent;
        assertEquals(CropAddPhotoActivity.class.getName(), request[0].getComponent().getClassName());
        assertEquals(output.getAbsolutePath(), request[0].getStringExtra("image-path"));
        final CropAddPhotoActivity crop = Robolectric.buildActivity(CropAddPhotoActivity.class, request[0]).setup().get();
        // The screen is ready once the picture has loaded and the shape list holds 48 templates.
        waitFor(() -> crop.sourceBitmap != null && crop.templateList.getAdapter().getCount() == 48);
        return crop;
    }

    /**
     * The test treats addPhotoDialog showing as the end of the merge that done starts.
     */
    private static CropAddPhotoActivity merge(final CropAddPhotoActivity crop) {
        done(crop);
        waitFor(() -> crop.addPhotoDialog != null && crop.addPhotoDialog.isShowing());
        return crop;
    }

    @Test
    public void backgroundCropAppliesEachRatioAndHandsTheCropToTheDashboard() throws Exception {
        DashActivity dash = TestSupport.launchDash();
        File picture = TestSupport.pictureFile();
        dash.cropBackground(picture.getAbsolutePath());
        Intent request = shadowOf(dash).getNextStartedActivityForResult().intent;

        final CropBGActivity crop = Robolectric.buildActivity(CropBGActivity.class, request).setup().get();
        waitFor(() -> crop.cachedBitmap != null);
        // Expected sizes, in the same order as buttons: 4:3 gives 480 by 360 and 16:9 gives 480 by
        // 270, so every ratio fits within 480 by 480, and free and 1:1 both fill it.
        int[][] expected = {{480, 360}, {480, 270}, {360, 480}, {270, 480}, {480, 480}, {480, 480}};
        View[] buttons = {crop.crop43Btn, crop.crop169Btn, crop.crop34Btn, crop.crop916Btn, crop.freeCropBtn, crop.crop11Btn};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Bitmap cropped = crop.cropImageView.getCroppedImage();
            assertEquals(expected[i][0], cropped.getWidth());
            assertEquals(expected[i][1], cropped.getHeight());
        }
        // Leaves 9:16 selected, so the returned crop has that ratio.
        crop.crop916Btn.performClick();
        done(crop);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        // The dashboard must load the crop as mainBitmap, with width equal to height times 9/16
        // within 1 for integer division; for example, height 480 gives width 270.
        shadowOf(dash).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(dash.mainBitmap.getHeight() * 9 / 16, dash.mainBitmap.getWidth(), 1);
    }

    @Test
    public void backgroundCropWithoutStorageOnlyAsks() throws Exception {
        // Starts CropBGActivity from a bare intent with image-path and no dashboard. A ratio tap
        // must then request a permission, and the crop keeps height 480.
        Intent request = new Intent().putExtra("image-path", TestSupport.pictureFile().getAbsolutePath());
        final CropBGActivity crop = Robolectric.buildActivity(CropBGActivity.class, request).setup().get();
        waitFor(() -> crop.cachedBitmap != null);
        crop.crop169Btn.performClick();
        assertNotNull(shadowOf(crop).getLastRequestedPermission());
        assertEquals(480, crop.cropImageView.getCroppedImage().getHeight());
    }

    @Test
    public void photoInAShapeBecomesADashboardSticker() throws Exception {
        DashActivity dash = TestSupport.launchDash();
        Intent[] request = new Intent[1];
        final CropAddPhotoActivity crop = openAddPhoto(dash, request);
        // Shapes are the panel shown first.
        assertEquals(View.VISIBLE, crop.templateContainer.getVisibility());

        crop.filterText.performClick();
        // Opening filters fills 64 effects and an emptyStrings array of the same length; the test
        // waits for both before touching either list.
        waitFor(() -> crop.effectsList.getAdapter().getCount() == 64 && crop.emptyStrings.length == 64);

        // Template 1 must give a mask 300 pixels wide, which also fixes the merged size asserted
        // below.
        item(crop.templateList, 1).performClick();
        assertEquals(300, crop.maskBitmap.getWidth());

        float x = crop.translateX;
        // A one-finger move from (100,100) to (130,110) must add exactly 30 to translateX through
        // DragListener.
        TestSupport.touch(crop.cropImage, MotionEvent.ACTION_DOWN, 100, 100);
        TestSupport.touch(crop.cropImage, MotionEvent.ACTION_MOVE, 130, 110);
        assertEquals(x + 30, crop.translateX, 0.01);
        // Builds a two-pointer gesture by hand. Pointer 1 goes down at (200,100), to the right of
        // pointer 0, and then moves to (100,200), directly below it, so the line between them
        // turns by 90 degrees.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 100;
        at[0].y = 100;
        at[1].x = 200;
        at[1].y = 100;
        // The action combines ACTION_POINTER_DOWN with pointer index 1 shifted into the index
        // bits, as MotionEvent encodes it.
        crop.cropImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[1].x = 100;
        at[1].y = 200;
        float rotation = crop.rotation;
        crop.cropImage.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // RotateListener adds the detector's angle, so rotation must grow by 90 within 0.01.
        assertEquals(rotation + 90, crop.rotation, 0.01);

        merge(crop);
        // Use must finish the screen and leave a 300 by 300 merged bitmap in MyApplication.
        click(crop.addPhotoDialog, crop.getString(R.string.btn_Use));
        assertTrue(crop.isFinishing());
        Bitmap merged = ((MyApplication) crop.getApplication()).getBitmap();
        assertEquals(300, merged.getWidth());
        assertEquals(300, merged.getHeight());

        // The dashboard turns that bitmap into exactly one sticker and then clears the
        // application's bitmap, so it is handed over only once.
        shadowOf(dash).receiveResult(request[0], Activity.RESULT_OK, null);
        assertEquals(1, dash.stickerViews.size());
        assertNull(((MyApplication) dash.getApplication()).getBitmap());
    }

    @Test
    public void filterChangesThePhotoUndoRestoresAndDiscardLeaves() throws Exception {
        DashActivity dash = TestSupport.launchDash();
        final CropAddPhotoActivity crop = openAddPhoto(dash, new Intent[1]);
        crop.filterText.performClick();
        waitFor(() -> crop.effectsList.getAdapter().getCount() == 64 && crop.emptyStrings.length == 64);
        // Effect 5 is applied asynchronously; resultBitmap must differ from sourceBitmap and be
        // the very object cropImage shows.
        item(crop.effectsList, 5).performClick();
        waitFor(() -> crop.resultBitmap != null);
        assertFalse(crop.resultBitmap.sameAs(crop.sourceBitmap));
        assertTrue(crop.resultBitmap == ((BitmapDrawable) crop.cropImage.getDrawable()).getBitmap());

        crop.colorText.performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Picks the swatch by its content description and confirms; borderColor stores that value
        // with a leading #.
        find(picker.getWindow().getDecorView(), View.class, v -> "ff00ff00".contentEquals("" + v.getContentDescription())).performClick();
        click(picker, crop.getString(R.string.btn_ok));
        assertEquals("#ff00ff00", crop.borderColor);
        // Choosing template 2 after the color change gives a second edit to undo.
        item(crop.templateList, 2).performClick();
        Bitmap third = crop.maskBitmap;

        // One undo must bring back both the #FFFFFF border and the fill_shape_01_t mask, not just
        // drop template 2.
        crop.undoText.performClick();
        assertEquals("#FFFFFF", crop.borderColor);
        assertFalse(third.sameAs(crop.maskBitmap));
        assertTrue(crop.maskBitmap.sameAs(android.graphics.BitmapFactory.decodeResource(crop.getResources(), R.drawable.fill_shape_01_t)));

        merge(crop);
        // Discard must finish with RESULT_CANCELED, so the dashboard gets no sticker.
        click(crop.addPhotoDialog, crop.getString(R.string.btn_Discard));
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }
}
