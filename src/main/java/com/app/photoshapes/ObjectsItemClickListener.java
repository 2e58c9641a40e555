/*
 * Click handler for the objects sticker grid. It loads the tapped asset synchronously through the
 * image loader and passes the bitmap to setMainImage. It then hides the panels and clears button
 * highlights. The position indexes objectsEmojis, the array the grid's adapter was built from.
 */
package com.app.photoshapes;

import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;

class ObjectsItemClickListener implements AdapterView.OnItemClickListener {
    final ObjectsLoadTask task;

    ObjectsItemClickListener(ObjectsLoadTask task) {
        super();
        this.task = task;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.task.activity.setMainImage(ImageLoader.getInstance().loadImageSync("assets://emoji/objects/" + this.task.activity.objectsEmojis[position]));
        this.task.activity.hideNavs();
        this.task.activity.resetButtonBackgrounds();
    }
}
