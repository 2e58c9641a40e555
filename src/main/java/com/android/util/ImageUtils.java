/*
 * Scales bitmaps in proportion, decodes files at a reduced sample size, and reads the rotation
 * recorded in a file's EXIF data. sampleSize is shared with BitmapDecoder, so both decoders choose
 * samples the same way.
 */
package com.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

public class ImageUtils {

    /** A copy of the bitmap, width set to the given one and the height in proportion. */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        // The height follows the aspect ratio, rounded and at least 1; 800×600 scaled to width 400
        // gives 600 × 400 / 800 = 300.
        return scale(bitmap, width, Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth())));
    }

    /** A copy of the bitmap, height set to the given one and the width in proportion. */
    public static Bitmap scaleToHeight(Bitmap bitmap, int height) {
        return scale(bitmap, Math.max(1, Math.round((float) bitmap.getWidth() * height / bitmap.getHeight())), height);
    }

    private static Bitmap scale(Bitmap bitmap, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // The caller recycles its bitmap, so the result must never be the same object.
        return scaled == bitmap ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : scaled;
    }

    /** Decodes a file, sampled down by powers of two to fit within the bounds. */
    public static Bitmap loadScaledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating any pixels.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sample = 1;
        // The sample doubles while halving again would still leave either side at or above its
        // bound. For 4000×3000 with bounds 1000×1000 it goes 1, 2, 4 and stops, because 500 and
        // 375 are both below 1000, so the file decodes at 1000×750. A bound of zero or less leaves
        // the sample at 1.
        while (maxWidth > 0 && maxHeight > 0
                && (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        return sample;
    }

    /** The rotation in degrees that the file's EXIF orientation asks for; 0 when it has none. */
    public static int getExifRotation(Context context, String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also land here and give 0.
                default:
                    return 0;
            }
        } catch (Exception e) {
            // Any failure to read the file or its EXIF data is logged and treated as no rotation.
            Logger.logException(e);
            return 0;
        }
    }
}
