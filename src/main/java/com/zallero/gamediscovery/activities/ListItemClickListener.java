/*
 * Handles taps in a MainActivity list of ItemInfo entries. It hides the recommendation and opens
 * the drawer. If the tapped label is a known recent app id, it centers the map on that app's grid
 * cell and logs the tap.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.AdapterView;

import com.zallero.gamediscovery.ItemInfo;
import com.zallero.utils.AppInfoTextUtils;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ListItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.hideRecommendation();
        this.activity.openDrawer();

        ItemInfo itemInfo = (ItemInfo) parent.getItemAtPosition(position);
        String label = itemInfo.getLabel();
        // A label not found in recentAppIds leaves the map untouched and sends no event.
        int index = this.activity.recentAppIds.indexOf(label);
        if (index >= 0) {
            // recentAppIds and the pin index list share positions, so the same index picks the
            // pin's cache index.
            int cacheIndex = this.activity.mapContent.getPinIndices().get(index).intValue();
            int[] coordinates = AppInfoTextUtils.toCoordinates(cacheIndex, this.activity.gridRows);
            // Without a mapView the item's coordinates stay unset, but the event is still sent.
            if (this.activity.mapView != null) {
                this.activity.mapView.centerOn(coordinates[1], coordinates[0]);
                itemInfo.setTotal(coordinates[1]);
                itemInfo.setCount(coordinates[0]);
            }

            this.activity.sendEventWithIndex("rc", cacheIndex);
        }
    }
}
