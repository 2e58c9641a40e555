/*
 * Runs the main editing screen. It lays out a photo view with tool tabs, text and font panels,
 * emoji panels and a blur slider, and routes taps through listener objects that call back into the
 * methods here. Images arrive from the camera, the gallery or a featured-image screen, and the
 * chosen file goes to one of two crop screens. The crop result comes back through a bitmap slot on
 * MyApplication and becomes either the main image or a new StickerView over it. Shared fields such
 * as photoFile, isAddPhoto and the sticker and text-view lists connect these steps, so isAddPhoto
 * must be set before a source is opened. Back presses close open panels first, then need a
 * confirmed second press, and may show a rating prompt driven by a counter stored in preferences.
 */
package com.app.photoshapes;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.analytics.Analytics;
import com.android.util.BackPressHelper;
import com.android.util.BitmapUtils;
import com.android.util.CrashHandler;
import com.android.util.FileUtils;
import com.android.util.ImageUtils;
import com.android.util.Logger;
import com.android.util.ScreenUtils;
import com.android.util.UriUtils;
import com.android.util.Utils;
import com.android.sticker.StickerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sku.photo.shape.collage.maker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * getActivity(), tag and handler are not declared here and are inherited through AdActivity, as
 * are setAdEnabled and initAdView used in onCreate.
 */
public class DashActivity extends com.app.photoshapes.AdActivity {

    private Toolbar toolbar;
    public HorizontalScrollView fontsNav;
    LinearLayout textNav;
    LinearLayout fontsLayout;
    ImageView textColorButton;
    ImageView textTypeButton;
    ImageView textMinusButton;
    ImageView textPlusButton;
    ImageView textRemoveButton;
    ImageView textFontButton;
    ImageView smileyEmojiButton;
    ImageView symbolsEmojiButton;
    ImageView placesEmojiButton;
    ImageView objectsEmojiButton;
    ImageView natureEmojiButton;
    GridView smileyEmojisGrid;
    GridView natureEmojisGrid;
    GridView symbolsEmojisGrid;
    GridView placesEmojisGrid;
    GridView objectsEmojisGrid;
    /**
     * Public; while this panel is visible, dispatchTouchEvent does not move sticker selection.
     */
    public RelativeLayout emojisNav;
    RelativeLayout blurBar;
    TextView textButton;
    TextView textPreview;
    TextView stickersButton;
    TextView blurButton;
    TextView changeImageButton;
    TextView changePhotoButton;

    /**
     * Assigned from the ImageLoader singleton in initImageLoader; it stays null if that call
     * throws.
     */
    ImageLoader imageLoader;
    /**
     * The file the next handleSelectedFile call works on. openCamera creates it before capture,
     * and the gallery and featured-image results replace it.
     */
    File photoFile;
    RelativeLayout rootLayout;
    ImageView mainImageView;
    MaterialDialog shareDialog;
    Dialog backgroundDialog;
    Bitmap mainBitmap;
    /**
     * Built with the other instance fields, before onCreate runs; it only reaches the toolbar when
     * setupToolbar registers it.
     */
    private Toolbar.OnMenuItemClickListener menuItemListener = new DashMenuItemListener(this);
    /**
     * Both heights are subtracted from raw touch Y in dispatchTouchEvent to bring touches into the
     * stickers' coordinate frame.
     */
    private int statusBarHeight;
    private int actionBarHeight;
    // resolution
    int maxWidth;
    /**
     * Target bounds for setMainImage: a landscape bitmap is scaled to maxWidth and any other
     * bitmap to maxHeight.
     */
    int maxHeight;

    //save options
    int saveQuality = 100;
    String saveFormat = "png";
    //flags
    float scaleFactor = 1.0f;
    /**
     * Set true by setMainImage. resetEditor clears hasProcessedImage but leaves this flag as it
     * is.
     */
    private boolean hasMainImage = false;
    // color picker
    String borderColor = "#FFFFFF";
    /**
     * Passed to BitmapUtils.decodeSampled in setMainImage and mirrored by the blur seek bar's
     * progress. resetEditor puts it back to 1.
     */
    int imageSampleSize = 1;
    Bitmap processedBitmap;
    boolean hasProcessedImage = false;
    MaterialDialog textDialog;
    /**
     * Chooses the crop target in handleSelectedFile. True sends the file to the add-photo crop,
     * whose result becomes a sticker. False sends it to the background crop, whose result becomes
     * the main image.
     */
    boolean isAddPhoto = true;
    private ProgressDialog progressDialog;
    // sticker limits
    private int maxStickers = 10;
    int stickerCount = 0;
    // text variables
    List<StickerView> stickerViews = new ArrayList<>();
    /**
     * resetEditor removes these from rootLayout, and clearTextViewBackgrounds strips their
     * highlight.
     */
    ArrayList<TextView> textViews = new ArrayList<>();

    boolean fontsLoaded = false;

