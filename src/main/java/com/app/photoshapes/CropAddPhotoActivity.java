/*
 * Lets the user place a photo inside a shape: the photo at the intent's "image-path" extra is
 * shown under a face template and a mask, with scale, rotate and drag detectors and a Matrix
 * holding scale and rotation, and is styled through two horizontal strips of templates and filters
 * plus a border color. startCropExport merges the frame and mask drawing caches on a worker
 * thread. releaseResources hands croppedBitmap to the application object, recycles the rest and
 * closes with RESULT_OK. Helper listeners and tasks are each given this activity and share its
 * package-private fields.
 */
package com.app.photoshapes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.gesture.DragGestureDetector;
import com.android.gesture.RotateGestureDetector;
import com.android.hlistview.widget.HListView;
import com.android.hlistview.widget.OnItemClickListener;
import com.android.analytics.Analytics;
import com.android.util.Utils;
import com.android.util.ImageUtils;
import com.android.util.BackPressHelper;
import com.android.util.Logger;
import com.android.util.ScreenUtils;
import com.app.adapter.EffectAdapter;
import com.app.adapter.TemplateAdapter;
import com.color.picker.WheelType;
import com.color.picker.builder.ColorPickerDialogBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sku.photo.shape.collage.maker.R;

import java.util.ArrayList;

public class CropAddPhotoActivity extends AdActivity {

	/**
	 * Handed to the application object by releaseResources and shown by showAddPhotoDialog;
	 * releaseResources does not recycle it.
	 */
	Bitmap croppedBitmap;

	com.afollestad.materialdialogs.MaterialDialog addPhotoDialog;

	ImageView cropImage;
	private ImageView faceTemplate;
	ImageView maskTemplate;

	ScaleGestureDetector scaleDetector;
	RotateGestureDetector rotateDetector;
	DragGestureDetector dragDetector;

	private int faceWidth;
	private int faceHeight;
	int maskWidth;
	int maskHeight;
	private int screenWidth;
	private int screenHeight;
	int cropFrameWidth;
	int cropFrameHeight;
	int sourceHeight;
	int sourceWidth;

	FrameLayout cropFrame;
	FrameLayout mainFrame;

	jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter gpuFilter;
	jp.co.cyberagent.android.gpuimage.GPUImage gpuImage;

	TextView changeTemplateText;
	TextView filterText;
	TextView colorText;
	TextView undoText;

	private float density;

	/**
	 * Recycled and nulled by releaseResources; setupCropImage reads its size, so it must be loaded
	 * first.
	 */
	Bitmap sourceBitmap;
	Bitmap resultBitmap;

	LinearLayout effectsContainer;
	HListView effectsList;
	EffectAdapter effectAdapter;

	LinearLayout templateContainer;
	HListView templateList;
	TemplateAdapter templateAdapter;

	MergeDoneHandler mergeDoneHandler;

	String imagePath;

	private Toolbar toolbar;
	private int statusBarHeight;
	private int toolbarHeight;

	private ProgressDialog progressDialog;

	ImageLoader imageLoader;

	Bitmap faceBitmap;
	Bitmap maskBitmap;

	/**
	 * Image matrix of cropImage; setupCropImage rebuilds it as scale first, then rotation, both
	 * around the top-left origin.
	 */
	Matrix matrix = new Matrix();
	/**
	 * Starting zoom, restored again by setupCropImage: the matrix maps a 1000 x 800 photo to 600 x
	 * 480.
	 */
	float scale = 0.6f;
	/**
	 * Degrees, as passed to Matrix.postRotate.
	 */
	float rotation = 0.0f;
	float translateX = 0.0f;
	float translateY = 0.0f;

	boolean isEdited = false;
	boolean isBusy = false;
	/**
	 * What of MergeCacheRunnable's message to mergeDoneHandler once the merge is done.
	 */
	final int mergeDoneMessage = 1;

