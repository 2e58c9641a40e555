/*
 * Applies the aspect ratio for whichever crop button was tapped, comparing the clicked view by
 * identity with the activity's button fields.
 */
package com.app.photoshapes;

import android.view.View;

import com.android.util.Logger;

class CropRatioClickListener implements View.OnClickListener {
	
	final CropBGActivity activity;
	
	CropRatioClickListener(final CropBGActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View item) {
		boolean needRequest = false;
		// Without storage permission, the click only starts the permission request and changes
		// nothing, so the user must tap again after granting.
		if (!activity.hasStoragePermission()) {
			activity.requestStoragePermission();
			needRequest = true;
		}
		
		if (!needRequest) {
			if(item == activity.freeCropBtn){
				try{
					// Each branch first runs the interstitial counter and banner refresh, then
					// changes the crop shape. An exception is logged per branch.
					activity.loadInterstitial();
					activity.refreshAd();
					// For free crop, the ratio is set to minCropSize:minCropSize, which is square,
					// before the fixed ratio is turned off, so the frame starts square but can
					// then be resized freely.
					activity.cropImageView.setAspectRatio(activity.minCropSize, activity.minCropSize);
					activity.cropImageView.setFixedAspectRatio(false);
				}catch (Exception e) { Logger.logException(e);}
				
			}else if(item == activity.crop11Btn){
				try{
					activity.loadInterstitial();
					activity.refreshAd();
					// For fixed ratios, the lock is enabled before the ratio is set. The values
					// are width to height, so 16:9 is a wide frame and 9:16 a tall one.
					activity.cropImageView.setFixedAspectRatio(true);
					activity.cropImageView.setAspectRatio(1, 1);
				}catch (Exception e) { Logger.logException(e);}
				
			}else if(item == activity.crop43Btn){
				try{
					activity.loadInterstitial();
					activity.refreshAd();
					activity.cropImageView.setFixedAspectRatio(true);
					activity.cropImageView.setAspectRatio(4, 3);
				}catch (Exception e) { Logger.logException(e);}
				
			}else if(item == activity.crop169Btn){
				try{
					activity.loadInterstitial();
					activity.refreshAd();
					activity.cropImageView.setFixedAspectRatio(true);
					activity.cropImageView.setAspectRatio(16, 9);
				}catch (Exception e) { Logger.logException(e);}
				
			}else if(item == activity.crop34Btn){
				try{
					activity.loadInterstitial();
					activity.refreshAd();
					activity.cropImageView.setFixedAspectRatio(true);
					activity.cropImageView.setAspectRatio(3, 4);
				}catch (Exception e) { Logger.logException(e);}
				
			}else if(item == activity.crop916Btn){
				try{
					activity.loadInterstitial();
					activity.refreshAd();
					activity.cropImageView.setFixedAspectRatio(true);
					activity.cropImageView.setAspectRatio(9, 16);
				}catch (Exception e) { Logger.logException(e);}
				
			}
		}
		
	}

}
