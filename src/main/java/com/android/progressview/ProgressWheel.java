/*
 * Draws an arc whose length comes from progress and whose starting point turns while spinning.
 * Each onDraw advances the angle by the elapsed time and schedules the next frame, so once spin is
 * called the view keeps redrawing itself.
 */
package com.android.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc: progress is the share of the circle it covers, spin speed the turns a second.
 */
public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float spinSpeed = 0.25f;
    private float progress;
    private boolean spinning;
    private long lastFrame;
    private float angle;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void setSpinSpeed(float turnsPerSecond) {
        spinSpeed = turnsPerSecond;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void spin() {
        spinning = true;
        lastFrame = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 8-pixel inset equals the stroke width, so the stroke, which is centred on the oval's
        // edge, stays inside the view.
        bounds.set(8, 8, getWidth() - 8, getHeight() - 8);
        if (spinning) {
            long now = System.currentTimeMillis();
            // The step is elapsed time times turns per second. At 0.25 turns a second, a 40 ms
            // frame moves 40 × 0.25 × 360 / 1000 = 3.6 degrees, and % 360 keeps the angle within
            // one turn.
            angle = (angle + (now - lastFrame) * spinSpeed * 360 / 1000f) % 360;
            lastFrame = now;
            postInvalidateOnAnimation();
        }
        // Subtracting 90 starts the arc at the top of the circle, and a progress of 0.5 sweeps 180
        // degrees.
        canvas.drawArc(bounds, angle - 90, progress * 360, false, paint);
    }
}
