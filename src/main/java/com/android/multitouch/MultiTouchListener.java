/*
 * Moves the touched view by the finger's travel, adding that travel to the view's translation, and
 * reports each down to the listener.
 */
package com.android.multitouch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Drags the touched text view with the finger and reports each touch that starts on it.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private final OnTextTouchListener listener;
    private float lastX;
    private float lastY;

    public MultiTouchListener(OnTextTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because getX and getY are relative to the view,
                // and the view itself moves during the drag.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // The cast requires this listener to be attached only to TextView instances.
                listener.onTextTouched((TextView) view);
                break;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        // Consuming every event keeps the move events coming to this listener after the down.
        return true;
    }
}
