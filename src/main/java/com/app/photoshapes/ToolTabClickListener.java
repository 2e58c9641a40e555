/*
 * Handles taps on the five sticker category buttons by comparing the tapped view with the
 * activity's button fields. Each branch resets highlights, marks the stickers tab with the sub
 * color and the chosen category with the child color, hides open panels and shows the emoji panel
 * with that category's grid. The first tap on a category starts its load task and sets the
 * matching loaded flag at once, so later taps show the grid that was already filled. Views
 * matching no button are ignored.
 */
package com.app.photoshapes;

import android.view.View;

import com.sku.photo.shape.collage.maker.R;

class ToolTabClickListener implements View.OnClickListener {
    final DashActivity activity;

    ToolTabClickListener(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        if(view == this.activity.natureEmojiButton) {
            // Reset and hide calls come before the highlight and showView calls, so those later
            // calls set the final state of the tabs and panels.
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.stickersButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.setViewBackgroundColor(this.activity.natureEmojiButton, this.activity.getResources().getColor(R.color.child_color));
            this.activity.hideNavs();
            this.activity.showView(this.activity.emojisNav);
            this.activity.showView(this.activity.natureEmojisGrid);
            // The flag is set right after the task starts, not when it finishes, so a second tap
            // during loading does not start another task. The grid stays empty until onPostExecute
            // fills it.
            if(!this.activity.natureEmojisLoaded) {
                this.activity.loadNature();
                this.activity.natureEmojisLoaded = true;
            }
        }
        else if(view == this.activity.symbolsEmojiButton) {
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.stickersButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.setViewBackgroundColor(this.activity.symbolsEmojiButton, this.activity.getResources().getColor(R.color.child_color));
            this.activity.hideNavs();
            this.activity.showView(this.activity.emojisNav);
            // The grid is shown before any load starts, and the task attaches its adapter to this
            // already visible grid later.
            this.activity.showView(this.activity.symbolsEmojisGrid);
            if(!this.activity.symbolsEmojisLoaded) {
                this.activity.loadSymbols();
                this.activity.symbolsEmojisLoaded = true;
            }
        }
        else if(view == this.activity.placesEmojiButton) {
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.stickersButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.setViewBackgroundColor(this.activity.placesEmojiButton, this.activity.getResources().getColor(R.color.child_color));
            this.activity.hideNavs();
            this.activity.showView(this.activity.emojisNav);
            this.activity.showView(this.activity.placesEmojisGrid);
            if(!this.activity.placesEmojisLoaded) {
                this.activity.loadPlaces();
                this.activity.placesEmojisLoaded = true;
            }
        }
        else if(view == this.activity.objectsEmojiButton) {
            // This follows the same sequence as the nature branch, using the objects button, grid,
            // task and flag.
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.stickersButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.setViewBackgroundColor(this.activity.objectsEmojiButton, this.activity.getResources().getColor(R.color.child_color));
            this.activity.hideNavs();
            this.activity.showView(this.activity.emojisNav);
            this.activity.showView(this.activity.objectsEmojisGrid);
            if(!this.activity.objectsEmojisLoaded) {
                this.activity.loadObjects();
                this.activity.objectsEmojisLoaded = true;
            }
        }
        else if(view == this.activity.smileyEmojiButton) {
            this.activity.resetButtonBackgrounds();
            this.activity.setViewBackgroundColor(this.activity.stickersButton, this.activity.getResources().getColor(R.color.sub_color));
            this.activity.setViewBackgroundColor(this.activity.smileyEmojiButton, this.activity.getResources().getColor(R.color.child_color));
            this.activity.hideNavs();
            this.activity.showView(this.activity.emojisNav);
            this.activity.showView(this.activity.smileyEmojisGrid);
            // The smiley branch uses smileyEmojisLoaded as its loaded flag. Each branch must keep its own
            // start call paired with its own flag.
            if(!this.activity.smileyEmojisLoaded) {
                this.activity.loadSmileys();
                this.activity.smileyEmojisLoaded = true;
            }
        }
    }
}
