/*
 * Feeds a horizontal list of effect thumbnails: each item is a drawable resource name, and getView
 * turns that name into an image when the row is bound.
 */
package com.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sku.photo.shape.collage.maker.R;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private String tag = getClass().getSimpleName();
	/**
	 * Owned by the adapter; setItems copies the caller's entries in rather than keeping the
	 * caller's list.
	 */
	private ArrayList<String> items = new ArrayList<String>();

	public EffectAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public String getEffectName(int position) {
		return items.get(position);
	}
	public void setItems(ArrayList<String> items) {
		try {
			// A null argument makes addAll throw; the exception is printed, the list stays empty
			// after clear(), and the notify below still runs.
			this.items.clear();
			this.items.addAll(items);
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEffectName(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		EffectHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_item_effect, null);
			holder = new EffectHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_main_gallery);
			convertView.setTag(holder);
		} else {
			holder = (EffectHolder) convertView.getTag();
		}
		try {
			// Both calls drop whatever image a recycled row still shows before the new one is set.
			holder.imageView.setImageResource(0);
			holder.imageView.setImageBitmap(null);
			// getIdentifier returns 0 for an unknown name, which leaves the row blank; for
			// "filter_3" it looks up the drawable named filter_3 in this package.
			holder.imageView.setImageResource(activity.getResources()
					.getIdentifier(items.get(position),"drawable",activity.getPackageName()));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
