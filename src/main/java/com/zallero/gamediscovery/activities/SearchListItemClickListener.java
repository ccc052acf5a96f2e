/*
 * Handles picks from the search list. It hides the search bar and resolves the chosen ItemInfo
 * from either history or the filtered search results. For a known app it centers the map on the
 * app's grid cell, records it in history, logs the source and credits a search action. zoomLevel,
 * fixed at construction, is the second argument passed to toCoordinates.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.AdapterView;

import com.zallero.user.ExpAction;
import com.zallero.gamediscovery.ItemInfo;
import com.zallero.gamediscovery.adapters.HistoryAdapter;
import com.zallero.gamediscovery.adapters.SearchAdapter;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;

class SearchListItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    final int zoomLevel;

    SearchListItemClickListener(MainActivity activity, int zoomLevel) {
        this.activity = activity;
        this.zoomLevel = zoomLevel;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.hideSearchBar(this.activity.searchEditText);
        ItemInfo itemInfo;
        // History rows come straight from the adapter. Search rows are read from SearchAdapter's
        // filtered list, so position indexes the filtered results.
        if (this.activity.searchListView.getAdapter() instanceof HistoryAdapter) {
            itemInfo = (ItemInfo) parent.getItemAtPosition(position);
        } else {
            itemInfo = ((SearchAdapter) this.activity.searchListView.getAdapter()).getFilteredApps().get(position);
        }
        if (itemInfo != null) {
            String label = itemInfo.getLabel();
            // An unset position of -1 is replaced by 1.
            if (itemInfo.getPosition() == -1) {
                itemInfo.setPosition(1);
            }
            // The label must match an entry of recentAppIds exactly; with no match the map stays
            // put and nothing is logged.
            int index = this.activity.recentAppIds.indexOf(label);
            if (index >= 0) {
                // recentAppIds and the pin index list share positions, so the same index picks the
                // cache index.
                int cacheIndex = this.activity.mapContent.getPinIndices().get(index).intValue();
                // coordinates[1] goes to centerOn first and is stored as total, coordinates[0] as
                // count; the tile-loading tasks read these back through getTotal and getCount.
                int[] coordinates = AppInfoTextUtils.toCoordinates(cacheIndex, this.zoomLevel);
                this.activity.clearEditTextFocus();
                this.activity.mapView.centerOn(coordinates[1], coordinates[0]);
                itemInfo.setTotal(coordinates[1]);
                itemInfo.setCount(coordinates[0]);
                this.activity.addToHistory(itemInfo);
                // The event name follows the list's adapter: sr for search results, hs for
                // history; any other adapter sends nothing.
                if (parent.getAdapter() instanceof SearchAdapter) {
                    this.activity.sendEventWithIndex("sr", cacheIndex);
                } else if (parent.getAdapter() instanceof HistoryAdapter) {
                    this.activity.sendEventWithIndex("hs", cacheIndex);
                }
                // The search action is credited with the item's label.
                AppSingleton.getInstance().getDataRetriever().applyAction(ExpAction.SEARCH, label);
            }
        }
    }
}
