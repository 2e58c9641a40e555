/*
 * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends.
 * Messages whose what differs from activity.mergeDoneMessage are ignored.
 */
package com.app.photoshapes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Gets the merge's message on the main thread, then hides the progress and offers the merged photo.
 */
class MergeDoneHandler extends Handler {
	final CropAddPhotoActivity activity;

	MergeDoneHandler(CropAddPhotoActivity activity, Context context) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == activity.mergeDoneMessage) {
			activity.showProgress(false);
			activity.showAddPhotoDialog(activity.getActivity());
		}
	}
}
