// Stand-in for Play services' AdView: an empty view that never gets an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final NoAd loader = new NoAd() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        loader.setAdUnitId(unitId);
    }

    /**
     * The size is ignored; Play services' loadAd throws unless size and unit id were set.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        loader.setAdListener(null);
    }
}
