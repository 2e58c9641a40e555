/*
 * Handles the JSON response for a page of featured images. It parses the body into a Category,
 * then either appends the images and refreshes the pages or adjusts currentPage and shows a toast.
 * onStart shows the progress indicator and onFinish hides it.
 */
package com.app.photoshapes;

import cz.msebera.android.httpclient.Header;

import android.view.View;

import com.android.objects.Category;
import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

import java.lang.reflect.Type;

class ImagesResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
		
	final FeaturedImageActivity activity;
	
	/**
	 * Selects the page adjustment: -1 adds one to currentPage, 1 subtracts one, and 0 resets it to
	 * zero. Other values leave the page as it is.
	 */
	private int direction;
	
	public ImagesResponseHandler(FeaturedImageActivity activity, int upDown) {
		this.activity = activity;
		direction = upDown;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		activity.showProgress(true);
	}
	
	/**
	 * A null body throws in the String constructor and is only logged. Progress is still hidden by
	 * onFinish().
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// The body is decoded as UTF-8 before it is parsed.
			String jsonString = new String(responseBody, "UTF-8");
			
			// An empty body only shows the "no images" toast.
			if(jsonString != null && jsonString.length() > 0) {
				Logger.log(activity.tag, "getImages response:" + jsonString);
				Type type = new ImagesTypeToken(this).getType();
				Category category = new com.google.gson.Gson().fromJson(jsonString, type);
				
				// Status 0 shows the no-media text and applies the page adjustment, without
				// touching photos.
				if(category != null && category.statuscode == 0) {
					if(activity.noMediaText.getVisibility() == View.GONE)
						activity.noMediaText.setVisibility(View.VISIBLE);
					if(direction == -1)
						activity.currentPage++;
					else if(direction == 1)
						activity.currentPage--;
					else if(direction == 0)
						activity.currentPage = 0;
				}
				else if(category != null && category.statuscode == 1 && category.imageData != null && !category.imageData.isEmpty()) {
					if(activity.noMediaText.getVisibility() == View.VISIBLE)
						activity.noMediaText.setVisibility(View.GONE);
					// Status 1 with a non-empty list records the total and appends every image to
					// activity.photos, so earlier pages are kept.
					activity.totalCount = Integer.valueOf(category.total_count);
					for(int i = 0; i < category.imageData.size(); i++) {
						activity.photos.add(category.imageData.get(i));
					}
					
					// Stored first, so that loadPhotosFromApp, updatePageButtons and showPhotos run
					// after the appended list and new totalCount are in place.
					activity.storePhotos(activity.getActivity(), activity.photos, activity.totalCount);
					activity.loadPhotosFromApp(activity.getActivity());

					activity.updatePageButtons();
					activity.showPhotos();
				}
				else if(category != null && category.statuscode == 1 && category.imageData != null && category.imageData.isEmpty()) {
					// Do previous page operation on empty page
					if(direction == -1)
						activity.currentPage++;
					else if(direction == 1)
						activity.currentPage--;
					else if(direction == 0)
						activity.currentPage = 0;
					
					// An empty status 1 page applies the page adjustment and refreshes the page
					// buttons, but leaves photos and the no-media text as they were.
					activity.updatePageButtons();
					
					activity.permissionHelper.showToast(activity.getActivity(), activity.getString(R.string.No_images_found));
				}
				else {
					// Any other case reaches this branch: a null category, a null imageData, or a
					// status other than 0 or 1. It hides the no-media text and shows the toast.
					if(activity.noMediaText.getVisibility() == View.VISIBLE)
						activity.noMediaText.setVisibility(View.GONE);
					activity.permissionHelper.showToast(activity.getActivity(), activity.getString(R.string.No_images_found));
				}
			}
			else {
				activity.permissionHelper.showToast(activity.getActivity(), activity.getString(R.string.No_images_found));
			}
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * A null error throws at getMessage(), so showProgress(false) is skipped here and is left to
	 * onFinish().
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		try {
			// The error is logged together with its message.
			Logger.log(activity.tag, "error:" + error.getMessage());
			activity.showProgress(false);
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		
		activity.showProgress(false);
	}
}
