/*
 * Callback for a tap on an item, with its position and the adapter's id for it.
 */
package com.android.hlistview.widget;

import android.view.View;

/**
 * Told which item of a horizontal list was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
