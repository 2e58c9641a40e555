/*
 * Shows featured pictures nine at a time in nine fixed image views, paging through a list cached
 * in MyApplication and fetching another page over HTTP when the cache does not reach the requested
 * one. onCreate copies the cached list and total into photos and totalCount before initViews, so
 * the first loadPage(-2) can choose between the cache and a server request. loadPage clears every
 * slot, moves currentPage, then either calls showPhotos or sends a request whose reply goes to
 * ImagesResponseHandler. In the preview dialog, Use either returns an already saved file's path
 * with RESULT_OK or starts a DownloadTask that reports to ImageDownloadCallback.
 */
package com.app.photoshapes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.analytics.Analytics;
import com.android.api.ImageRequests;
import com.android.download.DownloadCallback;
import com.android.download.DownloadTask;
import com.android.objects.ImageData;
import com.android.objects.MyQueue;
import com.android.progressview.ProgressDialogThread;
import com.android.util.Logger;
import com.android.util.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sku.photo.shape.collage.maker.R;

import java.util.ArrayList;

public class FeaturedImageActivity extends AdActivity {

    private Toolbar toolbar;
    /**
     * Size passed to ImageRequests.getThumbnailUri, both for the grid slots and for the preview
     * dialog.
     */
    int thumbnailSize = 480;
    /**
     * Zero-based list of every item known so far; page p covers indices p*pageSize up to
     * p*pageSize+8.
     */
    ArrayList<ImageData> photos = new ArrayList<ImageData>();
    private int statusBarHeight;
    private int fiftyDpPx;
    TextView noMediaText;
    ImageView imageView01;
    ImageView imageView02;
    ImageView imageView03;
    ImageView imageView04;
    ImageView imageView05;
    ImageView imageView06;
    ImageView imageView07;
    ImageView imageView08;
    ImageView imageView09;
    /**
     * These listener fields are created with the activity object, before onCreate, so they exist
     * when initViews attaches them.
     */
    View.OnLongClickListener imageLongClickListener = new ImageLongClickListener(this);
    View.OnClickListener imageClickListener = new LongPressHintClickListener(this);
    ImageLoader imageLoader;
    /**
     * Created by showProgress on first use and reused for every later show.
     */
    ProgressDialogThread progressView;
    DownloadTask downloadTask;
    DownloadCallback downloadCallback = new ImageDownloadCallback(this);
    View.OnClickListener pageClickListener = new PageNavigationClickListener(this);
    private ImageView previousImage;
    private ImageView nextImage;
    FrameLayout previousFrame;
    FrameLayout nextFrame;
    private TextView pageText;
    /**
     * Must match the nine image views, since showPhotos always fills slots pos to pos+8; any other
     * value would skip or repeat items between pages.
     */
    int pageSize = 9;
    /**
     * Zero-based page index; loadPage moves it before deciding whether the page must be fetched.
     */
    int currentPage = 0;
    /**
     * Item count kept in MyApplication; 0 disables both the everything-fetched shortcut in
     * loadPage and the dimming of the next arrow.
     */
    int totalCount = 0;
    /**
     * Kept so a newer page request can cancel one still in flight.
     */
    private AsyncHttpClient photoFetcher;
    private ProgressBar progressBar01;
    private ProgressBar progressBar02;
    private ProgressBar progressBar03;
    private ProgressBar progressBar04;
    private ProgressBar progressBar05;
    private ProgressBar progressBar06;
    private ProgressBar progressBar07;
    private ProgressBar progressBar08;
    private ProgressBar progressBar09;

    private void initViews() {
        statusBarHeight = getStatusBarHeight();
        fiftyDpPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getResources().getDisplayMetrics());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();

        // The no-service text is prepared but starts hidden.
        noMediaText = (TextView) findViewById(R.id.imgNoMedia);
        noMediaText.setBackgroundResource(R.drawable.bg_white);
        noMediaText.setText(R.string.no_service_available);
        noMediaText.setVisibility(View.GONE);

