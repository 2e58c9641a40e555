/*
 * Background task that lists the sticker files under assets 'emoji/places' into
 * activity.placesEmojis. On the UI thread it then gives the places grid a StickerAdapter over that
 * array and attaches PlacesItemClickListener. The progress indicator is shown before the listing
 * and hidden afterwards. Adapter and click listener share the same array, so a grid position maps
 * to its file. IOException from the listing is logged.
 */
package com.app.photoshapes;

import android.os.AsyncTask;

import com.android.util.Logger;
import com.app.adapter.StickerAdapter;

import java.io.IOException;

class PlacesLoadTask extends AsyncTask {
    final DashActivity activity;

    PlacesLoadTask(DashActivity activity) {
        super();
        this.activity = activity;
    }

    protected Void loadPlaceNames(Void[] params) {
        try {
            this.activity.placesEmojis = this.activity.getAssets().list("emoji/places");
        }
        catch(IOException e) {
            Logger.logException(e);
        }

        return null;
    }

    protected void populatePlaceGrid(Void result) {
        super.onPostExecute(result);
        this.activity.placesEmojisGrid.setAdapter(new StickerAdapter(this.activity.getActivity(), this.activity.placesEmojis, "emoji/places/"));
        this.activity.placesEmojisGrid.setOnItemClickListener(new PlacesItemClickListener(this));
        this.activity.showProgress(false);
    }

    protected Object doInBackground(Object[] params) {
        return this.loadPlaceNames(((Void[])params));
    }

    protected void onPostExecute(Object result) {
        this.populatePlaceGrid(((Void)result));
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.showProgress(true);
    }
}
