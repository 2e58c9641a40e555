/*
 * Gives activities built on it a banner ad, an interstitial ad and storage-permission handling.
 * initAdView must run after a layout containing R.id.adLayout is set. It looks up that container,
 * then either builds a new banner in it or clears and hides it, depending on network availability.
 * The banner follows the activity lifecycle through onPause, onResume and onDestroy. refreshAd and
 * hideBannerAd share the handler and refreshRunnable to schedule or cancel refreshes.
 * Interstitials go through loadInterstitial, where a stored counter decides whether one is shown
 * or loaded.
 */
package com.app.photoshapes;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.android.permission.PermissionHelper;
import com.android.util.AppActions;
import com.android.util.Logger;
import com.android.util.RequestCodes;
import com.android.util.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.sku.photo.shape.collage.maker.R;

public class AdActivity extends android.support.v7.app.AppCompatActivity {
	String tag = getClass().getSimpleName();
	public AdView adView;
	public LinearLayout adLayout;
	PermissionHelper permissionHelper = new PermissionHelper();
	/**
	 * One listener instance is shared by every banner that showBannerAd creates, so each new
	 * AdView reports to the same object.
	 */
	AdListener adListener = new BannerAdListener(this);
	InterstitialAd interstitialAd;

	private boolean resumed = false;
	/**
	 * Gates refreshAd: showBannerAd resets it to false for each new banner, so refreshAd does
	 * nothing until something sets it true again.
	 */
	boolean adLoaded = false;
	boolean autoRefresh = true;
	boolean adEnabled = false;
	Handler handler = new Handler();

	public void setAdEnabled(boolean adEnabled) {
		this.adEnabled = adEnabled;
	}

	/**
	 * Kept in a single field so that refreshAd and hideBannerAd both act on the same instance when
	 * they remove it from the handler.
	 */
	protected Runnable refreshRunnable = new BlinkRunnable(this);

	public Activity getActivity() {
		return AdActivity.this;
	}

	public void initAdView() {
		adLayout = (LinearLayout) findViewById(R.id.adLayout);

		if (Utils.isNetworkAvailable(getActivity())) {
			showBannerAd();
		} else {
			hideBannerAd();
		}
	}

