/*
 * Turns single-finger touch moves into position deltas. Every event's position is stored, and the
 * next move reports its difference from that position. A second finger going down stops the drag
 * until the next first-finger down.
 */
package com.android.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports how far one finger moves between touch events.
 */
public class DragGestureDetector {
    public interface OnDragListener {
        void onDrag(float dx, float dy);
    }

    private final OnDragListener listener;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public DragGestureDetector(Context context, OnDragListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && event.getPointerCount() == 1) {
                    // lastX and lastY were stored by the previous event at the end of this method,
                    // so the first move after a down reports its offset from the down position.
                    listener.onDrag(event.getX() - lastX, event.getY() - lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Returns before the position is stored; the next gesture begins with a down,
                // which stores it afresh.
                return false;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        // Returning true keeps events coming while a drag is live.
        return dragging;
    }
}
