/*
 * Caches a recycled sticker row's ImageView, set once by StickerAdapter.getView.
 */
package com.app.adapter;

import android.widget.ImageView;

public class StickerHolder {
	ImageView imageView;
	final StickerAdapter adapter;

	public StickerHolder(StickerAdapter adapter) {
		this.adapter = adapter;
	}

}
