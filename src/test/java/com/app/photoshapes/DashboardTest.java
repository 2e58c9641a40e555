/*
 * Robolectric tests of the dashboard, DashActivity. They drive it through its public view fields,
 * toolbar menu ids and dialogs, and check started intents, toasts, permissions and dialogs through
 * Robolectric shadows. Most tests start from TestSupport.launchDash; the first builds the activity
 * directly to reach the permission path. Results from other screens are fed back with
 * receiveResult on the same intent the dashboard started. Asynchronous work is awaited with
 * waitFor conditions, and only the back-press test moves the main looper clock.
 */
package com.app.photoshapes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.sticker.StickerView;
import com.android.util.BitmapUtils;
import com.android.util.Utils;
import com.sku.photo.shape.collage.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import static com.app.photoshapes.TestSupport.click;
import static com.app.photoshapes.TestSupport.find;
import static com.app.photoshapes.TestSupport.touch;
import static com.app.photoshapes.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Runs a toolbar item by id as a tap would, then makes one always-true waitFor call before
     * returning, leaving the real waiting to callers.
     */
    private static void menu(DashActivity activity, int id) {
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        waitFor(() -> true);
    }

    @Test
    public void withoutStorageAToolAsksThenShowsTheSettingsDialog() throws Exception {
        TestSupport.server();
        // Built directly rather than through launchDash. The first tool tap must then request
        // write and read storage, in that order, and must not open backgroundDialog.
        DashActivity activity = Robolectric.buildActivity(DashActivity.class).setup().get();

        activity.changeImageButton.performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(activity.backgroundDialog);

        // A second tool tap shows a dialog whose allow button must open the app-details Settings
        // screen for this package, matched through the data URI's scheme-specific part.
        activity.textButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, activity.getString(R.string.btn_allow));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void galleryPictureGoesToTheBackgroundCrop() throws Exception {
        DashActivity activity = TestSupport.launchDash();
        activity.changeImageButton.performClick();
        // The gallery entry must start ACTION_PICK for a result, and that intent is reused below
        // to return two different picks.
        click(activity.backgroundDialog, activity.getString(R.string.gallery));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = TestSupport.pictureFile();
        // A file URI result must go straight to CropBGActivity, with image-path equal to the
        // file's absolute path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropBGActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), crop.getStringExtra("image-path"));

        // a later pick whose path is not found does not crop the earlier picture again
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The earlier crop request was already taken from the queue above, so null here proves no
        // new start happened; the toast shows the pick was rejected.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.Picture_not_exist_in_memory_card), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperButtonsOpenTheStoreOrThePickerOfTheirApp() throws Exception {
        DashActivity activity = TestSupport.launchDash();
        activity.changeImageButton.performClick();
        // With no matching app installed, the nature entry must open a market details URI instead
        // of a picker.
        click(activity.backgroundDialog, activity.getString(R.string.nature));
        assertEquals(Uri.parse("market://details?id=com.example.naturewallpapers"),
                shadowOf(activity).getNextStartedActivity().getData());

        ComponentName picker = new ComponentName("com.example.beachwallpapers", "com.example.beachwallpapers.Pick");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(picker, filter);
        activity.changeImageButton.performClick();
        click(activity.backgroundDialog, activity.getString(R.string.beach));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("com.example.beachwallpapers", pick.getPackage());
    }

    @Test
    public void emojiCategoriesListTheirAssetsAndATapSetsThePicture() throws Exception {
        final DashActivity activity = TestSupport.launchDash();
        Bitmap before = activity.mainBitmap;
        activity.stickersButton.performClick();
        // Category folder names in tab order; each tab's grid must list the files under assets
        // emoji/<name>.
        String[] categories = {"smiley", "nature", "symbols", "places", "objects"};
        View[] tabs = {activity.smileyEmojiButton, activity.natureEmojiButton, activity.symbolsEmojiButton,
                activity.placesEmojiButton, activity.objectsEmojiButton};
        final GridView[] grids = {activity.smileyEmojisGrid, activity.natureEmojisGrid, activity.symbolsEmojisGrid,
                activity.placesEmojisGrid, activity.objectsEmojisGrid};
        for (int i = 0; i < 5; i++) {
            tabs[i].performClick();
            final GridView grid = grids[i];
            // Grids fill asynchronously, so each tab waits for an adapter and a visible grid
            // before reading items.
            waitFor(() -> grid.getAdapter() != null && grid.getVisibility() == View.VISIBLE);
            // Compares the first three adapter items, in order, with AssetManager.list for that
            // folder; the count check then pins each category at exactly three.
            assertArrayEquals(activity.getAssets().list("emoji/" + categories[i]),
                    new String[]{(String) grid.getAdapter().getItem(0), (String) grid.getAdapter().getItem(1),
                            (String) grid.getAdapter().getItem(2)});
            assertEquals(3, grid.getAdapter().getCount());
        }

        // A tap on the first objects emoji must replace mainBitmap with a square bitmap and, once
        // pending work runs, hide emojisNav.
        grids[4].performItemClick(null, 0, 0);
        assertNotEquals(before, activity.mainBitmap);
        assertEquals(activity.mainBitmap.getWidth(), activity.mainBitmap.getHeight());
        waitFor(() -> activity.emojisNav.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void textIsAddedStyledAndRemoved() throws Exception {
        final DashActivity activity = TestSupport.launchDash();
        activity.textButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Whitespace-only input must be rejected with the text_empty toast and add nothing to
        // textViews.
        find(dialog.getWindow().getDecorView(), EditText.class, v -> true).setText("   ");
        click(dialog, activity.getString(R.string.btn_ok));
        assertEquals(activity.getString(R.string.text_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.textViews.size());

        activity.textButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Hello must become textPreview, attached to rootLayout and counted once in stickerCount.
        find(dialog.getWindow().getDecorView(), EditText.class, v -> true).setText("Hello");
        click(dialog, activity.getString(R.string.btn_ok));
        final TextView text = activity.textPreview;
        assertEquals("Hello", text.getText().toString());
        assertEquals(activity.rootLayout, text.getParent());
        assertEquals(1, activity.stickerCount);

        // The font strip fills asynchronously to two views, the first tagged DejaVuSerif.ttf.
        waitFor(() -> activity.fontsLayout.getChildCount() == 2);
        View serif = activity.fontsLayout.getChildAt(0);
        assertEquals("DejaVuSerif.ttf", serif.getTag());
        // The tap is expected to reach FontApplyTask, which loads fonts/ plus the tag off the UI
        // thread; hence the wait, and the shadow reports that asset path as the family name.
        serif.performClick();
        waitFor(() -> text.getTypeface() == activity.currentTypeface);
        assertEquals("fonts/DejaVuSerif.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());

        activity.textColorButton.performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Chooses the swatch described as ffff0000 and confirms; the text color must then equal
        // Color.RED.
        find(picker.getWindow().getDecorView(), View.class, v -> "ffff0000".contentEquals("" + v.getContentDescription())).performClick();
        click(picker, activity.getString(R.string.btn_ok));
        assertEquals(Color.RED, text.getCurrentTextColor());

        // Plus then minus must change the text size by 3 and back, within 0.01.
        float size = text.getTextSize();
        activity.textPlusButton.performClick();
        assertEquals(size + 3, text.getTextSize(), 0.01);
        activity.textMinusButton.performClick();
        assertEquals(size, text.getTextSize(), 0.01);

        // A drag from (10,10) to (40,30) must move the text by its deltas as translations: 30 in x
        // and 20 in y.
        touch(text, MotionEvent.ACTION_DOWN, 10, 10);
        touch(text, MotionEvent.ACTION_MOVE, 40, 30);
        assertEquals(30, text.getTranslationX(), 0.01);
        assertEquals(20, text.getTranslationY(), 0.01);

        // Remove must hide the view with GONE and bring stickerCount back to 0.
        activity.textRemoveButton.performClick();
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(0, activity.stickerCount);
    }

    @Test
    public void blurBarReblursTheMainPictureByItsValue() throws Exception {
        DashActivity activity = TestSupport.launchDash();
        activity.blurButton.performClick();
        android.widget.SeekBar seek = activity.findViewById(R.id.blur_seek);
        // Calls onStopTrackingTouch directly after setProgress, as a finished drag would, since
        // that is where the listener is expected to apply the value.
        seek.setProgress(4);
        activity.blurSeekListener.onStopTrackingTouch(seek);

        // Value 4 becomes imageSampleSize. processedBitmap must match BitmapUtils.decodeSampled of
        // mainBitmap at 4, differ from mainBitmap, and be what mainImageView shows.
        assertEquals(4, activity.imageSampleSize);
        assertTrue(activity.processedBitmap.sameAs(BitmapUtils.decodeSampled(activity, activity.mainBitmap, 4)));
        assertFalse(activity.processedBitmap.sameAs(activity.mainBitmap));
        assertEquals(activity.processedBitmap, ((android.graphics.drawable.BitmapDrawable) activity.mainImageView.getDrawable()).getBitmap());
    }

    @Test
    public void saveWritesAPngAndStickersFlipAndDelete() throws Exception {
        final DashActivity activity = TestSupport.launchDash();
        // Save opens shareDialog, in which the share_facebook view starts GONE; the Save button
        // must then show the saved_success toast.
        menu(activity, R.id.save_image_btn);
        waitFor(() -> activity.shareDialog != null && activity.shareDialog.isShowing());
        assertEquals(View.GONE, activity.shareDialog.getCustomView().findViewById(R.id.share_facebook).getVisibility());
        click(activity.shareDialog, activity.getString(R.string.btn_Save));
        assertEquals(activity.getString(R.string.saved_success), ShadowToast.getTextOfLatestToast());
        // Looks in the Photo Shapes folder under the public Pictures directory; one save must
        // leave exactly one .png there.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Shapes").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // Reopens the dialog for each share button; after each tap the private progressDialog,
        // read by reflection, must not be showing.
        for (int share : new int[]{R.id.share_facebook, R.id.share_whatup, R.id.share_instagram}) {
            menu(activity, R.id.save_image_btn);
            waitFor(() -> activity.shareDialog.isShowing());
            activity.shareDialog.getCustomView().findViewById(share).performClick();
            assertFalse(((Dialog) ReflectionHelpers.getField(activity, "progressDialog")).isShowing());
        }

        // cropAddPhoto starts the shape crop. The test skips that screen by putting a 100 by 100
        // bitmap into MyApplication and reporting RESULT_OK, which must add one sticker.
        activity.cropAddPhoto(TestSupport.pictureFile().getAbsolutePath());
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        ((MyApplication) activity.getApplication()).setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(1, activity.stickerViews.size());
        StickerView sticker = activity.stickerViews.get(0);
        // Focus is set by hand before touching the sticker's corners.
        sticker.setFocusable(true);
        android.graphics.Rect content = sticker.getContentRect();
        // A press at the content's top-right corner must set the private flipped field. A press at
        // its top-left must remove the sticker from stickerViews and from its parent.
        touch(sticker, MotionEvent.ACTION_DOWN, content.right, content.top);
        assertTrue((Boolean) ReflectionHelpers.getField(sticker, "flipped"));
        touch(sticker, MotionEvent.ACTION_DOWN, content.left, content.top);
        assertEquals(0, activity.stickerViews.size());
        assertNull(sticker.getParent());
    }

    @Test
    public void resetClearsTheEditsAndTheMenuStartsItsIntents() throws Exception {
        DashActivity activity = TestSupport.launchDash();
        activity.textButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class, v -> true).setText("Hi");
        click(dialog, activity.getString(R.string.btn_ok));
        TextView text = activity.textPreview;
        // Adds one text and one bitmap sticker, so reset has both kinds to clear.
        activity.addStickerFromBitmap(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        // Reset must empty textViews and stickerViews, zero stickerCount and detach the earlier
        // preview from its parent.
        menu(activity, R.id.reset_image_btn);
        assertEquals(0, activity.textViews.size());
        assertEquals(0, activity.stickerViews.size());
        assertEquals(0, activity.stickerCount);
        assertNull(text.getParent());

        // Rate us must open this package's market details page and store -1 under rateus_count.
        menu(activity, R.id.btn_rate_us);
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(-1, (int) Utils.getIntPreference(activity, "rateus_count", 0));
        // Tell a friend must start a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT.
        menu(activity, R.id.tell_a_friend_btn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // More apps must open a market search URI, and feedback must start ACTION_SENDTO.
        menu(activity, R.id.more_apps_btn);
        assertEquals("market://search?q=pub:SKU", shadowOf(activity).getNextStartedActivity().getDataString());
        menu(activity, R.id.feedback_btn);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backClosesPanelsThenNeedsASecondPressOrOffersRating() throws Exception {
        final DashActivity activity = TestSupport.launchDash();
        // Lets 5 seconds of main-looper time pass first, so work posted with delays up to that has
        // run before any back press.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.blurButton.performClick();
        waitFor(() -> activity.blurBar.getVisibility() == View.VISIBLE);
        // The first back must only close the open blur bar and leave the activity running.
        activity.onBackPressed();
        waitFor(() -> activity.blurBar.getVisibility() == View.INVISIBLE);
        assertFalse(activity.isFinishing());

        // The next back shows exit_msg and stays open; a second press right after it must finish.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Moves the clock another 5 seconds before building a second activity, so the earlier
        // presses no longer count as recent.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        DashActivity again = Robolectric.buildActivity(DashActivity.class).setup().get();
        // With rateus_count at 7, two backs must show a rating dialog instead of finishing, and
        // the count must be reset to 0.
        Utils.setIntPreference(again, "rateus_count", 7);
        again.onBackPressed();
        again.onBackPressed();
        assertFalse(again.isFinishing());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(0, (int) Utils.getIntPreference(again, "rateus_count", 0));
        // The count is set to 3 before remind later, so the 0 read afterwards shows that remind
        // later writes it again before finishing.
        Utils.setIntPreference(again, "rateus_count", 3);
        click(rate, again.getString(R.string.btn_remind_later));
        assertEquals(0, (int) Utils.getIntPreference(again, "rateus_count", 0));
        assertTrue(again.isFinishing());
    }
}
