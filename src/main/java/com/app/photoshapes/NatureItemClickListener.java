package com.app.photoshapes;

import android.view.View;
import android.widget.AdapterView;

import com.c.a.b.g_2;

class NatureItemClickListener implements AdapterView.OnItemClickListener {
    final NatureLoadTask task;

    NatureItemClickListener(NatureLoadTask task) {
        super();
        this.task = task;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes natureEmojis directly, so the array must be the one the adapter was
        // built from.
        this.task.activity.setMainImage(g_2.a().a("assets://emoji/nature/" + this.task.activity.natureEmojis[position]));
        this.task.activity.hideNavs();
        this.task.activity.resetButtonBackgrounds();
    }
}
