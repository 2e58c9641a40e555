/*
 * Background task that lists the sticker files under assets 'emoji/symbols' into
 * activity.symbolsEmojis. On the UI thread it then gives the symbols grid a StickerAdapter over
 * that array and attaches SymbolItemClickListener. The progress indicator is shown before the
 * listing and hidden afterwards. Unlike the other sticker tasks, the listing here logs any
 * Exception, not only IOException.
 */
package com.app.photoshapes;

import android.os.AsyncTask;

import com.android.util.Logger;
import com.app.adapter.StickerAdapter;

class SymbolsLoadTask extends AsyncTask {
    final DashActivity activity;

    SymbolsLoadTask(DashActivity activity) {
        super();
        this.activity = activity;
    }

    protected Void loadSymbolNames(Void[] params) {
        try {
            this.activity.symbolsEmojis = this.activity.getAssets().list("emoji/symbols");
        }
        catch(Exception e) {
            Logger.logException(e);
        }

        return null;
    }

    protected void populateSymbolGrid(Void result) {
        super.onPostExecute(result);
        this.activity.symbolsEmojisGrid.setAdapter(new StickerAdapter(this.activity.getActivity(), this.activity.symbolsEmojis, "emoji/symbols/"));
        this.activity.symbolsEmojisGrid.setOnItemClickListener(new SymbolItemClickListener(this));
        this.activity.showProgress(false);
    }

    protected Object doInBackground(Object[] params) {
        return this.loadSymbolNames(((Void[])params));
    }

    protected void onPostExecute(Object result) {
        this.populateSymbolGrid(((Void)result));
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.showProgress(true);
    }
}
