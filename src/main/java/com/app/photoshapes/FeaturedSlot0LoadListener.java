package com.app.photoshapes;

import android.graphics.Bitmap;
import android.view.View;

import com.android.imaging.ImageRequestFactory;
import com.c.a.b.a.b;
import com.c.a.b.f.a_2;

/**
 * Load callbacks for the first featured slot. This slot shows photos.get(index) in imageView01,
 * using progress bar 01.
 */
class FeaturedSlot0LoadListener implements a_2 {

    final FeaturedImageActivity activity;
    final int index;

    FeaturedSlot0LoadListener(FeaturedImageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void a(String imageUri, View view) {
        // Every callback except this one hides progress bar 01.
        activity.setProgressBar01Visible(true);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        activity.setProgressBar01Visible(false);
    }

    @Override
    public void a(String imageUri, View view, b failReason) {
        activity.setProgressBar01Visible(false);
        // A failure queues a new request for the same photo and view. For example, index 10
        // reloads photos.get(10). No retry count is kept.
        activity.imageLoader.a(ImageRequestFactory.createRequest(activity.getActivity(),
                        activity.photos.get(index), activity.thumbnailSize),
                activity.imageView01);
    }

    @Override
    public void b(String imageUri, View view) {
        activity.setProgressBar01Visible(false);
    }
}
