/*
 * Routes clicks from the activity's two horizontal lists. An effects item starts a filter decode,
 * and a template item swaps the mask and template drawables.
 */
package com.app.photoshapes;

import android.view.View;

class FilterItemClickListener implements com.android.hlistview.widget.OnItemClickListener {
	
	final CropAddPhotoActivity activity;
	
	FilterItemClickListener(CropAddPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(com.android.hlistview.widget.AdapterView<?> parent, View view, int position, long id) {
		if(parent == activity.effectsList) {
			DecodeFilterTask decodeTask = new DecodeFilterTask(activity, position);
			decodeTask.execute();
		} else if(parent == activity.templateList) {
			// Both names are looked up at the same position, so transparentShapeNames and
			// shapeNames must stay parallel. getIdentifier returns 0 when no drawable has that
			// name.
			int tempLogoId = activity.getResources().getIdentifier(activity.transparentShapeNames.get(position), "drawable", activity.getPackageName());
			activity.setMaskBitmap(tempLogoId);
			int tempTemplId = activity.getResources().getIdentifier(activity.shapeNames.get(position), "drawable", activity.getPackageName());
			activity.setTemplateBitmap(tempTemplId);
		}
	}
}