	/**
	 * Only ConnectionResult.SUCCESS counts as available; any other status from Play services
	 * yields false.
	 */
	public boolean isPlayServicesAvailable() {
		int resultCode = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
		if (resultCode == ConnectionResult.SUCCESS) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The result has the form ":<flag>-<os.version>:<MODEL> (<PRODUCT>)", where flag is 0 when
	 * Play services is available and 1 otherwise. For example, OS version 3.18, model X1 and
	 * product x1 give ":0-3.18:X1 (x1)".
	 */
	public String getDeviceInfo() {

		String DeviceInfo = "";

		if (isPlayServicesAvailable()) {
			DeviceInfo = DeviceInfo + ":" + "0" + "-";
		} else {
			DeviceInfo = DeviceInfo + ":" + "1" + "-";
		}

		DeviceInfo = DeviceInfo + System.getProperty("os.version") + ":";
		DeviceInfo = DeviceInfo + Build.MODEL + " (" + Build.PRODUCT + ")";

		return DeviceInfo;
	}

	/**
	 * Each call builds a fresh AdView and clears the container before adding it, so repeated calls
	 * leave exactly one banner in adLayout.
	 */
	public void showBannerAd() {
		adLoaded = false;
		adView = new AdView(AdActivity.this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(adListener);

		adLayout.removeAllViews();
		adLayout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppActions.TEST_DEVICE_ID).build();

		adView.loadAd(adRequest);

		// The software layer is applied on API 21 and above, or on any model whose name contains
		// "nexus" in any letter case. A failure here is only logged, and loadAd has already been
		// called by then.
		try {
			boolean isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
			boolean isNexus = Build.MODEL.toLowerCase().contains("nexus");
			if (isLollipop || isNexus) {
				adLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	@Override
	public void onDestroy() {
		try {
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}

		try {
			System.gc();
		} catch (Exception e) {
			Logger.logException(e);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		try {
			if (adView != null) {
				adView.pause();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// super.onResume runs first here, mirroring onPause, which pauses the banner before
		// calling super.
		super.onResume();
		if (!resumed) {
			resumed = true;
		}

		try {
			if (adView != null) {
				adView.resume();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * The counter is incremented on every call, whether or not an ad follows; Utils.shouldShowAd
	 * then decides from that stored state.
	 */
	public void loadInterstitial() {
		Utils.incrementAdCounter(getActivity());
		if (Utils.shouldShowAd(getActivity())) {
			showInterstitial();
		}
	}

	/**
	 * When no loaded ad exists, this call only starts a request, so the ad can appear on a later
	 * qualifying call, not this one.
	 */
	public void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			requestInterstitial();
		}
	}

	/**
	 * Every call replaces interstitialAd with a new instance, dropping any earlier one.
	 */
	public void requestInterstitial() {
		interstitialAd = new InterstitialAd(AdActivity.this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppActions.TEST_DEVICE_ID).build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new InterstitialAdListener(this));
	}

	/**
	 * Removing before posting means at most one refreshRunnable is queued on the handler at a
	 * time.
	 */
	public void refreshAd() {
		try {
			if (adView != null && adLoaded) {
				handler.removeCallbacks(refreshRunnable);
				handler.post(refreshRunnable);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * Cancels pending refreshes first, then empties and hides the container. It nulls adView so
	 * that the lifecycle methods and refreshAd skip it until showBannerAd builds another.
	 */
	public void hideBannerAd() {
		try {
			handler.removeCallbacks(refreshRunnable);
			if (adLayout != null) {
				adLayout.removeAllViews();
				if (adLayout.getVisibility() == View.VISIBLE) {
					adLayout.setVisibility(View.GONE);
				}
			}
			try {
				if (adView != null) {
					adView.destroy();
					adView = null;
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		} catch (Exception e2) {
			Logger.logException(e2);
		}
	}

	/**
	 * The rationale checks come first: if Android says the user denied write or read before, only
	 * that permission is requested again. Otherwise, the "firstTimePermission" preference (default
	 * true) tells two cases apart. The first call requests both permissions and clears the flag.
	 * Later calls show PermissionHelper's dialog instead, because
	 * shouldShowRequestPermissionRationale is also false after a permanent denial.
	 */
	public void requestStoragePermission() {

		boolean isFirstTime = Utils.getBooleanPreference(getActivity(), "firstTimePermission", true);

		if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			Logger.log(tag, "WRITE_EXTERNAL_STORAGE");
			ActivityCompat.requestPermissions(getActivity(), new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, RequestCodes.STORAGE_PERMISSION);
		} else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
			Logger.log(tag, "READ_EXTERNAL_STORAGE");
			ActivityCompat.requestPermissions(getActivity(), new String[] { android.Manifest.permission.READ_EXTERNAL_STORAGE }, RequestCodes.STORAGE_PERMISSION);
		} else {
			Logger.log(tag, "WRITE_EXTERNAL_STORAGE & READ_EXTERNAL_STORAGE" + android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
			Logger.log(tag, "WRITE_EXTERNAL_STORAGE & READ_EXTERNAL_STORAGE" + android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE));

			if (isFirstTime) {
				Utils.setBooleanPreference(getActivity(), "firstTimePermission", false);
				ActivityCompat.requestPermissions(getActivity(), new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE }, RequestCodes.STORAGE_PERMISSION);
			} else {
				permissionHelper.showPermissionDialog(getActivity());
			}
		}

	}

	/**
	 * Below API 23 (Android 6.0) this returns true, since permissions are granted at install. From
	 * API 23, both write and read access must be granted.
	 */
	public boolean hasStoragePermission() {
		boolean result = true;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				result = false;
			} else if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				result = false;
			}
		}
		return result;
	}

}
