package com.app.photoshapes;

import android.view.View;

import com.sku.photo.shape.collage.maker.R;

/**
 * Switches between sticker categories. Each branch highlights the stickers tab and the chosen
 * category, then shows emojisNav with that category's grid.
 */
class ToolTabClickListener implements View.OnClickListener {
    final DashActivity activity;

    ToolTabClickListener(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        if(view == this.activity.natureEmojiButton) {
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.stickersButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.setViewBackgroundColor(this.activity.natureEmojiButton, this.activity.getResources().getColor(R.color.child_color));
            this.activity.hideNavs();
            this.activity.showView(this.activity.emojisNav);
            this.activity.showView(this.activity.natureEmojisGrid);
            // The flag is set right after the task starts, so a second tap does not start another
            // load. Nothing here resets it, so a failed load is not retried.
            if(!this.activity.isFlagX) {
                this.activity.startRotateTask();
                this.activity.isFlagX = true;
            }
        }
        else if(view == this.activity.symbolsEmojiButton) {
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.stickersButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.setViewBackgroundColor(this.activity.symbolsEmojiButton, this.activity.getResources().getColor(R.color.child_color));
            this.activity.hideNavs();
            this.activity.showView(this.activity.emojisNav);
            this.activity.showView(this.activity.symbolsEmojisGrid);
            if(!this.activity.isFlagY) {
                this.activity.loadSymbols();
                this.activity.isFlagY = true;
            }
        }
        else if(view == this.activity.placesEmojiButton) {
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.stickersButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.setViewBackgroundColor(this.activity.placesEmojiButton, this.activity.getResources().getColor(R.color.child_color));
            this.activity.hideNavs();
            this.activity.showView(this.activity.emojisNav);
            this.activity.showView(this.activity.placesEmojisGrid);
            if(!this.activity.isFlagZ) {
                this.activity.startExportTask();
                this.activity.isFlagZ = true;
            }
        }
        else if(view == this.activity.objectsEmojiButton) {
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.stickersButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.setViewBackgroundColor(this.activity.objectsEmojiButton, this.activity.getResources().getColor(R.color.child_color));
            this.activity.hideNavs();
            this.activity.showView(this.activity.emojisNav);
            this.activity.showView(this.activity.objectsEmojisGrid);
            if(!this.activity.isFlagA) {
                this.activity.startShadowTask();
                this.activity.isFlagA = true;
            }
        }
        else if(view == this.activity.smileyEmojiButton) {
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.stickersButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.setViewBackgroundColor(this.activity.smileyEmojiButton, this.activity.getResources().getColor(R.color.child_color));
            this.activity.hideNavs();
            this.activity.showView(this.activity.emojisNav);
            this.activity.showView(this.activity.smileyEmojisGrid);
            // The smiley branch uses isSetupDone as its loaded flag. Each branch must keep its own
            // start call paired with its own flag.
            if(!this.activity.isSetupDone) {
                this.activity.startFilterTask();
                this.activity.isSetupDone = true;
            }
        }
    }
}
