/*
 * Lists stickers stored in the app's assets: each row shows the file named at that position in
 * stickerNames, under the folder prefix, loaded through Universal Image Loader's shared instance.
 */
package com.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.util.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sku.photo.shape.collage.maker.R;

public class StickerAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference, not copied; getCount and getView read it directly.
	 */
	private String[] stickerNames;
	private String prefix;
	private LayoutInflater inflater;

	public StickerAdapter(Context context, String[] stickerNames, String prefix) {
		this.stickerNames = stickerNames;
		this.prefix = prefix;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	public String getStickerName(int position) {
		return stickerNames[position];
	}

	@Override
	public int getCount() {
		return stickerNames.length;
	}

	@Override
	public Object getItem(int position) {
		return getStickerName(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StickerHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_item_sticker, null);
			holder = new StickerHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_sticker);
			convertView.setTag(holder);
		} else {
			holder = (StickerHolder) convertView.getTag();
		}
		try {
			
			
			try {
				ImageLoader.getInstance().displayImage(
						"assets://" + prefix
								+ stickerNames[position], holder.imageView);
			} catch (NullPointerException e) {
				Logger.logException(e);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}

		return convertView;
	}
}
