/*
 * Hides a view when its animation ends, leaving it INVISIBLE so that it still keeps its space in
 * the layout.
 */
package com.app.photoshapes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener extends AnimatorListenerAdapter{
	
	final DashActivity activity;
	final View view;
	
	HideViewAnimatorListener(final DashActivity activity, final View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation){
		super.onAnimationEnd(animation);
		// The view is hidden only after the animation finishes, so the animation stays visible to
		// the end.
		view.setVisibility(View.INVISIBLE);
	}	
}
