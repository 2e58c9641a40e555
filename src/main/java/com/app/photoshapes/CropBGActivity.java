/*
 * Lets the user crop a background picture whose path arrives in the "image-path" intent extra,
 * then publishes the cropped bitmap through MyApplication and closes with RESULT_OK. onCreate
 * reads the extra, fetches the shared ImageLoader and sets up ads before building the views, and
 * initViews ends by starting CropImageTask. Ratio buttons and toolbar menu items are handled by
 * CropRatioClickListener and CropMenuItemListener, which both receive this activity.
 * finishWithResult is the exit path; it acts only while cachedBitmap is non-null and releases that
 * bitmap and the crop view's image before finishing.
 */
package com.app.photoshapes;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.analytics.Analytics;
import com.android.util.BackPressHelper;
import com.android.util.Logger;
import com.android.util.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.edmodo.cropper.CropImageView;
import com.sku.photo.shape.collage.maker.R;

public class CropBGActivity extends AdActivity {

    private int statusBarHeight;
    private Toolbar toolbar;
    /**
     * Pixel size of 50 dp for the current screen, e.g. 150 px at a display density of 3.0.
     */
    private int fiftyDpPx;

    CropImageView cropImageView;
    private ProgressDialog progressDialog;
    int screenWidth;
    int screenHeight;
    ImageLoader imageLoader;
    /**
     * cachedBitmap decides whether finishWithResult does anything and is recycled there;
     * croppedBitmap is the bitmap actually handed to MyApplication.
     */
    Bitmap cachedBitmap;
    String imagePath;
    Bitmap croppedBitmap;

    TextView freeCropBtn;
    TextView crop11Btn;
    TextView crop43Btn;
    TextView crop169Btn;
    TextView crop34Btn;
    TextView crop916Btn;

    /**
     * The same value is passed for both dimensions to cropImageView.setAspectRatio in initViews.
     */
    int minCropSize=10;
    private void setupToolbar() {
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(R.string.title_crop_bg);
        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
    }

    /**
     * Created together with the activity object, before onCreate, so it already exists when
     * setupToolbar registers it.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener= new CropMenuItemListener(this);

    private void initViews() {
        statusBarHeight = getStatusBarHeight();
        fiftyDpPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getResources().getDisplayMetrics());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
        screenHeight = ScreenUtils.getScreenHeight(getActivity());
        screenWidth = ScreenUtils.getScreenWidth(getActivity());

        // findViewById only works here because onCreate calls setContentView before initViews.
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);

        cropImageView.setAspectRatio(minCropSize,minCropSize);
        // With the fixed flag off, the 10:10 ratio is only stored and the crop window can take any
        // shape.
        cropImageView.setFixedAspectRatio(false);
        cropImageView.setGuidelines(2);

        freeCropBtn= (TextView) findViewById(R.id.free_crop_btn);
        crop11Btn= (TextView) findViewById(R.id.crop_11_btn);
        crop43Btn= (TextView) findViewById(R.id.crop_43_btn);
        crop169Btn= (TextView) findViewById(R.id.crop_169_btn);
        crop34Btn= (TextView) findViewById(R.id.crop_34_btn);
        crop916Btn= (TextView) findViewById(R.id.crop_916_btn);

        // All six ratio buttons share one listener instance.
        freeCropBtn.setOnClickListener(aspectRatioClickListener);
        crop11Btn.setOnClickListener(aspectRatioClickListener);
        crop43Btn.setOnClickListener(aspectRatioClickListener);
        crop169Btn.setOnClickListener(aspectRatioClickListener);
        crop34Btn.setOnClickListener(aspectRatioClickListener);
        crop916Btn.setOnClickListener(aspectRatioClickListener);

        // Started last, so every view field above is already assigned when the task begins.
        new CropImageTask(this).execute();
    }

    View.OnClickListener aspectRatioClickListener= new CropRatioClickListener(this);


    final void showProgress(boolean show) {
        try {
            if (show) {
                // The dialog is built once and reused for every later show.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setCancelable(false);
                    progressDialog
                            .setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage(getActivity().getString(
                            R.string.please_wait));
                }

                // The isShowing check keeps repeated show calls from showing the same dialog
                // again.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void readIntentExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("image-path")){
                imagePath=bundle.getString("image-path");
                Logger.logMessage(tag, "sdcardpath:" + imagePath);
            }
        }

        // A missing or empty path finishes the activity, but finish() does not return from
        // onCreate, so the rest of the setup still runs.
        if(imagePath==null||imagePath.length()==0){
            Logger.logMessage(tag, "finish!!!");
            this.finish();
        }
    }

    private void initImageLoader() {
        try {
            imageLoader = ImageLoader.getInstance();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private int getStatusBarHeight() {
        int result = 0;
        // The platform's own "status_bar_height" dimension is looked up by name; if it is not
        // found the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Back exits only while BackPressHelper allows it. Otherwise the press starts a 3000 ms window
        // and shows a hint.
        if (BackPressHelper.isExitConfirmed()) {
            super.onBackPressed();
        } else {
            BackPressHelper.startExitTimer(3000L);
            Toast.makeText(getActivity(), getString(R.string.exit_msg), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content view first, because initViews looks up views from this layout.
        setContentView(R.layout.activity_crop_bg);
        readIntentExtras();
        Analytics.trackScreen(getActivity(), "Crop Background");
        // The image loader is fetched before initViews, so imageLoader is set by the time
        // CropImageTask is started there.
        initImageLoader();
        this.setAdEnabled(true);
        this.initAdView();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop_bg, menu);
        return true;
    }

    public void finishWithResult() {
        try {
            this.loadInterstitial();
            this.refreshAd();
            // When cachedBitmap is null nothing is published, no result is set and the activity
            // stays open.
            if (cachedBitmap != null) {

                ((MyApplication) getActivity()
                        .getApplicationContext()).setBitmap(croppedBitmap);
                setResult(RESULT_OK);
                // Each cleanup step has its own try, so a failure in recycling or clearing the
                // view is logged and the activity still finishes.
                try {
                    cachedBitmap.recycle();
                    cachedBitmap = null;
                } catch (Exception ex) {
                    Logger.logException(ex);
                }

                try {
                    cropImageView.setImageBitmap(null);
                    cropImageView.setImageResource(0);
                    cropImageView.destroyDrawingCache();
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
                this.getActivity().finish();
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

}
