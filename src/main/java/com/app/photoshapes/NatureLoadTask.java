/*
 * Background task that lists the sticker files under assets 'emoji/nature' into
 * activity.natureEmojis. It then fills the nature grid with a StickerAdapter over that array and
 * attaches NatureItemClickListener. Progress is shown before the listing and hidden once the grid
 * is set up. Because the adapter and the click listener read the same array, a tapped position
 * maps to the file name the adapter was given. Listing errors are logged.
 */
package com.app.photoshapes;

import android.os.AsyncTask;

import com.android.util.Logger;
import com.app.adapter.StickerAdapter;

import java.io.IOException;

class NatureLoadTask extends AsyncTask {
    final DashActivity activity;

    NatureLoadTask(DashActivity activity) {
        super();
        this.activity = activity;
    }

    protected Void loadNatureNames(Void[] params) {
        try {
            this.activity.natureEmojis = this.activity.getAssets().list("emoji/nature");
        }
        catch(IOException e) {
            Logger.logException(e);
        }

        return null;
    }

    protected void populateNatureGrid(Void result) {
        super.onPostExecute(result);
        this.activity.natureEmojisGrid.setAdapter(new StickerAdapter(this.activity.getActivity(), this.activity.natureEmojis, "emoji/nature/"));
        this.activity.natureEmojisGrid.setOnItemClickListener(new NatureItemClickListener(this));
        this.activity.showProgress(false);
    }

    protected Object doInBackground(Object[] params) {
        return this.loadNatureNames(((Void[])params));
    }

    protected void onPostExecute(Object result) {
        this.populateNatureGrid(((Void)result));
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.showProgress(true);
    }
}
