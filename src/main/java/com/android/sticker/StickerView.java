/*
 * Draws one bitmap at an offset inside a full-size view and handles its own touches. A down first
 * checks the delete zone and then the flip zone, which count only while the view is focusable. If
 * the down lands on the bitmap it starts a drag, and each move shifts the offset. onDraw rebuilds
 * a matrix from the offset and the flip flag on every frame. The focusable flag also turns the
 * frame and the corner circles on and off.
 */
package com.android.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bitmap laid over the picture. A drag moves it; while it has focus a frame shows, a tap on its
 * top-left corner deletes it and a tap on its top-right corner mirrors it.
 */
public class StickerView extends View {
    /**
     * Side length in pixels of the square hit zones centred on the top corners. The starting
     * offset equals it, so the top-left zone starts fully inside the view.
     */
    private static final int ZONE = 48;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private boolean flipped;
    private float left = ZONE;
    private float top = ZONE;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private StickerDeleteListener deleteListener;
    private final Paint framePaint = new Paint();

    public StickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public void setWaterMark(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOnStickerDeleteListener(StickerDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // Redraws because onDraw shows the frame only while the view is focusable.
        invalidate();
    }

    /** Where the bitmap is drawn, in this view's coordinates. */
    public Rect getContentRect() {
        if (bitmap == null) {
            return new Rect();
        }
        // The casts truncate the float offset, so a bitmap at 10.7 gets a rect starting at 10. The
        // rect is the same whether or not the bitmap is flipped, because mirroring happens about
        // the bitmap's own centre.
        return new Rect((int) left, (int) top, (int) left + bitmap.getWidth(), (int) top + bitmap.getHeight());
    }

    public boolean isInDeleteZone(int x, int y) {
        Rect content = getContentRect();
        return zone(content.left, content.top).contains(x, y);
    }

    public boolean isInFlipZone(int x, int y) {
        Rect content = getContentRect();
        return zone(content.right, content.top).contains(x, y);
    }

    private static Rect zone(int x, int y) {
        // With ZONE 48, a corner at (100, 50) gives a zone from (76, 26) to (124, 74).
        return new Rect(x - ZONE / 2, y - ZONE / 2, x + ZONE / 2, y + ZONE / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isFocusable() && isInDeleteZone(x, y)) {
                    ((ViewGroup) getParent()).removeView(this);
                    if (deleteListener != null) {
                        deleteListener.onStickerDeleted(this);
                    }
                    return true;
                }
                if (isFocusable() && isInFlipZone(x, y)) {
                    flipped = !flipped;
                    invalidate();
                    return true;
                }
                // Only a down on the bitmap starts a drag. Returning false otherwise leaves the
                // touch to other views.
                dragging = getContentRect().contains(x, y);
                lastX = event.getX();
                lastY = event.getY();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The offset moves by the finger's step since the last event. This view's
                    // coordinates stay fixed because the view itself never moves, only the offset.
                    left += event.getX() - lastX;
                    top += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return dragging;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        matrix.reset();
        if (flipped) {
            // Mirroring about the bitmap's horizontal centre keeps it in the same rectangle. The
            // translation comes after it, so the flip is applied before the bitmap is placed.
            matrix.postScale(-1, 1, bitmap.getWidth() / 2f, 0);
        }
        matrix.postTranslate(left, top);
        canvas.drawBitmap(bitmap, matrix, null);
        if (isFocusable()) {
            canvas.drawRect(new RectF(getContentRect()), framePaint);
            Rect content = getContentRect();
            canvas.drawCircle(content.left, content.top, ZONE / 2f, framePaint);
            canvas.drawCircle(content.right, content.top, ZONE / 2f, framePaint);
        }
    }
}