    // font
    String[] fontFiles = {};
    Typeface currentTypeface;
    // blur
    private SeekBar blurSeekBar;
    boolean smileyEmojisLoaded = false;
    Float sizeRatio;
    boolean natureEmojisLoaded = false;
    boolean symbolsEmojisLoaded = false;
    boolean placesEmojisLoaded = false;
    boolean objectsEmojisLoaded = false;
    String[] smileyEmojis = {};
    String[] natureEmojis = {};
    String[] symbolsEmojis = {};
    String[] placesEmojis = {};
    String[] objectsEmojis = {};

    // on click listeners
    View.OnClickListener toolClickListener = new DashboardClickListener(this);
    /**
     * One instance handles all six text-tool buttons.
     */
    View.OnClickListener textToolClickListener = new MainMenuClickListener(this);
    SeekBar.OnSeekBarChangeListener blurSeekListener = new BlurSeekBarListener(this);
    /**
     * One instance handles all five emoji category buttons.
     */
    View.OnClickListener emojiClickListener = new ToolTabClickListener(this);

    /**
     * Must run after initViews has found the toolbar. setSupportActionBar makes it the action bar,
     * and the menu listener is set on the toolbar itself.
     */
    private void setupToolbar() {
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(R.string.title_dashboard);
        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(menuItemListener);
    }