        nextImage = (ImageView) findViewById(R.id.img_next);
        nextFrame = (FrameLayout) findViewById(R.id.frm_next);
        // Both arrow frames share pageClickListener.
        nextFrame.setOnClickListener(pageClickListener);

        previousImage = (ImageView) findViewById(R.id.img_previous);
        previousFrame = (FrameLayout) findViewById(R.id.frm_previous);
        previousFrame.setOnClickListener(pageClickListener);

        imageView01 = (ImageView) findViewById(R.id.image01);
        imageView02 = (ImageView) findViewById(R.id.image02);
        imageView03 = (ImageView) findViewById(R.id.image03);
        imageView04 = (ImageView) findViewById(R.id.image04);
        imageView05 = (ImageView) findViewById(R.id.image05);
        imageView06 = (ImageView) findViewById(R.id.image06);
        imageView07 = (ImageView) findViewById(R.id.image07);
        imageView08 = (ImageView) findViewById(R.id.image08);
        imageView09 = (ImageView) findViewById(R.id.image09);

        // All nine slots share the same short-click and long-click listener instances.
        imageView01.setOnClickListener(imageClickListener);
        imageView01.setOnLongClickListener(imageLongClickListener);

        imageView02.setOnClickListener(imageClickListener);
        imageView02.setOnLongClickListener(imageLongClickListener);

        imageView03.setOnClickListener(imageClickListener);
        imageView03.setOnLongClickListener(imageLongClickListener);

        imageView04.setOnClickListener(imageClickListener);
        imageView04.setOnLongClickListener(imageLongClickListener);

        imageView05.setOnClickListener(imageClickListener);
        imageView05.setOnLongClickListener(imageLongClickListener);

        imageView06.setOnClickListener(imageClickListener);
        imageView06.setOnLongClickListener(imageLongClickListener);

        imageView07.setOnClickListener(imageClickListener);
        imageView07.setOnLongClickListener(imageLongClickListener);

        imageView08.setOnClickListener(imageClickListener);
        imageView08.setOnLongClickListener(imageLongClickListener);

        imageView09.setOnClickListener(imageClickListener);
        imageView09.setOnLongClickListener(imageLongClickListener);

        // Each slot's progress bar starts GONE; clearImages hides all of them again on every page
        // change.
        progressBar01 = (ProgressBar) findViewById(R.id.progressBar01);
        progressBar01.setVisibility(View.GONE);

        progressBar02 = (ProgressBar) findViewById(R.id.progressBar02);
        progressBar02.setVisibility(View.GONE);

        progressBar03 = (ProgressBar) findViewById(R.id.progressBar03);
        progressBar03.setVisibility(View.GONE);

        progressBar04 = (ProgressBar) findViewById(R.id.progressBar04);
        progressBar04.setVisibility(View.GONE);

        progressBar05 = (ProgressBar) findViewById(R.id.progressBar05);
        progressBar05.setVisibility(View.GONE);

        progressBar06 = (ProgressBar) findViewById(R.id.progressBar06);
        progressBar06.setVisibility(View.GONE);

        progressBar07= (ProgressBar) findViewById(R.id.progressBar07);
        progressBar07.setVisibility(View.GONE);

        progressBar08= (ProgressBar) findViewById(R.id.progressBar08);
        progressBar08.setVisibility(View.GONE);

        progressBar09= (ProgressBar) findViewById(R.id.progressBar09);
        progressBar09.setVisibility(View.GONE);

