/*
 * Turns touch gestures on the crop image into its image matrix. Scale, rotation and drag detectors
 * read each event, and the matrix is rebuilt from the activity's scale, rotation and translation
 * values.
 */
package com.app.photoshapes;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ImageTouchListener implements View.OnTouchListener {
	
	final CropAddPhotoActivity activity;
	
	ImageTouchListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Until a source bitmap exists, touches are consumed and nothing else happens.
		if(activity.sourceBitmap == null)
			return true;
		
		// analyse user interaction and calculate transformation matrix.
		activity.scaleDetector.onTouchEvent(event);
		activity.rotateDetector.onTouchEvent(event);
		activity.dragDetector.onTouchEvent(event);

		// The pivot is the centre of the scaled image. For example, a 1000x800 source at scale 0.5
		// gives a seen size of 500x400 and a pivot of (250,200).
		float seenWidth = activity.sourceWidth * activity.scale;
		float seenHeight = activity.sourceHeight * activity.scale;
		
		float pivotX = seenWidth / 2;
		float pivotY = seenHeight / 2;

		activity.matrix.reset();
		activity.matrix.postScale(activity.scale, activity.scale);
		activity.matrix.postRotate(activity.rotation, pivotX, pivotY);
		// Rotating about the pivot keeps the centre fixed, and this shift moves it to (translateX,
		// translateY). With the pivot (250,200) and a translation of (540,480), the offset is
		// (290,280).
		activity.matrix.postTranslate(activity.translateX - pivotX, activity.translateY - pivotY);

		((ImageView) view).setImageMatrix(activity.matrix);

		return true;
	}
}
