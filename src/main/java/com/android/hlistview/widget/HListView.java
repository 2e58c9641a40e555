/*
 * Holds every adapter item as a child of one horizontal LinearLayout inside the scroll view.
 * setAdapter moves the data observer to the new adapter and fills the row. Every change or
 * invalidation reported by that adapter clears the row and asks the adapter for all its views
 * again. Taps are forwarded with the item's position and the adapter's id for it.
 */
package com.android.hlistview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row with one view per adapter item, rebuilt whenever the adapter changes.
 */
public class HListView extends AdapterView<ListAdapter> {
    /**
     * This layout is the scroll view's single child, because HorizontalScrollView accepts only
     * one; the items go into it.
     */
    private final LinearLayout row;
    private ListAdapter adapter;
    private OnItemClickListener listener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer is removed from the old adapter so that its later changes no longer rebuild
        // this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        populate();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void populate() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so every rebuild creates fresh views and none is
            // recycled.
            View item = adapter.getView(i, null, row);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The id is read when the tap happens, so it reflects the adapter's
                        // current data for that position.
                        listener.onItemClick(HListView.this, v, position, adapter.getItemId(position));
                    }
                }
            });
            row.addView(item);
        }
    }
}
