/*
 * Abstract base for horizontally scrolling views that show items taken from an adapter; subclasses
 * supply the adapter through getAdapter.
 */
package com.android.hlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

/**
 * A view whose items come from an adapter.
 */
public abstract class AdapterView<T extends Adapter> extends HorizontalScrollView {

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();
}
