/*
 * Caches a recycled effect row's ImageView, set once by EffectAdapter.getView.
 */
package com.app.adapter;

import android.widget.ImageView;

public class EffectHolder {
	ImageView imageView;
	final EffectAdapter adapter;

	public EffectHolder(EffectAdapter adapter) {
		this.adapter = adapter;
	}

}
