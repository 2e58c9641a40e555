/*
 * Keeps the activity's sticker collection in step when a sticker view is deleted.
 */
package com.app.photoshapes;

import com.android.sticker.StickerDeleteListener;
import com.android.sticker.StickerView;

class DashListRemoveListener implements StickerDeleteListener{
	
	final DashActivity activity;
	
	DashListRemoveListener(final DashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStickerDeleted(StickerView view) {
		// The contains check makes deleting an untracked view a no-op; remove drops a single
		// matching entry.
		if(activity.stickerViews.contains(view))
			activity.stickerViews.remove(view);
	}

}
