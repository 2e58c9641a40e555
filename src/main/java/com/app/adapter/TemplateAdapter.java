/*
 * Feeds the horizontal list of shape templates: items are drawable resource names, and each row
 * shows that drawable tinted with one fixed color.
 */
package com.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sku.photo.shape.collage.maker.R;

import java.util.ArrayList;

public class TemplateAdapter extends BaseAdapter {
	/**
	 * Parsed once per adapter and multiplied into every row image.
	 */
	private int filterColor = Color.parseColor("#EA9D21");
	private Activity activity;
	private LayoutInflater inflater;
	private String tag = getClass().getSimpleName();
	private ArrayList<String> items = new ArrayList<String>();

	public TemplateAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public String getTemplateName(int position) {
		return items.get(position);
	}
	public void setItems(ArrayList<String> items) {
		try {
			this.items.clear();
			// A null argument throws inside addAll; it is printed, items stays empty after
			// clear(), and the notify still fires.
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
		return getTemplateName(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		TemplateHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_item_template, null);
			holder = new TemplateHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_main_gallery);
			convertView.setTag(holder);
		} else {
			holder = (TemplateHolder) convertView.getTag();
		}
		try {
			// Clears the image left by the row this view showed before.
			holder.imageView.setImageResource(0);
			holder.imageView.setImageBitmap(null);
			// MULTIPLY scales each channel of the drawable by the tint, so white areas take the
			// tint and black stays black; it is set on every bind, fresh rows included.
			holder.imageView.setColorFilter(filterColor,
					PorterDuff.Mode.MULTIPLY);
			// An unknown name resolves to 0 and leaves the row blank.
			holder.imageView.setImageResource(activity.getResources()
					.getIdentifier(items.get(position),"drawable",activity.getPackageName()));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
