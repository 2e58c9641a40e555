/*
 * Centres the crop image once after layout. It sets the activity's translation to the middle of
 * the crop frame and then sends the image a synthetic touch event.
 */
package com.app.photoshapes;

import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import com.android.util.Logger;

class CenterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final CropAddPhotoActivity activity;
	
	CenterLayoutListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		try {
			activity.cropImage.invalidate();

			// The listener removes itself on its first call, so the centring runs only once. The
			// older removal method is used below Jelly Bean.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
				activity.cropImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			else
				activity.cropImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			
			// The crop frame size is halved, so a 1080x960 frame gives a
			// translation of (540,480).
			float newTranslateX = activity.cropFrameWidth / 2;
			float newTranslateY = activity.cropFrameHeight / 2;

			// The translation is stored before the event is dispatched, so a touch listener that
			// reads translateX and translateY sees the centre.
			activity.translateX = newTranslateX;
			activity.translateY = newTranslateY;

			// Synthetic touch so the touch listener centres the image
			MotionEvent centeringEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
					SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, newTranslateX,
					newTranslateY, 0);
			// The event is an ACTION_UP at the centre point, with a down time that is 100 ms
			// earlier than its event time.
			activity.cropImage.dispatchTouchEvent(centeringEvent);
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}
}