        // Both arrows get the accent colour before the first loadPage, so updatePageButtons starts
        // from undimmed icons.
        applyColorFilters();
        // Without a network no page is loaded at all; only the settings dialog is shown.
        if (Utils.isNetworkAvailable(getActivity())) {
            // -2 reloads the current page without moving it
            loadPage(-2);
        } else {
            permissionHelper.showSettingsDialog(getActivity(),
                    getString(R.string.connection_title),
                    getString(R.string.connection_not_available));
        }
    }

    void updatePageButtons() {
        // Example: totalCount 20 and pageSize 9 give 19 / 9 = 2, so page index 2 (items 18–19)
        // dims next, and 18 items dim it on page 1. While totalCount is 0 next is not dimmed.
        // This method only dims the buttons, never restores them.
        if (totalCount != 0 && currentPage == (totalCount - 1) / pageSize) {
            this.dimNextButton();
        }
        if (currentPage == 0) {
            this.dimPreviousButton();
        }
    }
    /**
     * MULTIPLY with the semi-transparent grey "#77777777" darkens the arrow; the accent colour
     * "#ff4DB6AC" used by applyColorFilters and the enable methods replaces the filter again.
     */
    final void dimNextButton() {
        int mColor = Color.parseColor("#77777777");
        nextImage.setColorFilter(mColor, PorterDuff.Mode.MULTIPLY);
    }

    final void enableNextButton() {
        int mColor = Color.parseColor("#ff4DB6AC");
        nextImage.setColorFilter(mColor, PorterDuff.Mode.MULTIPLY);
    }

    final void dimPreviousButton() {
        int mColor = Color.parseColor("#77777777");
        previousImage.setColorFilter(mColor, PorterDuff.Mode.MULTIPLY);
    }

    final void enablePreviousButton() {
        int mColor = Color.parseColor("#ff4DB6AC");
        previousImage.setColorFilter(mColor, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Fills the slots for currentPage from photos. pos = currentPage * pageSize; slot k gets
     * photos[pos+k] only if that index exists. Example: 20 items on page 2 give pos 18, so slots 1
     * and 2 show indices 18 and 19 and slots 3 to 9 keep the placeholder that clearImages set.
     */
    final void showPhotos() {
        if (photos.size() > 0) {
            pageText = (TextView) findViewById(R.id.txt_page);
            pageText.setVisibility(View.INVISIBLE);
            // The page number is shown one-based: currentPage 0 displays "1".
            pageText.setText("" + (currentPage + 1));
            int pos = currentPage * pageSize;
            this.updatePageButtons();
            if (photos.size() > pos) {
                // The tag holds the ImageData shown in the slot and is reset to null by
                // clearImages; each slot's load listener gets the page start pos, not pos+k.
                imageView01.setTag(photos.get(pos));
                imageLoader.displayImage(
                        ImageRequests.getThumbnailUri(getActivity(), photos.get(pos),
                                thumbnailSize),
                        imageView01,
                        new FeaturedSlot0LoadListener(this,pos));
            }
            if (photos.size() > pos + 1) {
                imageView02.setTag(photos.get(pos + 1));
                imageLoader.displayImage(ImageRequests.getThumbnailUri(getActivity(),
                        photos.get(pos + 1), thumbnailSize), imageView02, new FeaturedSlot1LoadListener(this,pos));
            }

            if (photos.size() > pos + 2) {
                imageView03.setTag(photos.get(pos + 2));
                imageLoader.displayImage(ImageRequests.getThumbnailUri(getActivity(),
                        photos.get(pos + 2), thumbnailSize), imageView03, new FeaturedSlot2LoadListener(this,pos));
            }

            if (photos.size() > pos + 3) {
                imageView04.setTag(photos.get(pos + 3));
                imageLoader.displayImage(ImageRequests.getThumbnailUri(getActivity(),
                        photos.get(pos + 3), thumbnailSize), imageView04, new FeaturedSlot3LoadListener(this,pos));
            }

            if (photos.size() > pos + 4) {
                imageView05.setTag(photos.get(pos + 4));
                imageLoader.displayImage(ImageRequests.getThumbnailUri(getActivity(),
                                photos.get(pos + 4), thumbnailSize),
                        imageView05,
                        new FeaturedSlot4LoadListener(this,pos));
            }

            if (photos.size() > pos + 5) {
                imageView06.setTag(photos.get(pos + 5));
                imageLoader.displayImage(ImageRequests.getThumbnailUri(getActivity(),
                        photos.get(pos + 5), thumbnailSize), imageView06, new FeaturedSlot5LoadListener(this,pos));
            }

            if (photos.size() > pos + 6) {
                imageView07.setTag(photos.get(pos + 6));
                imageLoader.displayImage(ImageRequests.getThumbnailUri(getActivity(),
                        photos.get(pos + 6), thumbnailSize), imageView07, new FeaturedSlot6LoadListener(this,pos));
            }

            if (photos.size() > pos + 7) {
                imageView08.setTag(photos.get(pos + 7));
                imageLoader.displayImage(ImageRequests.getThumbnailUri(getActivity(),
                                photos.get(pos + 7), thumbnailSize),
                        imageView08, new FeaturedSlot7LoadListener(this,pos));
            }

            if (photos.size() > pos + 8) {
                imageView09.setTag(photos.get(pos + 8));
                imageLoader.displayImage(ImageRequests.getThumbnailUri(getActivity(),
                        photos.get(pos + 8), thumbnailSize), imageView09, new FeaturedSlot8LoadListener(this,pos));
            }

        } else {
            // An empty list only shows a message; the cleared slots stay as they are.
            Utils.showMessage(getActivity(),
                    getString(R.string.No_images_found));
        }
    }

    /**
     * Resets all nine slots to the home_bg placeholder with a null tag and hides their progress
     * bars. Everything runs in one try, so an exception partway leaves the later slots untouched.
     */
    final void clearImages() {
        try {
            imageView01.invalidate();
            imageView01.setImageResource(R.drawable.home_bg);
            imageView01.setTag(null);

            // Cancelling the pending display task keeps a thumbnail requested for the previous
            // page from landing in this view after the page changes.
            imageLoader.cancelDisplayTask(imageView01);

            imageView02.invalidate();
            imageView02.setImageResource(R.drawable.home_bg);
            imageView02.setTag(null);
            imageLoader.cancelDisplayTask(imageView02);

            imageView03.invalidate();
            imageView03.setImageResource(R.drawable.home_bg);
            imageView03.setTag(null);
            imageLoader.cancelDisplayTask(imageView03);

            imageView04.invalidate();
            imageView04.setImageResource(R.drawable.home_bg);
            imageView04.setTag(null);
            imageLoader.cancelDisplayTask(imageView04);

            imageView05.invalidate();
            imageView05.setImageResource(R.drawable.home_bg);
            imageView05.setTag(null);
            imageLoader.cancelDisplayTask(imageView05);

            imageView06.invalidate();
            imageView06.setImageResource(R.drawable.home_bg);
            imageView06.setTag(null);
            imageLoader.cancelDisplayTask(imageView06);

            imageView07.invalidate();
            imageView07.setImageResource(R.drawable.home_bg);
            imageView07.setTag(null);
            imageLoader.cancelDisplayTask(imageView07);

            imageView08.invalidate();
            imageView08.setImageResource(R.drawable.home_bg);
            imageView08.setTag(null);
            imageLoader.cancelDisplayTask(imageView08);

            imageView09.invalidate();
            imageView09.setImageResource(R.drawable.home_bg);
            imageView09.setTag(null);
            imageLoader.cancelDisplayTask(imageView09);

            this.setProgressBar01Visible(false);
            this.setProgressBar02Visible(false);
            this.setProgressBar03Visible(false);
            this.setProgressBar04Visible(false);
            this.setProgressBar05Visible(false);
            this.setProgressBar06Visible(false);
            this.setProgressBar07Visible(false);
            this.setProgressBar08Visible(false);
            this.setProgressBar09Visible(false);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void startDownload(Activity activity, MyQueue qObj) {
        try {

            // The task gets the activity, the queue entry, the constant 1 and the shared
            // downloadCallback; the outcome is handled by ImageDownloadCallback, not here.
            downloadTask = new DownloadTask(activity, qObj, 1,
                    downloadCallback);
            downloadTask.execute();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Without storage permission this call only requests it and stops; nothing is downloaded or
     * returned. With permission, an unsaved picture is downloaded, and a saved one has its path
     * returned as "image_url" with RESULT_OK before the activity finishes.
     */
    private void handlePhotoSelected(ImageData data) {
        boolean isPermissionRequested = false;
        try {
            if (!hasStoragePermission()) {
                isPermissionRequested = true;
                requestStoragePermission();
            }
            if (!isPermissionRequested) {
                // The queue entry describes a plain save, with neither the wallpaper nor the share
                // flag set.
                MyQueue qObj = new MyQueue();
                qObj.photo = data;
                qObj.setAsWallpaper = false;
                qObj.isShare = false;
                if (!Utils.isFeaturedSaved(this.getActivity(), qObj)) {
                    startDownload(this.getActivity(), qObj);
                } else {
                    String sdcardpath = Utils.findSavedPhoto(
                            this.getActivity(), data.id);
                    Logger.logMessage(tag, "image_url::" + sdcardpath);
                    Intent intent = new Intent();
                    intent.putExtra("image_url", sdcardpath);
                    setResult(RESULT_OK, intent);
                    // Slots are cleared and their pending loads cancelled before the activity
                    // finishes.
                    clearImages();
                    this.getActivity().finish();
                }
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Long-press preview of a picture; Use hands it to handlePhotoSelected.
     */
    final void showPreviewDialog(final ImageData data) {
        MaterialDialog dialog = new MaterialDialog.Builder(Utils.getDialogTheme(getActivity()))
                .positiveText(R.string.btn_Use)
                .negativeText(R.string.btn_cancel)
                .customView(R.layout.dialog_add_photo_layout, false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        handlePhotoSelected(data);
                    }
                })
                .build();
        // The thumbnail goes into the dialog's custom view after build() and before show(), using
        // the same thumbnailSize as the grid.
        imageLoader.displayImage(ImageRequests.getThumbnailUri(getActivity(), data, thumbnailSize),
                (ImageView) dialog.getCustomView().findViewById(R.id.crop_photo));
        dialog.show();
    }

    final void showProgress(boolean show) {
        try {
            if (show) {
                // The progress view is built once; the bar colour is reapplied and run() called on
                // every show, and hiding does nothing if it was never built.
                if (progressView == null) {
                    progressView = new ProgressDialogThread(this.getActivity());
                }
                if (progressView != null) {
                    int mColor = Color.parseColor("#ff4DB6AC");
                    progressView.setBarColor(mColor);
                    progressView.run();
                }
            } else {
                if (progressView != null) {
                    progressView.dismiss();
                }
            }
        } catch (Exception ex) {
            Logger.logException(ex);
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
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void setupToolbar() {
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(R.string.title_featured);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured_image);
        Analytics.trackScreen(getActivity(), "Featured Image");
        initImageLoader();
        // Ads are disabled for this screen, unlike the crop screen.
        this.setAdEnabled(false);
        this.initAdView();
        // Must run before initViews, whose loadPage(-2) decides between cache and server by photos
        // and totalCount.
        loadPhotosFromApp(this.getActivity());
        initViews();
    }

    /**
     * Replaces the local list with the items from MyApplication. The list is a separate ArrayList,
     * but its elements are the same objects. totalCount comes from app.getTotalCount().
     */
    public void loadPhotosFromApp(Context context) {
        try {
            MyApplication app = (MyApplication) context.getApplicationContext();
            photos.clear();
            photos.addAll(app.getImages());
            totalCount = app.getTotalCount();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Writes a list and total back into MyApplication, where loadPhotosFromApp reads them on a
     * later onCreate. Any exception, such as the application context not being a MyApplication, is
     * logged and the stored values stay unchanged.
     */
    public void storePhotos(Context context, ArrayList<ImageData> imgList,
                            int totalCount) {
        try {
            MyApplication app = (MyApplication) context.getApplicationContext();
            app.setImageList(imgList);
            app.setTotalCount(totalCount);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * direction 1 moves forward, -1 back, 0 to the first page, and any other value such as -2
     * keeps currentPage. The page is shown from photos when the cache reaches its end or every
     * item is already known; otherwise a request for that page's window is sent. Without a network
     * nothing changes, not even the slots.
     */
    public void loadPage(int direction) {
        if (Utils.isNetworkAvailable(this.getActivity())) {
            try {
                this.clearImages();
                if (direction == 1) {
                    currentPage++;
                } else if (direction == -1) {
                    currentPage--;
                } else if (direction == 0) {
                    currentPage = 0;
                }
                // total is the item count the page needs to be full: page 2 with pageSize 9 needs
                // 27.
                int total = pageSize * currentPage;
                total += pageSize;

                if (photos.size() >= total) {
                    showPhotos();
                } else if (totalCount != 0 && totalCount == photos.size()) {
                    showPhotos();

                } else {
                    // Offset and limit are sent as strings: page 2 asks for offset "18" and limit
                    // "9".
                    RequestParams request = ImageRequests.buildPhotoRequest(this.getActivity(),
                            "" + String.valueOf(pageSize * currentPage),
                            "" + String.valueOf(pageSize));
                    // Any earlier fetcher gets cancelRequests(getActivity(), true) before a new one replaces
                    // it.
                    if (photoFetcher != null) {
                        photoFetcher.cancelRequests(getActivity(), true);
                    }
                    photoFetcher = new AsyncHttpClient();
                    // 60000 ms, a 60-second timeout.
                    photoFetcher.setTimeout(60000);
                    // The user agent comes from a stored preference under the key "Photo Shapes
                    // Pictures".
                    photoFetcher.setUserAgent(Utils.getStringPreference(getActivity(), "Photo Shapes Pictures", ""));
                    // currentPage has already been moved when the request starts, and the handler
                    // receives the original direction.
                    photoFetcher.get(getActivity(),
                            ImageRequests.getRequestUrl(this.getActivity()),
                            request, new ImagesResponseHandler(this,direction));
                }
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        } else {
            permissionHelper.showSettingsDialog(getActivity(),
                    getString(R.string.connection_title),
                    getString(R.string.connection_not_available));

        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden bar takes no layout space; the other eight setters
     * follow the same rule.
     */
    public void setProgressBar01Visible(boolean visible){
        if(visible){
            progressBar01.setVisibility(View.VISIBLE);
        }else {
            progressBar01.setVisibility(View.GONE);
        }
    }

    public void setProgressBar02Visible(boolean visible){
        if(visible){
            progressBar02.setVisibility(View.VISIBLE);
        }else {
            progressBar02.setVisibility(View.GONE);
        }
    }

    public void setProgressBar03Visible(boolean visible){
        if(visible){
            progressBar03.setVisibility(View.VISIBLE);
        }else {
            progressBar03.setVisibility(View.GONE);
        }
    }

    public void setProgressBar04Visible(boolean visible){
        if(visible){
            progressBar04.setVisibility(View.VISIBLE);
        }else {
            progressBar04.setVisibility(View.GONE);
        }
    }

    public void setProgressBar05Visible(boolean visible){
        if(visible){
            progressBar05.setVisibility(View.VISIBLE);
        }else {
            progressBar05.setVisibility(View.GONE);
        }
    }

    public void setProgressBar06Visible(boolean visible){
        if(visible){
            progressBar06.setVisibility(View.VISIBLE);
        }else {
            progressBar06.setVisibility(View.GONE);
        }
    }

    public void setProgressBar07Visible(boolean visible){
        if(visible){
            progressBar07.setVisibility(View.VISIBLE);
        }else {
            progressBar07.setVisibility(View.GONE);
        }
    }

    public void setProgressBar08Visible(boolean visible){
        if(visible){
            progressBar08.setVisibility(View.VISIBLE);
        }else {
            progressBar08.setVisibility(View.GONE);
        }
    }

    public void setProgressBar09Visible(boolean visible){
        if(visible){
            progressBar09.setVisibility(View.VISIBLE);
        }else {
            progressBar09.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the accent colour on both arrows, undoing any dimming; initViews calls it once before
     * the first page is loaded.
     */
    public void applyColorFilters() {
        int mColor= Color.parseColor("#ff4DB6AC");
        nextImage.setColorFilter(mColor, PorterDuff.Mode.MULTIPLY);
        previousImage.setColorFilter(mColor, PorterDuff.Mode.MULTIPLY);
    }
}
