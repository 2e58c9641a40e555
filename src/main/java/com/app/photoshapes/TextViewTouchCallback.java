/*
 * When a placed text view is touched, the panels are hidden, the text panel is shown and that view
 * becomes the textPreview the text buttons act on.
 */
package com.app.photoshapes;

import android.widget.TextView;

import com.android.multitouch.OnTextTouchListener;

class TextViewTouchCallback implements OnTextTouchListener {
    final TextEntryCallback owner;

    TextViewTouchCallback(TextEntryCallback owner) {
        super();
        this.owner = owner;
    }

    public void onTextTouched(TextView textView) {
        this.owner.activity.hideNavs();
        this.owner.activity.showView(this.owner.activity.textNav);
        this.owner.activity.textPreview = textView;
    }
}
