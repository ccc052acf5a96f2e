/*
 * Click handler for search results and history that always closes the search bar. When the picked
 * label is among recentAppIds, it centres the map on that pin, adds the item to history, logs an
 * event by list type and applies search exp.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.AdapterView;

import com.zallero.user.ExpAction;
import com.zallero.gamediscovery.ItemInfo;
import com.zallero.gamediscovery.adapters.HistoryAdapter;
import com.zallero.gamediscovery.adapters.ResultListAdapter;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;
	/**
	 * Passed to toCoordinates as its second argument on every click.
	 */
	final int mode;
	
	SearchItemClickListener(MainActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.hideSearchBar(MainActivity.searchView);

		ItemInfo item = (ItemInfo) parent.getItemAtPosition(position);
		String name = item.getLabel();

		// An item with position -1 is given position 1. Any other position is kept.
		if (item.getPosition() == -1) {
			item.setPosition(1);
		}
		
		int index = activity.recentAppIds.indexOf(name);
		
		if (index >= 0) {
			int location = activity.mapContent.getPinIndices().get(index);
			// Converts using mode, not gridRows as the drawer lists do. Element 1 is the first
			// centerOn argument and goes to setTotal.
			int[] coor = AppInfoTextUtils.toCoordinates(location, mode);
			
			activity.clearSearchFocus();
			activity.mapView.centerOn(coor[1], coor[0]);
			
			item.setTotal(coor[1]);
			item.setCount(coor[0]);
			activity.addToHistory(item);
			
			// The not-in-list layout is hidden only when the activity has that button.
			if (activity.hasNotInListButton) {
				activity.notInListLayout.setVisibility(View.INVISIBLE);
			}

			// Results lists log "sr" and history lists log "hs", each with the pin location. Any
			// other adapter logs nothing, but exp is still applied.
			if (parent.getAdapter() instanceof ResultListAdapter) {
				activity.sendEventWithIndex("sr", location);
			} else if (parent.getAdapter() instanceof HistoryAdapter) {
				activity.sendEventWithIndex("hs", location);
			}

			// Record search exp
			AppSingleton.getInstance().getDataRetriever().applyAction(ExpAction.SEARCH, name);
		}
	}
	
}
