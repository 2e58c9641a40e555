package com.app.photoshapes;

import android.view.View;

import com.android.objects.ImageData;
import com.android.util.Logger;
import com.android.util.Utils;
import com.sku.photo.shape.collage.maker.R;

class LongPressHintClickListener implements View.OnClickListener {

    final FeaturedImageActivity activity;

    LongPressHintClickListener(FeaturedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // A tap on a tagged image only shows the long_press_msg hint.
        // Opening the preview is handled by ImageLongClickListener.
        final ImageData data = (ImageData) v.getTag();

        if (data != null) {
            Utils.showMessage(activity.getActivity(), activity.getString(R.string.long_press_msg));
        } else {
            Logger.log(activity.tag, "No photo");
        }
    }
}