    /**
     * Relies on setContentView having run, which onCreate does first. The action bar height is
     * fixed at 50dp converted to pixels, e.g. 150 px at density 3, rather than read from the
     * theme.
     */
    private void initViews() {
        statusBarHeight = getStatusBarHeight();
        actionBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        mainImageView = (ImageView) findViewById(R.id.mainImage);

        changeImageButton = (TextView) findViewById(R.id.change_image_btn);
        changePhotoButton = (TextView) findViewById(R.id.change_photo_btn);
        stickersButton = (TextView) findViewById(R.id.stickers_btn);
        textButton = (TextView) findViewById(R.id.text_btn);
        blurButton = (TextView) findViewById(R.id.blur_btn);

        changeImageButton.setOnClickListener(toolClickListener);
        changePhotoButton.setOnClickListener(toolClickListener);
        stickersButton.setOnClickListener(toolClickListener);
        textButton.setOnClickListener(toolClickListener);
        blurButton.setOnClickListener(toolClickListener);

        fontsNav = (HorizontalScrollView) findViewById(R.id.fonts_nav);
        textNav = (LinearLayout) findViewById(R.id.text_nav);
        fontsLayout = (LinearLayout) findViewById(R.id.fonts_layout);
        textColorButton = (ImageView) findViewById(R.id.text_color_btn);
        textTypeButton = (ImageView) findViewById(R.id.text_type_btn);
        textMinusButton = (ImageView) findViewById(R.id.text_minus_btn);
        textPlusButton = (ImageView) findViewById(R.id.text_plus_btn);
        textRemoveButton = (ImageView) findViewById(R.id.text_remove_btn);
        textFontButton = (ImageView) findViewById(R.id.text_font_btn);

        textFontButton.setOnClickListener(textToolClickListener);
        textColorButton.setOnClickListener(textToolClickListener);
        textPlusButton.setOnClickListener(textToolClickListener);
        textMinusButton.setOnClickListener(textToolClickListener);
        textRemoveButton.setOnClickListener(textToolClickListener);
        textTypeButton.setOnClickListener(textToolClickListener);

        smileyEmojiButton = (ImageView) findViewById(R.id.smiley_emoji_btn);
        symbolsEmojiButton = (ImageView) findViewById(R.id.symbols_emoji_btn);
        placesEmojiButton = (ImageView) findViewById(R.id.places_emoji_btn);
        objectsEmojiButton = (ImageView) findViewById(R.id.objects_emoji_btn);
        natureEmojiButton = (ImageView) findViewById(R.id.nature_emoji_btn);

        emojisNav = (RelativeLayout) findViewById(R.id.emojis_nav);
        ViewGroup.LayoutParams params = emojisNav.getLayoutParams();
        // Edits the panel's existing params object in place to half the screen height, e.g. 960 px
        // on a 1920 px screen. This runs before the first layout pass, which reads the new value.
        params.height = (ScreenUtils.getScreenHeight(getActivity())) / 2;

        smileyEmojisGrid = (GridView) findViewById(R.id.smiley_emojis_grid);
        natureEmojisGrid = (GridView) findViewById(R.id.nature_emojis_grid);
        symbolsEmojisGrid = (GridView) findViewById(R.id.symbols_emojis_grid);
        placesEmojisGrid = (GridView) findViewById(R.id.places_emojis_grid);
        objectsEmojisGrid = (GridView) findViewById(R.id.objects_emojis_grid);

        natureEmojiButton.setOnClickListener(emojiClickListener);
        symbolsEmojiButton.setOnClickListener(emojiClickListener);
        placesEmojiButton.setOnClickListener(emojiClickListener);
        objectsEmojiButton.setOnClickListener(emojiClickListener);
        smileyEmojiButton.setOnClickListener(emojiClickListener);

        blurBar = (RelativeLayout) findViewById(R.id.blur_bar);
        blurSeekBar = (SeekBar) findViewById(R.id.blur_seek);
        blurSeekBar.setOnSeekBarChangeListener(blurSeekListener);

        // react to layout changes of the root view
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new RootLayoutListener(this));
    }

    /**
     * Looks up the platform status_bar_height dimen by name. getIdentifier returns 0 when it is
     * absent, and the method then returns 0, so touch offsets subtract only the action bar height.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initImageLoader() {
        try {
            imageLoader = ImageLoader.getInstance();
        } catch (Exception e) {
            com.android.util.Logger.error(e);
        }
    }

    /**
     * Order matters here: the layout must be inflated before initAdView and initViews look up
     * views, and the crash handler is installed before the rest of setup runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash);
        Analytics.init(getActivity());
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getActivity()));

        Analytics.trackScreen(getActivity(), "Dashboard");
        initImageLoader();
        setAdEnabled(true);
        initAdView();
        initViews();

        // Each creation adds one to rateus_count unless it holds -1, which onBackPressed treats as
        // never prompting.
        if (Utils.getIntPreference(getActivity(), "rateus_count", 0) != -1) {
            Utils.setIntPreference(getActivity(), "rateus_count", Utils.getIntPreference(getActivity(), "rateus_count", 0) + 1);
        }

        checkImageCacheRefresh();

        // run the deferred task after a short delay
        handler.removeCallbacks(deferredTask);
        // Removing first keeps at most one pending copy of deferredTask on the handler, here
        // delayed by 1000 ms.
        handler.postDelayed(deferredTask, 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dash, menu);
        return true;
    }

    Runnable deferredTask = new ActivityRunner(this);

    /**
     * Selection is held through setFocusable. This clears it on every sticker so that at most one
     * can be marked again afterwards.
     */
    final void clearStickerFocus() {
        for (StickerView stickerView : stickerViews) {
            stickerView.setFocusable(false);
        }
    }

    /**
     * Creates photoFile first and passes its file Uri as EXTRA_OUTPUT so the camera writes the
     * photo there. The result returns with request code 191, where the returned data Uri is used
     * only if this file is missing.
     */
    final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra(android.provider.MediaStore.EXTRA_FINISH_ON_COMPLETION, true);
        photoFile = Utils.createImageFile();
        Uri fileUri = Uri.fromFile(photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, 191);
    }

    /**
     * Opens a picker for any image type. The result returns with request code 292, where the
     * picked Uri is resolved to a filesystem path.
     */
    final void pickFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        getActivity().startActivityForResult(intent, 292);
    }

    /**
     * Common end point for every image source. With an existing photoFile it opens the crop screen
     * chosen by isAddPhoto; otherwise it shows a not-found message. E.g. a gallery pick with
     * isAddPhoto true goes to cropAddPhoto and comes back as request 494.
     */
    private void handleSelectedFile() {
        if (photoFile != null && photoFile.exists()) {
            String file_path = photoFile.getAbsolutePath();
            com.android.util.Logger.debug(tag, "file_path::" + file_path);
            com.android.util.Logger.debug(tag, "isAddPhoto::" + isAddPhoto);
            if (isAddPhoto) {
                cropAddPhoto(file_path);

            } else {
                cropBackground(file_path);
            }
        } else {
            Utils.showMessage(getActivity(), getString(R.string.Picture_not_exist_in_memory_card));
        }
    }

    /**
     * Dismisses any open text dialog before building a new one, so two never stack. The input is
     * prefilled with textPreview's current text.
     */
    final void showTextDialog() {
        if (textDialog != null && textDialog.isShowing()) {
            textDialog.dismiss();
        }
        textDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.enter_your_text)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .theme(Theme.LIGHT)
                .inputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .input("", textPreview.getText().toString(), new TextInputCallback(this))
                .callback(new ResetOnDismissCallback(this))
                .build();
        textDialog.show();
    }

    // ----------------------------------------------------------------
    // for dialog asking text
    // ----------------------------------------------------------------
    final void showTextDialogIfAllowed() {
        // An open dialog is dismissed even when the limit has been reached, so at the cap the call
        // closes it and shows nothing. The input starts empty, and with allowEmptyInput false the
        // positive button stays disabled until text is typed.
        try {
            if (textDialog != null && textDialog.isShowing()) {
                textDialog.dismiss();
            }
            if (stickerCount < maxStickers) {
                textDialog = new MaterialDialog.Builder(Utils.getDialogTheme(getActivity()))
                        .title(R.string.enter_your_text)
                        .positiveText(R.string.btn_ok)
                        .negativeText(R.string.btn_cancel)
                        .theme(Theme.LIGHT)
                        .inputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                        .input(R.string.enter_text, R.string.empty, false, new TextEntryCallback(this))
                        .callback(new NoOpDialogCallback(this))
                        .build();
                textDialog.show();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Each loader is a fresh AsyncTask built from this activity, because an AsyncTask instance can
     * execute only once. The same holds for the symbol, smiley, nature, object and place loaders
     * below.
     */
    final void loadFonts() {
        new FontLoadTask(this).execute(new Void[0]);
    }

    final void loadSymbols() {
        new SymbolsLoadTask(this).execute(new Void[0]);
    }

    final void loadSmileys() {
        new SmileyLoadTask(this).execute(new Void[0]);
    }

    final void loadNature() {
        new NatureLoadTask(this).execute(new Void[0]);
    }

    final void loadObjects() {
        new ObjectsLoadTask(this).execute(new Void[0]);
    }

    final void loadPlaces() {
        new PlacesLoadTask(this).execute(new Void[0]);
    }

    /**
     * Clears the current selection, then layers a full-width StickerView holding the bitmap over
     * the main image. Afterwards the app-wide bitmap slot that carried the crop result is set back
     * to null.
     */
    private void addStickerView(Bitmap bitmap) {
        clearStickerFocus();
        StickerView stickerView = new StickerView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mainImage);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.mainImage);
        ViewGroup parent = (ViewGroup) mainImageView.getParent();
        // The sticker goes into mainImageView's own parent, so the ALIGN_TOP and ALIGN_BOTTOM
        // rules that refer to mainImage resolve within the same RelativeLayout.
        parent.addView(stickerView, params);
        stickerView.setWaterMark(bitmap);
        stickerViews.add(stickerView);
        stickerView.setOnStickerDeleteListener(new DashListRemoveListener(this));

        try {
            ((MyApplication) getActivity().getApplicationContext()).setBitmap(null);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Creates the non-cancelable spinner on first show and reuses it after that. Show and dismiss
     * are skipped when the dialog is already in that state, so repeated calls have no extra
     * effect.
     */
    final void showProgress(boolean visible) {
        try {
            if (visible) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage(getActivity().getString(R.string.please_wait));
                }
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Clears the shared bitmap slot, then starts the featured screen with request code 595. Its
     * result carries an image_url extra that is read as a file path.
     */
    public void openFeaturedImages() {
        try {
            ((MyApplication) getActivity().getApplicationContext()).setBitmap(null);
        } catch (Exception e) {
            Logger.error(e);
        }
        Intent intent = new Intent(this, FeaturedImageActivity.class);
        getActivity().startActivityForResult(intent, 595);
    }

    /**
     * Fades out every panel and emoji grid through hideView. On newer API levels each fade lasts
     * 100 ms, so a view can still be seen briefly after this returns.
     */
    public void hideNavs() {
        hideView(textNav);
        hideView(fontsNav);
        hideView(emojisNav);
        hideView(smileyEmojisGrid);
        hideView(objectsEmojisGrid);
        hideView(placesEmojisGrid);
        hideView(natureEmojisGrid);
        hideView(symbolsEmojisGrid);
        hideView(blurBar);
    }

    /**
     * Puts the sub-button drawable back on the emoji and text-tool buttons and the tab drawable on
     * the five tool tabs, clearing any selected look.
     */
    public void resetButtonBackgrounds() {
        smileyEmojiButton.setBackgroundResource(R.drawable.button_sub_change_color);
        symbolsEmojiButton.setBackgroundResource(R.drawable.button_sub_change_color);
        placesEmojiButton.setBackgroundResource(R.drawable.button_sub_change_color);
        natureEmojiButton.setBackgroundResource(R.drawable.button_sub_change_color);
        objectsEmojiButton.setBackgroundResource(R.drawable.button_sub_change_color);

        textColorButton.setBackgroundResource(R.drawable.button_sub_change_color);
        textTypeButton.setBackgroundResource(R.drawable.button_sub_change_color);
        textMinusButton.setBackgroundResource(R.drawable.button_sub_change_color);
        textPlusButton.setBackgroundResource(R.drawable.button_sub_change_color);
        textRemoveButton.setBackgroundResource(R.drawable.button_sub_change_color);
        // 'add' tabs backgrounds
        changeImageButton.setBackgroundResource(R.drawable.button_change_color);
        changePhotoButton.setBackgroundResource(R.drawable.button_change_color);
        textButton.setBackgroundResource(R.drawable.button_change_color);
        stickersButton.setBackgroundResource(R.drawable.button_change_color);
        blurButton.setBackgroundResource(R.drawable.button_change_color);
    }

    /**
     * Resource id 0 removes the background, which drops any highlight on the text views.
     */
    public void clearTextViewBackgrounds() {
        try {
            for (TextView textView : textViews) {
                textView.setBackgroundResource(0);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * borderColor seeds the picker through Color.parseColor, which throws on a malformed string.
     * The chosen value is handled by the OK button's ColorPickerCallback.
     */
    public void openColorPicker() {
        Logger.debug(tag, "OnClickColor");
        int borderColorOriginal = Color.parseColor(borderColor);
        com.color.picker.builder.ColorPickerDialogBuilder.with(getActivity())
                .setTitle("Choose Border Color")
                .setInitialColor(borderColorOriginal)
                .setWheelType(com.color.picker.WheelType.FLOWER)
                .setDensity(12)
                .setOnColorChangedListener(new EmptyIntListener(this))
                .setPositiveButton(getString(R.string.btn_ok), new ColorPickerCallback(this))
                .setNegativeButton(getString(R.string.btn_cancel), new EmptyDialogClickListener(this))
                .build()
                .show();
    }

    /**
     * Does nothing without a network connection. Otherwise DownloadHelper builds the params and
     * URL for an async GET with a 60000 ms timeout, using a user agent read from preferences.
     * UpdateAppDataHandler receives the response.
     */
    public void openImageSource() {
        if (Utils.isNetworkAvailable(getActivity())) {
            try {
                com.loopj.android.http.RequestParams myAsyncHttpClient = com.android.net.DownloadHelper.buildParams(getActivity());
                com.loopj.android.http.AsyncHttpClient fileAsyncHttpResponseHandler = new com.loopj.android.http.AsyncHttpClient();
                fileAsyncHttpResponseHandler.setTimeout(60000);
                fileAsyncHttpResponseHandler.setUserAgent(Utils.getStringPreference(getActivity(), "Photo Shapes Pictures", ""));
                fileAsyncHttpResponseHandler.get(getActivity(), com.android.net.DownloadHelper.getUrl(getActivity()), myAsyncHttpClient, new UpdateAppDataHandler(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any earlier share dialog with one offering save, discard and cancel, plus a preview
     * of finalImage. Each share icon gets its own listener holding the same bitmap.
     */
    public void showShareDialog(Activity activity, final Bitmap finalImage) {
        try {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
            shareDialog = new MaterialDialog.Builder(Utils.getDialogTheme(activity))
                    .positiveText(R.string.btn_Save)
                    .negativeText(R.string.btn_cancel)
                    .neutralText(R.string.btn_Discard)
                    .customView(R.layout.dialog_share_photo_layout, false)
                    .callback(new SaveDialogListener(this, finalImage))
                    .build();
            View dialogView = shareDialog.getCustomView();
            ImageView previewImage = (ImageView) dialogView.findViewById(R.id.crop_photo);
            previewImage.setImageBitmap(finalImage);

            ImageView fb = (ImageView) dialogView.findViewById(R.id.share_facebook);
            fb.setOnClickListener(new ShareFacebookClickListener(this, finalImage));
            ImageView whatup = (ImageView) dialogView.findViewById(R.id.share_whatup);
            whatup.setOnClickListener(new WhatsappShareListener(this, finalImage));

            ImageView instagram = (ImageView) dialogView.findViewById(R.id.share_instagram);
            instagram.setOnClickListener(new InstagramShareListener(this, finalImage));

            ImageView share_other = (ImageView) dialogView.findViewById(R.id.share_other);
            share_other.setOnClickListener(new ShareAllListener(this, finalImage));
            // Icons for three specific apps appear only when their package is installed. The
            // generic share icon is always left visible.
            if (Utils.isPackageInstalled(getActivity(), "com.facebook.katana")) {
                fb.setVisibility(View.VISIBLE);
            } else {
                fb.setVisibility(View.GONE);
            }
            if (Utils.isPackageInstalled(getActivity(), "com.whatsapp")) {
                whatup.setVisibility(View.VISIBLE);
            } else {
                whatup.setVisibility(View.GONE);
            }
            if (Utils.isPackageInstalled(getActivity(), "com.instagram.android")) {
                instagram.setVisibility(View.VISIBLE);
            } else {
                instagram.setVisibility(View.GONE);
            }
            shareDialog.show();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Scales along the longer side: a 4000x3000 bitmap is wider than it is tall and goes to
     * scaleToWidth with maxWidth, while a square or portrait one goes to scaleToHeight with
     * maxHeight. hasMainImage is set before any step that can fail, so it is true even when the
     * toast below appears.
     */
    public void setMainImage(Bitmap finalBitmap) {
        // mark that a main image is set
        hasMainImage = true;

        // set main image
        if (finalBitmap.getWidth() > finalBitmap.getHeight()) {
            mainBitmap = ImageUtils.scaleToWidth(finalBitmap, maxWidth);
        } else {
            mainBitmap = ImageUtils.scaleToHeight(finalBitmap, maxHeight);
        }

        try {
            // The incoming bitmap is recycled once the scaled copy exists, so callers must not
            // draw it after this call.
            finalBitmap.recycle();
        } catch (Exception e) {
            Logger.error(e);
        }

        com.android.util.Logger.debug(tag, "mainImageBitmap Width x Height:" + mainBitmap.getWidth() + " x "
                + mainBitmap.getHeight());

        try {
            // The shown image is the sampled copy, not mainBitmap. Moving the blur bar changes
            // imageSampleSize, which this decode reads.
            processedBitmap = BitmapUtils.decodeSampled(getActivity(), mainBitmap, imageSampleSize);
            hasProcessedImage = true;
            mainImageView.setImageBitmap(processedBitmap);
        } catch (Exception e) {
            Logger.error(e);
            Toast.makeText(getActivity(), R.string.cant_get_image, Toast.LENGTH_SHORT).show();
        }
    }

    public void setViewBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    /**
     * Shows the spinner first; onActivityResult hides it when any result returns. If packageName
     * is installed, the picker starts for that package; otherwise the same name is passed to
     * FileUtils.openFile.
     */
    public void openImageFile(String packageName) {
        showProgress(true);
        if (Utils.isPackageInstalled(getActivity(), packageName)) {
            Utils.startImagePicker(getActivity(), packageName);
        } else {
            FileUtils.openFile(getActivity(), packageName);
        }
    }

    public void addStickerFromBitmap(Bitmap finalBitmap) {
        addStickerView(finalBitmap);
    }

    /**
     * Clears the shared bitmap slot before the crop starts, so request 393 reads only what the
     * crop screen stores. The file path travels in the image-path extra.
     */
    public void cropBackground(String selectedImagePath) {
        try {
            ((MyApplication) getActivity().getApplicationContext()).setBitmap(null);
        } catch (Exception e) {
            Logger.error(e);
        }
        Intent i = new Intent(this, CropBGActivity.class);
        i.putExtra("image-path", selectedImagePath);
        getActivity().startActivityForResult(i, 393);
    }


    /**
     * Same hand-off as cropBackground, but the result comes back as request 494 and becomes a
     * sticker.
     */
    public void cropAddPhoto(String selectedImagePath) {
        try {
            ((MyApplication) getActivity().getApplicationContext()).setBitmap(null);
        } catch (Exception e) {
            Logger.error(e);
        }
        Intent i = new Intent(this, CropAddPhotoActivity.class);
        i.putExtra("image-path", selectedImagePath);
        getActivity().startActivityForResult(i, 494);
    }

    /**
     * Passes rootLayout to LayoutScreenshotTask along with the camera flag.
     */
    public void runBackgroundAction(boolean isCamera) {
        new LayoutScreenshotTask(this, isCamera).execute(rootLayout);
    }

    /**
     * Stores isAddPhoto before any choice is made, because handleSelectedFile reads it when the
     * chosen source returns. The window background is set transparent, so only the content layout
     * is drawn.
     */
    public void showBackgroundDialog(boolean isAddPhoto) {

        this.isAddPhoto = isAddPhoto;

        if (backgroundDialog != null) {
            if (backgroundDialog.isShowing()) {
                backgroundDialog.dismiss();
            }
        }
        backgroundDialog = new Dialog(Utils.getDialogTheme(getActivity()));
        backgroundDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backgroundDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundDialog.setContentView(R.layout.dialog_row_select_backgrounds);

        TextView btnCamera = (TextView) backgroundDialog.findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(new BackgroundCameraClickListener(this));
        TextView btnGallery = (TextView) backgroundDialog.findViewById(R.id.btnGallery);
        btnGallery.setOnClickListener(new BackgroundGalleryClickListener(this));
        TextView btnFeature = (TextView) backgroundDialog.findViewById(R.id.btnFeature);
        btnFeature.setOnClickListener(new BackgroundFeaturedClickListener(this));

        TextView btnNature = (TextView) backgroundDialog.findViewById(R.id.btnNature);
        btnNature.setOnClickListener(new BackgroundNatureClickListener(this));

        TextView btnBeach = (TextView) backgroundDialog.findViewById(R.id.btnBeach);
        btnBeach.setOnClickListener(new BackgroundBeachClickListener(this));

        TextView btnLove = (TextView) backgroundDialog.findViewById(R.id.btnLove);
        btnLove.setOnClickListener(new BackgroundLoveClickListener(this));
        backgroundDialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN. Y is moved into the stickers' frame: with a 75 px
        // status bar and a 150 px action bar, a touch at y=600 is tested at 375.
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int j = (int) event.getY() - statusBarHeight - actionBarHeight;
            // Any sticker whose content, flip zone or delete zone holds the point becomes
            // focusable, but only while the emoji panel is hidden. When several match, each clears
            // the others in turn, so the last match in list order keeps focus.
            for (StickerView stickerView : stickerViews) {
                boolean isInDeleteZone = stickerView.isInDeleteZone(x, j);
                boolean isInFlipZone = stickerView.isInFlipZone(x, j);
                if ((stickerView.getContentRect().contains(x, j) || isInFlipZone || isInDeleteZone)
                        && emojisNav.getVisibility() != View.VISIBLE) {
                    clearTextViewBackgrounds();
                    hideView(textNav);
                    clearStickerFocus();
                    stickerView.setFocusable(true);
                }
            }
        }
        // The event is always passed on, so the stickers and other views still receive it after
        // selection changes.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Same dialog handling as showBackgroundDialog, but it offers only camera and gallery.
     */
    public void showImageDialog(boolean isAddPhoto) {
        this.isAddPhoto = isAddPhoto;
        if (backgroundDialog != null) {
            if (backgroundDialog.isShowing()) {
                backgroundDialog.dismiss();
            }
        }
        backgroundDialog = new Dialog(Utils.getDialogTheme(getActivity()));
        backgroundDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backgroundDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundDialog.setContentView(R.layout.dialog_row_select_image);
        TextView btnCamera = (TextView) backgroundDialog.findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(new PhotoCameraClickListener(this));
        TextView btnGallery = (TextView) backgroundDialog.findViewById(R.id.btnGallery);
        btnGallery.setOnClickListener(new PhotoGalleryClickListener(this));
        backgroundDialog.show();
    }

    /**
     * On API 16 and later, fades alpha to 0 over 100 ms and attaches a listener for the end of the
     * animation. Older versions switch to INVISIBLE at once without animating.
     */
    public void hideView(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate().alpha(0.0f).setDuration(100).setListener(new HideViewAnimatorListener(this, view));
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Hides the spinner for every result first, because openImageFile may have shown it. Request
     * codes match the starters here: 191 camera, 292 gallery, 393 background crop, 494 add-photo
     * crop and 595 featured images. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //hide progress
        showProgress(false);
        try {
            if (requestCode == 191) {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera may ignore EXTRA_OUTPUT, so the returned Uri is converted to a
                    // path only when the pre-created file is missing.
                    if (photoFile == null || !photoFile.exists()) {
                        if (data != null && data.getData() != null) {
                            Uri fileUri = data.getData();
                            com.android.util.Logger.debug(tag, "fileUri Temp : " + fileUri.getPath());
                            String selectedImagePath = UriUtils.getPathFromUri(getActivity(), fileUri);
                            if (selectedImagePath != null && selectedImagePath.length() != 0) {
                                photoFile = new File(selectedImagePath);
                                com.android.util.Logger.debug(tag, "fileUri : " + photoFile.getAbsolutePath());
                            }
                        }
                    }
                    handleSelectedFile();
                }
            } else if (requestCode == 292) {
                if (resultCode == Activity.RESULT_OK) {
                    // A pick whose path is not found must not fall back to an earlier file.
                    photoFile = null;
                    // Get the url of the image from data
                    if (data != null) {
                        if (data != null && data.getData() != null) {
                            Uri fileUri = data.getData();
                            com.android.util.Logger.debug(tag, "tmp_fileUri : " + fileUri.getPath());
                            String selectedImagePath = UriUtils.getPathFromUri(getActivity(), fileUri);
                            if (selectedImagePath != null && selectedImagePath.length() != 0) {
                                com.android.util.Logger.debug(tag, "selectedImagePath : " + selectedImagePath);
                                photoFile = new File(selectedImagePath);
                                com.android.util.Logger.debug(tag, "fileUri : " + photoFile.getAbsolutePath());
                            }
                        }

                    }

                    handleSelectedFile();
                }
            } else if (requestCode == 393) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The crop screen hands back its output through MyApplication's bitmap
                        // slot rather than through the Intent.
                        Bitmap finalBitmap = ((MyApplication) getActivity().getApplicationContext()).getBitmap();
                        if (finalBitmap != null) {
                            //set the main image
                            setMainImage(finalBitmap);
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            } else if (requestCode == 494) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Bitmap bitmap = ((MyApplication) getActivity().getApplicationContext()).getBitmap();
                        if (bitmap != null) {
                            addStickerFromBitmap(bitmap);
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            } else if (requestCode == 595) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Without a usable image_url, photoFile keeps its earlier value and
                        // handleSelectedFile works on that file.
                        if (data != null && data.getExtras() != null) {
                            if (data.getExtras().containsKey("image_url")) {
                                String selectedImagePath = data.getStringExtra("image_url");
                                if (selectedImagePath != null && selectedImagePath.length() != 0) {
                                    com.android.util.Logger.debug(tag, "selectedImagePath : " + selectedImagePath);
                                    photoFile = new File(selectedImagePath);
                                    com.android.util.Logger.debug(tag, "fileUri : " + photoFile.getAbsolutePath());
                                }
                            }
                        }
                        handleSelectedFile();
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    /**
     * With any panel open, a back press only closes the panels and clears selection and
     * highlights.
     */
    @Override
    public void onBackPressed() {
        if (textNav.getVisibility() == View.VISIBLE
                || fontsNav.getVisibility() == View.VISIBLE
                || emojisNav.getVisibility() == View.VISIBLE
                || blurBar.getVisibility() == View.VISIBLE) {
            hideNavs();
            clearStickerFocus();
            resetButtonBackgrounds();
            clearTextViewBackgrounds();
            return;
        }
        // Otherwise the first press starts the exit timer and shows a toast. A press while
        // isExitConfirmed holds exits, unless the counter is at least 7 with a network available.
        // E.g. a counter of 8 online shows the rating dialog, while -1 always exits.
        if (BackPressHelper.isExitConfirmed()) {
            if (Utils.getIntPreference(getActivity(), "rateus_count", 0) == -1) {
                super.onBackPressed();
            } else {
                if (Utils.isNetworkAvailable(getActivity())) {
                    if (Utils.getIntPreference(getActivity(), "rateus_count", 0) >= 7) {
                        showRateUsDialog();
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            BackPressHelper.startExitTimer(3000L);
            Toast.makeText(getActivity(), getString(R.string.exit_msg), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The fade-in counterpart of hideView: alpha goes to 1 over 100 ms on API 16 and later, and
     * older versions become VISIBLE at once.
     */
    public void showView(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate().alpha(1.0f).setDuration(100).setListener(new AnimationEndVisibilityListener(this, view));
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes every sticker from mainImageView's parent and every text view from rootLayout. It
     * then restores the counters, scale and sample size and reloads the default image.
     */
    public void resetEditor() {
        try {
            for (StickerView stickerView : stickerViews) {
                ViewGroup parent = (ViewGroup) mainImageView.getParent();
                parent.removeView(stickerView);
            }
            for (TextView textView : textViews) {
                rootLayout.removeView(textView);
            }
            textViews.clear();
            stickerViews.clear();
            maxStickers = 10;
            stickerCount = 0;
            scaleFactor = 1.0f;
            hasProcessedImage = false;
            imageSampleSize = 1;
            if (blurSeekBar != null) {
                // The seek bar listener is detached while its progress is set back, so the reset
                // does not trigger blurSeekListener.
                blurSeekBar.setOnSeekBarChangeListener(null);
                blurSeekBar.setProgress(imageSampleSize);
                blurSeekBar.setOnSeekBarChangeListener(blurSeekListener);
            }
            clearTextViewBackgrounds();
            clearStickerFocus();
            resetButtonBackgrounds();
            hideNavs();
            loadDefaultImage();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void loadDefaultImage() {
        new DefaultImageLoadTask(this).execute();
    }

    /**
     * Compares the stored dd-MM-yyyy date with today, converting both to yyyy-MM-dd for
     * daysBetween. A gap of more than 7 days clears the image loader's memory and disk caches and
     * stores today's date.
     */
    public void checkImageCacheRefresh() {
        // check for last update time
        String last_update = Utils.getStringPreference(getApplicationContext(), "last_user_update", "01-01-2016");
        String current_update = Utils.formatTimestamp(new Date().getTime(), "dd-MM-yyyy");
        int day_different = Utils.daysBetween(
                Utils.convertDateFormat(last_update, "dd-MM-yyyy", "yyyy-MM-dd"),
                Utils.convertDateFormat(current_update, "dd-MM-yyyy", "yyyy-MM-dd"));
        Logger.debug(tag, "last_update:" + last_update);
        Logger.debug(tag, "current_update:" + current_update);
        Logger.debug(tag, "day_different:" + day_different);
        if (day_different > 7) { // more than 7 days since the last update
            try {
                ImageLoader imageLoader = ImageLoader.getInstance();
                if (imageLoader != null) {
                    imageLoader.clearMemoryCache();
                    imageLoader.clearDiskCache();
                    imageLoader.clearDiscCache();
                    // Today's date is stored only after the caches are cleared. If clearing
                    // throws, the old date stays and the next check tries again.
                    Utils.setStringPreference(getApplicationContext(), "last_user_update",
                            com.android.util.Utils.formatTimestamp(new Date().getTime(), "dd-MM-yyyy"));
                }
            } catch (Exception e) {
                com.android.util.Logger.error(e);
            }
        }
    }

    /**
     * Resets rateus_count to 0 before showing the dialog, so an online back press shows it again
     * after seven more onCreate increments. The dialog cannot be dismissed by back or an outside
     * touch, only by its buttons.
     */
    public void showRateUsDialog() {
        Utils.setIntPreference(getActivity(), "rateus_count", 0);
        // The app name fills the placeholder in the title and the first placeholder in the
        // description.
        String rateus_title = String.format(getString(R.string.rate_us_title), "" + getString(R.string.app_name));
        String rateus_desc = String.format(getString(R.string.rate_us_desc), "" + getString(R.string.app_name), "Google Play Store");
        new MaterialDialog.Builder(com.android.util.Utils.getDialogTheme(getActivity()))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .title(rateus_title)
                .content(rateus_desc)
                .positiveText(R.string.btn_rate_us)
                .negativeText(R.string.btn_remind_later)
                .callback(new RateUsDialogListener(this))
                .show();
    }

}
