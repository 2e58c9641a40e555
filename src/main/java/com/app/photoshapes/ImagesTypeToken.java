package com.app.photoshapes;

import com.android.objects.Category;

/**
 * Subclassed so that Category stays recorded as the superclass type argument, which
 * ImagesResponseHandler reads through getType().
 */
class ImagesTypeToken extends com.google.gson.reflect.TypeToken<Category> {
	
	final ImagesResponseHandler owner;
	
	ImagesTypeToken(ImagesResponseHandler owner) {
		this.owner = owner;
	}
}
