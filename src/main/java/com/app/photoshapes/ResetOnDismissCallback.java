/*
 * Positive-button callback for a dialog. It first closes an open font strip and restores the font
 * button's drawable, then calls hideNavs and resetButtonBackgrounds so the text tools return to
 * their unselected look. Any exception along the way is logged rather than thrown.
 */
package com.app.photoshapes;

import android.view.View;

import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

class ResetOnDismissCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final DashActivity activity;

    ResetOnDismissCallback(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super.onPositive(dialog);
        try {
            if(this.activity.fontsNav.getVisibility() == View.VISIBLE) {
                this.activity.textFontButton.setBackgroundResource(R.drawable.button_sub_change_color);
                this.activity.hideView(this.activity.fontsNav);
            }

            this.activity.hideNavs();
            this.activity.resetButtonBackgrounds();
        }
        catch(Exception e) {
            Logger.logException(e);
        }
    }
}
