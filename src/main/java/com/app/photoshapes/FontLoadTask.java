/*
 * Background task that lists the font files in the assets 'fonts' folder and adds one clickable
 * 'Az' sample per font to the activity's font strip. onPreExecute shows the progress indicator.
 * doInBackground fills activity.fontFiles off the UI thread. onPostExecute then builds the
 * TextViews on the UI thread and hides the progress again. The raw AsyncTask callbacks cast their
 * arguments and delegate to the typed helpers.
 */
package com.app.photoshapes;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.widget.TextView;

import com.android.util.Logger;

import java.io.IOException;

class FontLoadTask extends AsyncTask {
    final DashActivity activity;

    FontLoadTask(DashActivity activity) {
        super();
        this.activity = activity;
    }

    protected Void loadFontNames(Void[] params) {
        try {
            this.activity.fontFiles = this.activity.getAssets().list("fonts");
        }
        catch(IOException e) {
            Logger.logException(e);
        }

        return null;
    }

    protected void populateFontButtons(Void result) {
        super.onPostExecute(result);
        String[] fontFiles = this.activity.fontFiles;
        int count = fontFiles.length;
        int index;
        for(index = 0; index < count; ++index) {
            String fontFile = fontFiles[index];
            TextView fontView = new TextView(this.activity.getActivity());
            try {
                fontView.setText("Az");
                fontView.setPadding(10, 0, 10, 0);
                fontView.setTextSize(24f);
                fontView.setTextColor(Color.BLACK);
                fontView.setBackgroundColor(Color.TRANSPARENT);
                // currentTypeface ends up holding the last font loaded in this loop. A font that
                // fails to load leaves its sample in the default typeface, but the sample is still
                // tagged and added below.
                this.activity.currentTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/" + fontFile);
                fontView.setTypeface(this.activity.currentTypeface);
            }
            catch(Exception e) {
                Logger.logException(e);
            }

            // The tag carries the asset file name with each sample view, alongside the shared
            // click listener.
            fontView.setTag(fontFile);
            fontView.setOnClickListener(new FontClickListener(this));
            this.activity.fontsLayout.addView(fontView);
        }

        this.activity.showProgress(false);
    }

    protected Object doInBackground(Object[] params) {
        return this.loadFontNames(((Void[])params));
    }

    protected void onPostExecute(Object result) {
        this.populateFontButtons(((Void)result));
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.showProgress(true);
    }
}
