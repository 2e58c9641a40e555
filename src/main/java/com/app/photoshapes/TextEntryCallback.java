/*
 * Handles input from the text entry dialog. Blank text shows a toast. Otherwise a new single-line
 * TextView is created, added to rootLayout, made draggable through MultiTouchListener and made the
 * current textPreview. The text tab is highlighted, the borders of other text views are cleared
 * and the font and text panels are shown. stickerCount goes up by one and the view is recorded in
 * textViews.
 */
package com.app.photoshapes;

import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.multitouch.MultiTouchListener;
import com.sku.photo.shape.collage.maker.R;

class TextEntryCallback implements com.afollestad.materialdialogs.MaterialDialog.InputCallback {
    final DashActivity activity;

    TextEntryCallback(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
        String text = input.toString().trim();
        // The input is trimmed first, so whitespace-only text also counts as empty. matches("") is
        // true only for the empty string.
        if(text.matches("")) {
            Toast.makeText(this.activity.getActivity(), R.string.text_empty, Toast.LENGTH_SHORT).show();
        }
        else {
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.textButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.clearTextViewBackgrounds();
            this.activity.hideNavs();
            this.activity.showView(this.activity.fontsNav);
            this.activity.showView(this.activity.textNav);
            TextView textView = new TextView(this.activity.getActivity());
            textView.setText(text);
            textView.setSingleLine(true);
            textView.setIncludeFontPadding(false);
            // This one-argument setTextSize uses sp: 32 plus scaleFactor, e.g. a scaleFactor of 4
            // gives 36 sp.
            textView.setTextSize(32f + this.activity.scaleFactor);
            textView.setTextColor(this.activity.getResources().getColor(R.color.sub_color));
            // -2 is WRAP_CONTENT for both width and height.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.topMargin = -5;
            textView.setLayoutParams(params);
            textView.setOnTouchListener(new MultiTouchListener(new TextViewTouchCallback(this)));
            this.activity.rootLayout.addView(textView);
            textView.setBackgroundResource(R.drawable.text_border);
            this.activity.textPreview = textView;
            this.activity.stickerCount += 1;
            this.activity.textViews.add(textView);
            // Simulates a tap on the font button, running whatever click listener that button has,
            // after textPreview already points at the new view.
            this.activity.textFontButton.performClick();
        }
    }
}
