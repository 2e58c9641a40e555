/*
 * Animator listener that sets the view given at construction to VISIBLE when the animation it is
 * attached to ends. The parent adapter's end handling runs first, and the activity reference is
 * only stored.
 */
package com.app.photoshapes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AnimationEndVisibilityListener extends AnimatorListenerAdapter {
    final DashActivity activity;
    final View view;

    AnimationEndVisibilityListener(DashActivity activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setVisibility(View.VISIBLE);
    }
}
