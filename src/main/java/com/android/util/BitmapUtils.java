/*
 * Pixel helpers: a blur made by shrinking a bitmap and enlarging it again, and a mask that scales
 * source and mask to one size and multiplies their alphas pixel by pixel.
 */
package com.android.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapUtils {

    /**
     * The blur: the picture shrunk by the sample size and stretched back to its size. A sample size of 1
     * gives an unblurred copy.
     */
    public static Bitmap decodeSampled(Activity activity, Bitmap bitmap, int sampleSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Math.max keeps each side at least one pixel when the sample size exceeds it. A bitmap
        // 1000 wide at sample 4 shrinks to 250 and is stretched back to 1000.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / sampleSize),
                Math.max(1, height / sampleSize), true);
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true);
        // When scaling hands back its input unchanged, a mutable copy is returned so that the
        // caller never receives its own bitmap.
        return result == bitmap ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : result;
    }

    /**
     * The source scaled to the mask's size, keeping only what the mask covers: each pixel takes the
     * mask's alpha.
     */
    public static Bitmap maskBitmap(Bitmap source, Bitmap mask, int width, int height) {
        int[] pixels = pixels(source, width, height);
        int[] alpha = pixels(mask, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The two alphas are multiplied and scaled back to 0..255. A mask alpha of 128 over an
            // opaque pixel gives 128 × 255 / 255 = 128, and a mask alpha of 0 removes the pixel.
            int a = Color.alpha(alpha[i]) * Color.alpha(p) / 255;
            pixels[i] = Color.argb(a, Color.red(p), Color.green(p), Color.blue(p));
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int[] pixels(Bitmap bitmap, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // Holds width × height ints: one ARGB value per pixel, in row order.
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }
}
