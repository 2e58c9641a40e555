/*
 * Caches a recycled template row's ImageView, set once by TemplateAdapter.getView.
 */
package com.app.adapter;

import android.widget.ImageView;

public class TemplateHolder {
	ImageView imageView;
	final TemplateAdapter adapter;

	public TemplateHolder(TemplateAdapter adapter) {
		this.adapter = adapter;
	}

}
