/*
 * Adds header views to a GridView. addHeaderView wraps each view in a HeaderLayout container and
 * records it with its tag and clickability. setAdapter wraps the given adapter in a HeaderAdapter
 * when headers exist, and onMeasure keeps the wrapper's column count current. Headers must be
 * added before a plain adapter is set.
 */
package com.zallero.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * An extension for GridView with header views.
 */
public class HeaderGridView extends GridView {
	
	private ArrayList<ViewHolder> headers = 
			new ArrayList<ViewHolder>();

	/**
	 * Ctor.
	 */
	public HeaderGridView(Context context) {
		super(context);
		initView();
	}

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Calls super directly because this class's own setClipChildren ignores every call, which
		// keeps clipping off.
		super.setClipChildren(false);
	}

	/**
	 * Add header view.
	 * @param v
	 * @param tag
	 * @param isClickable
	 */
	public void addHeaderView(View v, Object tag, boolean isClickable) {
		ListAdapter adapter = getAdapter();
		// A plain adapter that is already set was never wrapped, so it could not show a new
		// header.
		if (adapter != null && !(adapter instanceof HeaderAdapter)) {
			throw new IllegalStateException(
					"Cannot add header view to grid -- setAdapter has already been called.");
		}
		ViewHolder holder = new ViewHolder();
		FrameLayout container = new HeaderLayout(this, getContext());
		container.addView(v);
		holder.view = v;
		holder.container = container;
		holder.tag = tag;
		holder.flag = isClickable;
		headers.add(holder);
		// The wrapper must be notified so the grid picks up the added header.
		if (adapter != null) {
			((HeaderAdapter)adapter).notifyHeadersChanged();
		}
	}
	
	/**
	 * Get the number of header views.
	 * @return
	 */
	public int getHeaderViewCount() { return headers.size(); }


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The real column count (for example, with auto_fit) is only known after measuring, so it
		// is passed to the wrapper on each measure.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter instanceof HeaderAdapter) {
			((HeaderAdapter) adapter).setNumColumns(getNumColumns());
		}
	}

	/**
	 * Set the adapter, wrapping it when header views exist.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (headers.size() > 0) {
			HeaderAdapter wrapperAdapter = new HeaderAdapter(headers, adapter);
			int numColumns = getNumColumns();
			// Counts of 1 or less are not passed here and are left for onMeasure to supply.
			if (numColumns > 1) {
				wrapperAdapter.setNumColumns(numColumns);
			}
			super.setAdapter(wrapperAdapter);
		} else {
			super.setAdapter(adapter);
		}
	}

	/**
	 * Child clipping stays disabled.
	 */
	@Override
	public void setClipChildren(boolean clipChildren) {
	}

}
