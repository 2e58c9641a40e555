/*
 * Dispatches taps from the text tool buttons by comparing the tapped view with the activity's
 * button fields. The font button highlights the text tab, starts the font load on first use and
 * toggles the font strip. The color, plus, minus and remove buttons first close an open font
 * strip, then act on textPreview, the currently selected text view. The type button opens the text
 * entry dialog, and a view matching no field is ignored. The color and remove branches log any
 * Exception, while the size branches catch only NullPointerException.
 */
package com.app.photoshapes;

import android.util.TypedValue;
import android.view.View;

import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

class MainMenuClickListener implements View.OnClickListener {
    final DashActivity activity;

    MainMenuClickListener(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        // Acts as a toggle: a second tap hides the font strip
        // again.
        if(view == this.activity.textFontButton) {
            // Clear the existing highlights first, then mark the text tab with the sub color.
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.textButton, this.activity.getResources().getColor(R.color.sub_color));
            // The flag is set right after the start, so later taps do not start the font load
            // again while fontsLoaded stays true.
            if(!this.activity.fontsLoaded) {
                this.activity.loadFonts();
                this.activity.fontsLoaded = true;
            }

            // The strip's current visibility decides the direction: a visible strip is hidden and
            // its button gets back the drawable background. Otherwise the button takes the child
            // color and the strip is shown.
            if(this.activity.fontsNav.getVisibility() == View.VISIBLE) {
                this.activity.textFontButton.setBackgroundResource(R.drawable.button_sub_change_color);
                this.activity.hideView(this.activity.fontsNav);
            } else {
                this.activity.setViewBackgroundColor(this.activity.textFontButton, this.activity.getResources().getColor(R.color.child_color));
                this.activity.showView(this.activity.fontsNav);
            }
        } else if(view == this.activity.textColorButton) {
            try {
                // Each action branch closes an open font strip the same way, restoring the font
                // button's drawable so the strip and its highlight are cleared before the action
                // runs.
                if(this.activity.fontsNav.getVisibility() == View.VISIBLE) {
                    this.activity.textFontButton.setBackgroundResource(R.drawable.button_sub_change_color);
                    this.activity.hideView(this.activity.fontsNav);
                }

                this.activity.openColorPicker();
                return;
            }
            catch(Exception e) {
                Logger.logException(e);
            }
        } else if(view == this.activity.textPlusButton) {
            try {
                if(this.activity.fontsNav.getVisibility() == View.VISIBLE) {
                    this.activity.textFontButton.setBackgroundResource(R.drawable.button_sub_change_color);
                    this.activity.hideView(this.activity.fontsNav);
                }

                // getTextSize returns pixels, the unit set here, so each tap adds
                // 3 px: 48 px becomes 51 px.
                this.activity.sizeRatio = this.activity.textPreview.getTextSize();
                this.activity.textPreview.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.sizeRatio + 3f);
                return;
            }
            catch(NullPointerException e) {
                Logger.logException(e);
            }
        } else if(view == this.activity.textMinusButton) {
            try {
                if(this.activity.fontsNav.getVisibility() == View.VISIBLE) {
                    this.activity.textFontButton.setBackgroundResource(R.drawable.button_sub_change_color);
                    this.activity.hideView(this.activity.fontsNav);
                }

                // This is the same pixel round trip as the plus branch, subtracting 3 px per tap,
                // e.g. 48 px becomes 45 px. No lower bound is applied here.
                this.activity.sizeRatio = this.activity.textPreview.getTextSize();
                this.activity.textPreview.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.sizeRatio - 3f);
                return;
            }
            catch(NullPointerException e) {
                Logger.logException(e);
            }
        } else if(view == this.activity.textRemoveButton) {
            try {
                if(this.activity.fontsNav.getVisibility() == View.VISIBLE) {
                    this.activity.textFontButton.setBackgroundResource(R.drawable.button_sub_change_color);
                    this.activity.hideView(this.activity.fontsNav);
                }

                // Removal sets the selected text view to GONE without detaching it from the
                // layout, closes the panels and decreases stickerCount, which TextEntryCallback
                // increases when text is added.
                this.activity.textPreview.setVisibility(View.GONE);
                this.activity.hideNavs();
                this.activity.resetButtonBackgrounds();
                this.activity.stickerCount -= 1;
                return;
            }
            catch(Exception e) {
                Logger.logException(e);
            }
        } else if(view == this.activity.textTypeButton) {
            // The type button skips the font strip handling and goes straight to the text dialog.
            this.activity.showTextDialog();
        }
    }
}
