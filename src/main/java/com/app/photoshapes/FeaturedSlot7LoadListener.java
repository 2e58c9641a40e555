package com.app.photoshapes;

import android.graphics.Bitmap;
import android.view.View;

import com.android.imaging.ImageRequestFactory;
import com.c.a.b.a.b;
import com.c.a.b.f.a_2;

/**
 * Load callbacks for one featured slot. This slot shows photos.get(index + 7) in imageView08,
 * using progress bar 08.
 */
class FeaturedSlot7LoadListener implements a_2 {

    final FeaturedImageActivity activity;
    final int index;

    FeaturedSlot7LoadListener(FeaturedImageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void a(String imageUri, View view) {
        // Every callback except this one hides progress bar 08.
        activity.setProgressBar08Visible(true);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        activity.setProgressBar08Visible(false);
    }

    @Override
    public void a(String imageUri, View view, b failReason) {

        activity.setProgressBar08Visible(false);

        // A failure queues a new request for the same photo and view. For example, index 10
        // reloads photos.get(17). No retry count is kept.
        activity.imageLoader.a(ImageRequestFactory.createRequest(activity.getActivity(),
                        activity.photos.get(index + 7), activity.thumbnailSize),
                activity.imageView08);
    }

    @Override
    public void b(String imageUri, View view) {
        activity.setProgressBar08Visible(false);
    }
}
