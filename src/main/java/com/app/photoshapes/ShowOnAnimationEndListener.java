/*
 * Shows a view when an animator ends, so the view keeps its previous visibility while the
 * animation runs.
 */
package com.app.photoshapes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.view.View;

class ShowOnAnimationEndListener extends AnimatorListenerAdapter {
	
	final CropAddPhotoActivity activity;
	
	final View view;
	
	ShowOnAnimationEndListener(CropAddPhotoActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// VISIBLE is set only in onAnimationEnd, so a cancelled animation that never ends leaves
		// the view unchanged.
		view.setVisibility(View.VISIBLE);
	}
}
