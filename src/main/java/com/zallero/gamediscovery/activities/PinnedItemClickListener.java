/*
 * Click handler for the pinned list. It closes the friends gem and recommendation views, opens the
 * drawer, and centres the map on the clicked app's pin, storing the coordinates on the item.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.AdapterView;

import com.zallero.gamediscovery.ItemInfo;
import com.zallero.utils.AppInfoTextUtils;

class PinnedItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;
	
	PinnedItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.hideFriendsGemList();
		activity.hideFriendsRecommendation();
		activity.openDrawer();
		
		ItemInfo item = (ItemInfo) parent.getItemAtPosition(position);
		String name = item.getLabel();
		// The label is looked up in recentAppIds. An unknown label gives -1 and skips centring and
		// the item update.
		int index = activity.recentAppIds.indexOf(name);
		
		if (index >= 0) {
			// recentAppIds and the map's pin indices are matched by position, and the pin index is
			// turned into coordinates using gridRows.
			int[] coor = AppInfoTextUtils.toCoordinates(activity.mapContent.getPinIndices().get(index), activity.gridRows);
			activity.mapView.centerOn(coor[1], coor[0]);
			item.setTotal(coor[1]);
			item.setCount(coor[0]);
		}
	}

}
