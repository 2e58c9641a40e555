/*
 * Decodes a drawable in two passes with the same options. The first pass reads only the size,
 * which ImageUtils.sampleSize turns into a power-of-two sample; the second decodes the pixels at
 * that sample.
 */
package com.android.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

    /** Decodes a drawable with the largest power-of-two sample size that keeps it within the bounds. */
    public static Bitmap decodeSampled(Resources res, int id, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, options);
        options.inSampleSize = ImageUtils.sampleSize(options, maxWidth, maxHeight);
        // With bounds mode off, the next call returns a bitmap instead of null.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, id, options);
    }
}
