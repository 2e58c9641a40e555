/*
 * Starts a new FontApplyTask on each tap with the owning task's activity; the view tag must be a
 * String or the cast throws.
 */
package com.app.photoshapes;

import android.view.View;

/**
 * Applies the tapped font, named by the button's tag, to the current text.
 */
class FontClickListener implements View.OnClickListener {
    final FontLoadTask task;

    FontClickListener(FontLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        new FontApplyTask(task.activity, (String) view.getTag()).execute();
    }
}
