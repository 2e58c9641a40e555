/*
 * Background task that lists the sticker files under assets 'emoji/smiley' into
 * activity.smileyEmojis. On the UI thread it then sets a StickerAdapter over that array on the
 * smiley grid and attaches SmileyItemClickListener. The progress indicator is shown before the
 * listing and hidden afterwards. Adapter and click listener share the same array, so a grid
 * position maps to its file. IOException from the listing is logged.
 */
package com.app.photoshapes;

import android.os.AsyncTask;

import com.android.util.Logger;
import com.app.adapter.StickerAdapter;

import java.io.IOException;

class SmileyLoadTask extends AsyncTask {
    final DashActivity activity;

    SmileyLoadTask(DashActivity activity) {
        super();
        this.activity = activity;
    }

    protected Void loadSmileyNames(Void[] params) {
        try {
            this.activity.smileyEmojis = this.activity.getAssets().list("emoji/smiley");
        }
        catch(IOException e) {
            Logger.logException(e);
        }

        return null;
    }

    protected void populateSmileyGrid(Void result) {
        super.onPostExecute(result);
        this.activity.smileyEmojisGrid.setAdapter(new StickerAdapter(this.activity.getActivity(), this.activity.smileyEmojis, "emoji/smiley/"));
        this.activity.smileyEmojisGrid.setOnItemClickListener(new SmileyItemClickListener(this));
        this.activity.showProgress(false);
    }

    protected Object doInBackground(Object[] params) {
        return this.loadSmileyNames(((Void[])params));
    }

    protected void onPostExecute(Object result) {
        this.populateSmileyGrid(((Void)result));
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.showProgress(true);
    }
}
