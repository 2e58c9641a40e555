/*
 * Runs the asset lookup in doInBackground and setTypeface in onPostExecute. The shared
 * currentTypeface field is therefore written on a worker thread and read on the UI thread only
 * after that work ends.
 */
package com.app.photoshapes;

import android.graphics.Typeface;
import android.os.AsyncTask;

import com.android.util.Logger;

/**
 * Loads a font file from assets/fonts off the UI thread, then applies it to the text preview.
 */
class FontApplyTask extends AsyncTask<Void, Void, Void> {
    final DashActivity activity;

    /**
     * A name relative to fonts/, so DejaVuSerif.ttf loads fonts/DejaVuSerif.ttf; the constructor
     * always replaces the empty default.
     */
    String fontName = "";

    public FontApplyTask(DashActivity activity, String fontName) {
        this.activity = activity;
        this.fontName = fontName;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // If loading fails, currentTypeface keeps its previous value, and that value is still
            // applied in onPostExecute.
            activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + this.fontName);
        } catch (Exception e) {
            Logger.log(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.textPreview.setTypeface(activity.currentTypeface);

    }
}
