// Stand-in for GPUImage's tone-curve filter, computed on the CPU: setFromCurveFileInputStream reads a Photoshop .acv
// curves file (composite, red, green, blue) and builds one 256-entry table a channel with a natural cubic
// spline through each curve's points.
package jp.co.cyberagent.android.gpuimage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter {
    final int[][] tables = {identity(), identity(), identity()};

    public void setFromCurveFileInputStream(InputStream input) throws IOException {
        DataInputStream data = new DataInputStream(input);
        data.readShort();
        int count = data.readShort();
        int[][] curves = new int[4][];
        for (int c = 0; c < count; c++) {
            int points = data.readShort();
            float[] xs = new float[points];
            float[] ys = new float[points];
            for (int p = 0; p < points; p++) {
                ys[p] = data.readShort();
                xs[p] = data.readShort();
            }
            if (c < 4) {
                curves[c] = spline(xs, ys);
            }
        }
        for (int channel = 0; channel < 3; channel++) {
            int[] table = tables[channel];
            for (int i = 0; i < 256; i++) {
                int value = i;
                if (curves[channel + 1] != null) {
                    value = curves[channel + 1][value];
                }
                if (curves[0] != null) {
                    value = curves[0][value];
                }
                table[i] = value;
            }
        }
    }

    private static int[] identity() {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = i;
        }
        return table;
    }

    private static int[] spline(float[] x, float[] y) {
        int n = x.length;
        int[] table = identity();
        if (n < 2) {
            return table;
        }
        float[] second = new float[n];
        float[] u = new float[n];
        for (int i = 1; i < n - 1; i++) {
            float sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            float p = sig * second[i - 1] + 2;
            second[i] = (sig - 1) / p;
            u[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6 * u[i] / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        for (int k = n - 2; k >= 0; k--) {
            second[k] = second[k] * second[k + 1] + u[k];
        }
        for (int i = 0; i < 256; i++) {
            float value;
            if (i <= x[0]) {
                value = y[0];
            } else if (i >= x[n - 1]) {
                value = y[n - 1];
            } else {
                int k = 0;
                while (i > x[k + 1]) {
                    k++;
                }
                float h = x[k + 1] - x[k];
                float a = (x[k + 1] - i) / h;
                float b = (i - x[k]) / h;
                value = a * y[k] + b * y[k + 1] + ((a * a * a - a) * second[k] + (b * b * b - b) * second[k + 1]) * h * h / 6;
            }
            table[i] = Math.max(0, Math.min(255, Math.round(value)));
        }
        return table;
    }
}