	private Toolbar.OnMenuItemClickListener menuItemListener = new ActionDoneMenuListener(this);
	View.OnClickListener clickListener = new ToolbarClickListener(this);
	/**
	 * Parsed with Color.parseColor at each use, so it must stay a valid color string such as
	 * "#RRGGBB".
	 */
	String borderColor = "#FFFFFF";
	ArrayList<String> transparentShapeNames = new ArrayList<String>();
	ArrayList<String> shapeNames = new ArrayList<String>();
	String[] emptyStrings = new String[0];
	ArrayList<String> filterNames = new ArrayList<String>();
	OnItemClickListener itemClickListener = new FilterItemClickListener(this);
	View.OnTouchListener touchListener = new ImageTouchListener(this);

	public int maxPointers = 3;

	void readImagePath() {
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			if (extra.containsKey("image-path")) {
				imagePath = extra.getString("image-path");
				Logger.log(tag, "sdcardpath:" + imagePath);
			}
		}
		// A missing extra and an empty string are treated alike: both finish the activity.
		if (imagePath == null || imagePath.length() == 0) {
			Logger.log(tag, "finish!!!");
			finish();
		}
	}

	private void initImageLoader() {
		try {
			imageLoader = ImageLoader.getInstance();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	private int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform's own status_bar_height dimension; an id of 0 means it is not
		// defined, and the height stays 0.
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	private void setupToolbar() {
		// set toolbar
		toolbar.setTitleTextColor(Color.WHITE);
		toolbar.setTitle(R.string.title_crop_photo);
		setSupportActionBar(toolbar);

		toolbar.setOnMenuItemClickListener(menuItemListener);
	}

	private void initViews() {
		statusBarHeight = getStatusBarHeight();
		// 50 dp in pixels: at density 2.0 this is 100, at 1.5 it is 75.
		toolbarHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources()
						.getDisplayMetrics());
		// setup toolbar
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupToolbar();
		

		cropImage = (ImageView) findViewById(R.id.cp_img);
		faceTemplate = (ImageView) findViewById(R.id.cp_face_template);
		maskTemplate = (ImageView) findViewById(R.id.cp_mask_template);
		// The gesture detector fields stay null until setupCropImage creates them.
		cropImage.setOnTouchListener(touchListener);
		// face template image
		cropFrame = (FrameLayout) findViewById(R.id.frm_crop_photo);
		mainFrame = (FrameLayout) findViewById(R.id.frm_main);

		
		// Screen size is read here, ahead of any template decode, because setTemplateBitmap and
		// setMaskBitmap compare it with 320 x 480.
		screenHeight = ScreenUtils.getScreenHeight(getActivity());
		screenWidth = ScreenUtils.getScreenWidth(getActivity());

		effectsContainer = (LinearLayout) findViewById(R.id.effects_hor);
		effectsList = (com.android.hlistview.widget.HListView) findViewById(R.id.effects_layout);
		effectAdapter = new EffectAdapter(getActivity());
		effectsList.setAdapter(effectAdapter);
		effectsList.setOnItemClickListener(itemClickListener);

		templateContainer = (LinearLayout) findViewById(R.id.template_hor);
		templateList = (com.android.hlistview.widget.HListView) findViewById(R.id.template_layout);
		templateAdapter = new TemplateAdapter(getActivity());
		templateList.setAdapter(templateAdapter);
		templateList.setOnItemClickListener(itemClickListener);

		changeTemplateText = (TextView) findViewById(R.id.txt_change_templete);
		filterText = (TextView) findViewById(R.id.txt_filter);
		colorText = (TextView) findViewById(R.id.txt_color);
		undoText = (TextView) findViewById(R.id.txt_undo);

		changeTemplateText.setOnClickListener(clickListener);
		filterText.setOnClickListener(clickListener);
		colorText.setOnClickListener(clickListener);
		undoText.setOnClickListener(clickListener);

		// ViewSizeListener is called after cropFrame is laid out, when its real size is known;
		// before that its width and height read as 0.
		cropFrame.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewSizeListener(this));

		// Runs the change-template branch of clickListener as if tapped; it must stay last, after
		// every listener and adapter above is set.
		changeTemplateText.performClick();
	}

	final void loadTransparentShapeNames() {
		transparentShapeNames.clear();
		// Builds 48 names, i = 1 to 48, with the number appended after "0": i = 5 gives
		// "fill_shape_05_t" and i = 12 gives "fill_shape_012_t".
		for (int i = 1; i < 49; i++) {
			transparentShapeNames.add("fill_shape_0" + i + "_t");
		}
	}

	final void loadShapeNames() {
		shapeNames.clear();
		for (int i = 1; i < 49; i++) {
			// The same 48 names without the "_t" suffix, e.g. "fill_shape_07".
			shapeNames.add("fill_shape_0" + i);
		}
	}

	final void loadTemplateThumbnails() {
		LoadPhotoDataTask task = new LoadPhotoDataTask(this);
		task.execute();
	}

	final void loadFilterNames() {
		filterNames.clear();
		for (int i = 1; i < 65; i++) {
			filterNames.add("filter_" + i);
		}
	}

	final void loadFilterThumbnails() {
		LoadFiltersTask task = new LoadFiltersTask(this);
		task.execute();
	}

	void setTemplateBitmap(int templateId) {
		// set bitmap frame
		faceBitmap = BitmapFactory.decodeResource(getResources(), templateId);
		faceWidth = faceBitmap.getWidth();
		faceHeight = faceBitmap.getHeight();
		// Only an exact 320 x 480 screen forces the bitmap to 218 x 300, with filtering; any other
		// size keeps the decoded size.
		if (screenWidth == 320 && screenHeight == 480) {
			faceWidth = 218;
			faceHeight = 300;
			faceBitmap = Bitmap.createScaledBitmap(faceBitmap, faceWidth,
					faceHeight, true);
		}

		faceTemplate.setImageBitmap(faceBitmap);
		applyBorderColor();
	}

	void setMaskBitmap(int maskId) {
		// set bitmap frame
		maskBitmap = BitmapFactory.decodeResource(getResources(), maskId);

		maskWidth = maskBitmap.getWidth();
		maskHeight = maskBitmap.getHeight();
		// Same 320 x 480 rule as the face template, so mask and face get the same size there.
		if (screenWidth == 320 && screenHeight == 480) {
			maskWidth = 218;
			maskHeight = 300;
			maskBitmap = Bitmap.createScaledBitmap(maskBitmap, maskWidth,
					maskHeight, true);
		}

		maskTemplate.setImageBitmap(maskBitmap);
	}

	void showProgress(boolean isEnable) {
		try {

			if (isEnable) {
				// The dialog is built once and reused; later calls only show or dismiss it, and
				// showing is skipped if it is already visible, so repeated true calls have no
				// extra effect.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(getActivity());
					progressDialog.setCancelable(false);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setMessage(getActivity().getString(
							R.string.please_wait));
				}
				if (progressDialog != null && !progressDialog.isShowing())
					progressDialog.show();
			} else {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void releaseResources() {
		try {
			loadInterstitial();
			refreshAd();
			// show progress
			showProgress(true);
			try
			{

			
				// set the chosen bitmap
				MyApplication app=((MyApplication)getActivity().getApplicationContext());
				// croppedBitmap is handed over before the other bitmaps are recycled, and it is
				// not recycled itself.
				app.setBitmap(croppedBitmap);
					
				// Each bitmap gets its own try, so a null field throws, is logged, and the
				// remaining cleanup still runs.
				try
				{
					// clear resources
					sourceBitmap.recycle();
					sourceBitmap = null;
				}
				catch(Exception e)
				{
					Logger.logException(e);
				}
				
				try
				{
					resultBitmap.recycle();
					resultBitmap = null;
				}
				catch(Exception e)
				{
					Logger.logException(e);
				}
				try
				{
					maskBitmap.recycle();
					maskBitmap = null;
				}
				catch(Exception e)
				{
					Logger.logException(e);
				}
				try
				{
					faceBitmap.recycle();
					faceBitmap = null;
				}
				catch(Exception e)
				{
					Logger.logException(e);
				}
				
				try
				{
					// All three views are cleared so none of them is left holding a recycled
					// bitmap, which would fail when drawn.
					cropImage.setImageBitmap(null);
					faceTemplate.setImageBitmap(null);
					maskTemplate.setImageBitmap(null);
				}
				catch(Exception e)
				{
					Logger.logException(e);
				}
				
				try
				{
					cropImage.setImageResource(0);
					faceTemplate.setImageResource(0);
					maskTemplate.setImageResource(0);
				}
				catch(Exception e)
				{
					Logger.logException(e);
				}
				
				try
				{
					cropImage.setImageDrawable(null);
					faceTemplate.setImageDrawable(null);
					maskTemplate.setImageDrawable(null);
				}
				catch(Exception e)
				{
					Logger.logException(e);
				}
				try
				{

				cropImage.destroyDrawingCache();
				faceTemplate.destroyDrawingCache();
				maskTemplate.destroyDrawingCache();
				}
				
				catch(Exception e)
				{
					Logger.logException(e);
				}
				
				// The name lists are emptied and then pushed into the adapters, which copy them,
				// so both strips report zero rows.
				filterNames.clear();
				shapeNames.clear();
				transparentShapeNames.clear();
				matrix.reset();
				templateAdapter.setItems(transparentShapeNames);
				effectAdapter.setItems(filterNames);
				showProgress(false);

				// finish activity
				setResult(RESULT_OK);
				finish();
			}
			catch(Exception e)
			{
				Logger.logException(e);
			}
		}
		catch(Exception e)
		{
			Logger.logException(e);
		}

	}

	

	public void showAddPhotoDialog(Activity activity) {
		try {
			// Any earlier dialog is dismissed first, so only one stays on screen.
			if(addPhotoDialog!=null)
				addPhotoDialog.dismiss();
			addPhotoDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(
					Utils.getDialogTheme(activity))
					.title(activity
							.getString(R.string.add_crop_photo))
					.positiveText(R.string.btn_Use).negativeText(R.string.btn_Edit)
					.neutralText(R.string.btn_Discard)
					.customView(R.layout.dialog_add_photo_layout, true)
					.callback(new CropDialogCallback(this))
					.build();

			View addLayout = addPhotoDialog.getCustomView();
			ImageView img=(ImageView) addLayout.findViewById(R.id.crop_photo);
			img.setImageBitmap(croppedBitmap);
			addPhotoDialog.show();
			
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void hideView(final View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// The 100 ms fade changes only alpha; the final visibility is left to
			// HideOnAnimationEndListener. setListener replaces any listener that showView left on
			// the view's animator.
			v.animate().alpha(0f).setDuration(100)
					.setListener(new HideOnAnimationEndListener(this, v));
		} else {
			// for pre Jelly Bean, simply hide the view
			v.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onBackPressed() {

		// While either strip is open, back only closes the open strips and the activity stays.
		if (templateContainer.getVisibility() == View.VISIBLE
				|| effectsContainer.getVisibility() == View.VISIBLE) {

			if (effectsContainer.getVisibility() == View.VISIBLE) {
				hideView(effectsContainer);
			}
			if (templateContainer.getVisibility() == View.VISIBLE) {
				hideView(templateContainer);
			}
		} else {
			if (BackPressHelper.isExitConfirmed()) {
				super.onBackPressed();
			} else {
				// The first back press with no strip open starts a 3000 ms window and shows a
				// toast; BackPressHelper decides whether a later press falls inside it.
				BackPressHelper.startExitTimer(3000);
				Toast.makeText(getActivity(), getString(R.string.exit_msg),
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_add_photo);
		// readImagePath may call finish(), but onCreate still runs the remaining setup below.
		readImagePath();
		Analytics.trackScreen(getActivity(), "Crop Photo");
		density = getActivity().getResources().getDisplayMetrics().density;
		Logger.log(tag, "density: " + density);
		initImageLoader();
		gpuFilter = new jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter();
		gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(getActivity());
		mergeDoneHandler = new MergeDoneHandler(this, getActivity());

		setAdEnabled(true);
		initAdView();
		initViews();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_crop_bg, menu);
		return true;
	}

	public void showView(final View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Fades back to full alpha over 100 ms; pre-Jelly Bean devices skip the animation and
			// only change visibility, so there alpha is never altered by hideView or showView.
			v.animate().alpha(1f).setDuration(100)
					.setListener(new ShowOnAnimationEndListener(this, v));
		} else {
			// for pre Jelly Bean, simply show the view
			v.setVisibility(View.VISIBLE);
		}
	}

	public void showColorPicker() {
		Logger.log(tag, "OnClickColor");

		int initialColor = Color.parseColor(borderColor);
		// FLOWER wheel with density 12; ColorSliderListener receives changes while the user drags,
		// ColorPickedListener the OK press, and NoOpDialogListener the cancel.
		ColorPickerDialogBuilder.with(getActivity()).setTitle(getString(R.string.choose_border_color))
				.setInitialColor(initialColor).setWheelType(WheelType.FLOWER).setDensity(12)
				.setOnColorChangedListener(new ColorSliderListener(this))
				.setPositiveButton(getString(R.string.btn_ok), new ColorPickedListener(this))
				.setNegativeButton(getString(R.string.btn_cancel), new NoOpDialogListener(this))
				.build().show();
	}

	public void applyBorderColor() {
		int initialColor = Color.parseColor(borderColor);
		// MULTIPLY never raises a channel above its own value: with "#FFFFFF" every channel is
		// multiplied by 1 and the template looks unchanged.
		faceTemplate.setColorFilter(initialColor, PorterDuff.Mode.MULTIPLY);
	}

	public void setupCropImage() {
		// sourceBitmap must be non-null here; its size is kept in sourceWidth and sourceHeight.
		sourceHeight = sourceBitmap.getHeight();
		sourceWidth = sourceBitmap.getWidth();
		// The EXIF value from ImageUtils becomes the starting rotation in degrees.
		int currentOritentation = ImageUtils.getExifRotation(getActivity(), imagePath);
		cropImage.setImageBitmap(sourceBitmap);
		rotation = currentOritentation;
		scale = 0.6f;
		// Any earlier zoom or rotation is discarded; scale is applied first, then rotation about
		// the origin, so a 90 degree EXIF value turns the 0.6-scaled photo around its top-left
		// corner.
		matrix.reset();
		matrix.postScale(scale, scale);
		matrix.postRotate(rotation);
		cropImage.setImageMatrix(matrix);
		// All three detectors are recreated on each call, with listeners bound to this activity.
		scaleDetector = new ScaleGestureDetector(getActivity(),
				new ScaleListener(this));
		rotateDetector = new RotateGestureDetector(getActivity(),
				new RotateListener(this));

		dragDetector = new DragGestureDetector(getActivity(),
				new DragListener(this));

		cropImage.getViewTreeObserver().addOnGlobalLayoutListener(
				new CenterLayoutListener(this));
	}

	/**
	 * Drops the caches of an earlier merge, so that the next one draws the current photo and shape.
	 */
	void resetEditState() {
		mainFrame.destroyDrawingCache();
		maskTemplate.destroyDrawingCache();
	}

	/**
	 * Hides the mask again while editing; startCropExport shows it only for the merge.
	 */
	void prepareImageView() {
		maskTemplate.setVisibility(View.INVISIBLE);
	}

	public void startCropExport() {
		// show progress
		showProgress(true);
		// build drawing caches of the frame and the mask for merging
		maskTemplate.setVisibility(View.VISIBLE);
		 mainFrame.buildDrawingCache(true);
		 mainFrame.setDrawingCacheEnabled(true);
		 maskTemplate.buildDrawingCache(true);
		 maskTemplate.setDrawingCacheEnabled(true);
		 // The merge runs off the UI thread, so the progress dialog shown above keeps animating
		 // meanwhile.
		 Thread sampleThread=new Thread(new MergeCacheRunnable(this));
		 sampleThread.start();
	}

	

}
