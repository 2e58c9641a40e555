/*
 * Turns two-finger movement into rotation steps by comparing each event's angle for the line from
 * pointer 0 to pointer 1 with the previous one. Fewer than two fingers, or a finger lifting,
 * clears the stored angle, so no step spans a gap.
 */
package com.android.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports how far the line between the first two fingers turns, in degrees.
 */
public class RotateGestureDetector {
    public interface OnRotateListener {
        void onRotate(float degrees);
    }

    private final OnRotateListener listener;
    private float lastAngle = Float.NaN;

    public RotateGestureDetector(Context context, OnRotateListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() < 2 || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            lastAngle = Float.NaN;
            return false;
        }
        // atan2 gives the direction of that line; fingers at (0,0) and (100,100) give 45 degrees.
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        // NaN means there is no earlier angle, so the first event after a reset only records one.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !Float.isNaN(lastAngle)) {
            listener.onRotate(angle - lastAngle);
        }
        lastAngle = angle;
        return true;
    }
}
