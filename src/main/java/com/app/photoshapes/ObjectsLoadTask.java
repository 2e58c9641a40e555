/*
 * Background task that lists the sticker files under assets 'emoji/objects' into
 * activity.objectsEmojis. On the UI thread it then sets a StickerAdapter over that array on the
 * objects grid and attaches ObjectsItemClickListener. The progress indicator is shown before the
 * listing and hidden afterwards. Adapter and click listener share the same array, so a grid
 * position maps to its file. IOException from the listing is logged.
 */
package com.app.photoshapes;

import android.os.AsyncTask;

import com.android.util.Logger;
import com.app.adapter.StickerAdapter;

import java.io.IOException;

class ObjectsLoadTask extends AsyncTask {
    final DashActivity activity;

    ObjectsLoadTask(DashActivity activity) {
        super();
        this.activity = activity;
    }

    protected Void loadObjectNames(Void[] params) {
        try {
            this.activity.objectsEmojis = this.activity.getAssets().list("emoji/objects");
        }
        catch(IOException e) {
            Logger.logException(e);
        }

        return null;
    }

    protected void populateObjectGrid(Void result) {
        super.onPostExecute(result);
        this.activity.objectsEmojisGrid.setAdapter(new StickerAdapter(this.activity.getActivity(), this.activity.objectsEmojis, "emoji/objects/"));
        this.activity.objectsEmojisGrid.setOnItemClickListener(new ObjectsItemClickListener(this));
        this.activity.showProgress(false);
    }

    protected Object doInBackground(Object[] params) {
        return this.loadObjectNames(((Void[])params));
    }

    protected void onPostExecute(Object result) {
        this.populateObjectGrid(((Void)result));
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.showProgress(true);
    }
}
