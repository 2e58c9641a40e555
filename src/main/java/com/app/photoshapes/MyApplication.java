/*
 * At process start, onCreate stores the package name and a user-agent string in preferences, sets
 * up Universal Image Loader and keeps a reusable toast. Analytics is set up separately:
 * initAnalytics must run before trackScreen, trackEvent or trackException. Until then tracker is
 * null, so each of those calls throws inside its try and the error is only logged. setImageList
 * and getImages share one list instance. setImageList also saves one randomly chosen entry as JSON
 * under the APP_NOTIFY_DATA preference.
 */
package com.app.photoshapes;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.android.objects.ImageData;
import com.android.util.Logger;
import com.android.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.sku.photo.shape.collage.maker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Process-wide holder for the image list, its total count and a shared bitmap, plus
 * image-loader and analytics setup.
 */
public class MyApplication extends Application {

	public Tracker tracker;
	String tag = getClass().getSimpleName();
	/**
	 * This list instance lives for the whole process. setImageList refills it in place and
	 * getImages returns this same object, so callers that modify it change shared state.
	 */
	private ArrayList<ImageData> images = new ArrayList<>();
	private int totalCount = 0;
	public Bitmap bitmap;
	Toast toast;
	public GoogleAnalytics analytics;

	/**
	 * The display defaults cache in memory and on disk, apply EXIF orientation, decode as
	 * ARGB_8888 and scale to the exact target size. The loader keeps only one size per image in
	 * memory and holds bitmaps weakly, so the garbage collector can reclaim them. If setup fails,
	 * the error is logged and the loader stays uninitialized.
	 */
	public void initImageLoader() {
		try {
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
					.build();

			com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(getApplicationContext()).threadPriority(3)
					.denyCacheImageMultipleSizesInMemory()
					.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
					.defaultDisplayImageOptions(options)
					.build();

			ImageLoader.getInstance().init(config);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void showMessage(Activity activity, String message) {
		// Going through runOnUiThread lets background threads call this, since a toast needs the
		// UI thread.
		activity.runOnUiThread(new ToastRunnable(this, message));
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void scanMediaFile(File file) {
		try {
			// Null MIME types let the scanner infer the type from the file extension;
			// GalleryRefreshListener receives the completion callback.
			MediaScannerConnection.scanFile(getApplicationContext(), new String[] { file
					.getAbsolutePath() }, null, new GalleryRefreshListener(this));
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void trackScreen(String screenTitle) {
		try {
			tracker.setScreenName(screenTitle);
			tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void trackEvent(String category, String action, String label) {
		try {
			tracker.send((new com.google.android.gms.analytics.HitBuilders.EventBuilder()).setCategory(category).setAction(action).setLabel(label).build());
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void trackException(Thread thread, Throwable exception) {
		try {
			// The hit is always sent as non-fatal. Its description comes from
			// StandardExceptionParser, using the current thread's name and the given throwable.
			tracker.send((new com.google.android.gms.analytics.HitBuilders.ExceptionBuilder()).setDescription((new com.google.android.gms.analytics.StandardExceptionParser(getApplicationContext(), null)).getDescription(Thread.currentThread().getName(), exception)).setFatal(false).build());
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	/**
	 * The argument's elements are copied into the held list rather than keeping the caller's list.
	 * With two or more images, one entry is picked at Utils.randomInt(0, size - 1), serialized
	 * with Gson and stored as JSON under APP_NOTIFY_DATA. With zero or one image, the stored value
	 * stays as it was.
	 */
	public void setImageList(ArrayList<ImageData> images) {
		this.images.clear();
		this.images.addAll(images);
		try {
			if (images.size() > 1) {

				ImageData imageData = images.get(Utils.randomInt(0, images.size()-1));
				
				com.google.gson.Gson gson = new com.google.gson.Gson();
				String appNotification = gson.toJson(imageData);
				Logger.log(tag, "Category::" + appNotification);
				Utils.setStringPreference(getApplicationContext(), "APP_NOTIFY_DATA", "" + appNotification);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}

	}

	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public void scanMediaFileAgain(File file) {
		try {
			// This is the same scan as scanMediaFile, but completion is reported to
			// GalleryRefreshLogListener.
			MediaScannerConnection.scanFile(getApplicationContext(), new String[] { file
					.getAbsolutePath() }, null, new GalleryRefreshLogListener(this));
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public ArrayList<ImageData> getImages() {
		return images;
	}

	public int getTotalCount() {
		return totalCount;
	}

	@TargetApi(14)
	public void initAnalytics() {
		try {
			analytics = GoogleAnalytics.getInstance(getApplicationContext());
			analytics.setLocalDispatchPeriod(1800);
			tracker = analytics.newTracker(getApplicationContext().getString(R.string.ga_trackingId));

			tracker.setAppVersion(Utils.getAppVersion(getApplicationContext()));
			tracker.setAppName(getApplicationContext().getString(R.string.app_name));
			tracker.setClientId(Utils.getDeviceId(getApplicationContext()));
			tracker.enableExceptionReporting(true);
			tracker.enableAdvertisingIdCollection(true);
			tracker.enableAutoActivityTracking(true);
			tracker.setSessionTimeout(1800L);
			tracker.setSampleRate(100.0);
			tracker.setAnonymizeIp(true);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Utils.setStringPreference(getApplicationContext(), "Photo Shapes", getApplicationContext()
				.getPackageName());

		try {
			// For example, versionCode 12 and versionName "1.2" give "(12;1.2)", which is appended
			// to the system http.agent value and stored under "Photo Shapes Pictures".
			String appVersion = "(" + getApplicationContext().getPackageManager()
					.getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode + ";"
					+ getApplicationContext().getPackageManager()
							.getPackageInfo(getApplicationContext().getPackageName(), 0).versionName
					+ ")";
			String userAgent = System.getProperty("http.agent") + appVersion;
			Utils.setStringPreference(getApplicationContext(), "Photo Shapes Pictures", userAgent);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		initImageLoader();

		// A single empty toast is created once here and kept in the toast field.
		toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
	}
}
