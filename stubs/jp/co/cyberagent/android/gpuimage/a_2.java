// Stand-in for GPUImage: applies the tone-curve filter j to a bitmap on the CPU, pixel by pixel.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class a_2 {
    private Bitmap image;
    private j filter;

    public a_2(Context context) {
    }

    public void a(Bitmap bitmap) {
        image = bitmap;
    }

    public void a(j filter) {
        this.filter = filter;
    }

    public Bitmap b() {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        if (filter != null) {
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                pixels[i] = Color.argb(Color.alpha(p), filter.tables[0][Color.red(p)],
                        filter.tables[1][Color.green(p)], filter.tables[2][Color.blue(p)]);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
