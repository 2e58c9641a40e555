/*
 * Shows a message through a single Toast stored on the application and chooses its duration from
 * the message length.
 */
package com.app.photoshapes;

import android.widget.Toast;

import com.android.util.Logger;

class ToastRunnable implements Runnable {
	
	final MyApplication application;
	
	final String message;
	
	ToastRunnable(MyApplication application, String message) {
		this.application = application;
		this.message = message;
	}
	
	@Override
	public void run() {
		try {
			// The Toast is created once with empty text and reused, so each new message replaces
			// the shown text instead of stacking toasts.
			if(application.toast == null)
				application.toast = Toast.makeText(application.getApplicationContext(), "", Toast.LENGTH_SHORT);
			application.toast.setText(message);
			// A message of 41 characters or more gets LENGTH_LONG, and 40 or fewer gets
			// LENGTH_SHORT. A null message throws and is logged without showing anything.
			application.toast.setDuration(message.length() > 40 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
			application.toast.show();
		}
		catch (Exception e) {
			Logger.logException(e);
		}
	}
}
