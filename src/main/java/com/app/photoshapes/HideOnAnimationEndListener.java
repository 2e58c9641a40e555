/*
 * Hides a view when an animator ends, so the view stays visible until the animation finishes.
 */
package com.app.photoshapes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.view.View;

class HideOnAnimationEndListener extends AnimatorListenerAdapter {
	
	final CropAddPhotoActivity activity;
	
	final View view;
	
	HideOnAnimationEndListener(CropAddPhotoActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// INVISIBLE keeps the view's layout space, unlike GONE.
		view.setVisibility(View.INVISIBLE);
	}
}
