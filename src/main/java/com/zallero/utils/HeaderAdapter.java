/*
 * Puts header rows ahead of a grid's wrapped list adapter. Each header takes numColumns positions:
 * its container first, then blank fillers. Each query first checks whether the position falls
 * among the header cells; otherwise it subtracts the header cell count and forwards to the wrapped
 * adapter, which may be null. Observers are registered both with an internal observable, fired
 * when the column count changes, and with the wrapped adapter.
 */
package com.zallero.utils;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * Wraps a HeaderGridView's adapter. Each header fills a whole row: its container in the first
 * column, then invisible cells of the same height for the other columns. The wrapped adapter's
 * items follow the header rows.
 */
class HeaderAdapter implements WrapperListAdapter, Filterable {

	/**
	 * Each holder supplies container, tag and flag; flag decides whether the first cell of that
	 * header row is enabled.
	 */
	private final ArrayList<ViewHolder> headers;
	private final ListAdapter adapter;
	private final DataSetObservable observable = new DataSetObservable();
	private int numColumns = 1;

	HeaderAdapter(ArrayList<ViewHolder> headers, ListAdapter adapter) {
		if (headers == null) {
			throw new IllegalArgumentException("headers may not be null");
		}
		this.headers = headers;
		this.adapter = adapter;
	}

	void setNumColumns(int columns) {
		if (columns < 1) {
			throw new IllegalArgumentException("Number of columns must be 1 or more");
		}
		// Observers are notified only on a real change, since a new count shifts every wrapped
		// position.
		if (numColumns != columns) {
			numColumns = columns;
			notifyHeadersChanged();
		}
	}

	void notifyHeadersChanged() {
		observable.notifyChanged();
	}

	/**
	 * Header cells come before the wrapped items: 2 headers in 3 columns give 6, so wrapped
	 * position 0 is position 6.
	 */
	private int headerCells() {
		return headers.size() * numColumns;
	}

	@Override
	public int getCount() {
		return headerCells() + (adapter != null ? adapter.getCount() : 0);
	}

	@Override
	public boolean isEmpty() {
		return headers.isEmpty() && (adapter == null || adapter.isEmpty());
	}

	@Override
	public boolean areAllItemsEnabled() {
		if (adapter != null && !adapter.areAllItemsEnabled()) {
			return false;
		}
		for (ViewHolder holder : headers) {
			if (!holder.flag) {
				return false;
			}
		}
		// The filler cells of a row are never enabled.
		return headers.isEmpty() || numColumns == 1;
	}

	@Override
	public boolean isEnabled(int position) {
		int cells = headerCells();
		if (position < cells) {
			// Only the first cell of a header row can be enabled: with 3 columns, position 3 is
			// header 1's container and position 4 is a filler.
			return position % numColumns == 0 && headers.get(position / numColumns).flag;
		}
		return adapter != null && adapter.isEnabled(position - cells);
	}

	@Override
	public Object getItem(int position) {
		int cells = headerCells();
		if (position < cells) {
			return position % numColumns == 0 ? headers.get(position / numColumns).tag : null;
		}
		return adapter != null ? adapter.getItem(position - cells) : null;
	}

	@Override
	public long getItemId(int position) {
		int cells = headerCells();
		if (position >= cells && adapter != null) {
			return adapter.getItemId(position - cells);
		}
		// Header cells, and every position when no adapter is wrapped, report -1.
		return -1;
	}

	@Override
	public boolean hasStableIds() {
		return adapter != null && adapter.hasStableIds();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int cells = headerCells();
		if (position < cells) {
			ViewHolder holder = headers.get(position / numColumns);
			if (position % numColumns == 0) {
				return holder.container;
			}
			// A new filler is made on each call, with the container's current height, so the
			// header row has that height in every column.
			View filler = new View(parent.getContext());
			filler.setVisibility(View.INVISIBLE);
			filler.setMinimumHeight(holder.container.getHeight());
			return filler;
		}
		return adapter.getView(position - cells, convertView, parent);
	}

	@Override
	public int getItemViewType(int position) {
		int cells = headerCells();
		if (position < cells) {
			// Header rows are never recycled.
			return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
		}
		return adapter != null ? adapter.getItemViewType(position - cells) : 0;
	}

	@Override
	public int getViewTypeCount() {
		return adapter != null ? adapter.getViewTypeCount() : 1;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// Registering with both lets one observer hear column changes and changes in the wrapped
		// data.
		observable.registerObserver(observer);
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public Filter getFilter() {
		return adapter instanceof Filterable ? ((Filterable) adapter).getFilter() : null;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}
}
