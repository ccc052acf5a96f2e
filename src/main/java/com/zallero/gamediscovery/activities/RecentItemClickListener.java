/*
 * Click handler for the recent list. It hides the gem list and opens the drawer. When the clicked
 * label is in recentAppIds, it centres the map on the matching pin and stores the coordinates on
 * the item.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.AdapterView;

import com.zallero.gamediscovery.ItemInfo;
import com.zallero.utils.AppInfoTextUtils;

class RecentItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;
	
	RecentItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.hideGemList();
		activity.openDrawer();
		
		ItemInfo item = (ItemInfo) parent.getItemAtPosition(position);
		String name = item.getLabel();
		// An unknown label gives -1, so the map stays put and the item is left unchanged.
		int index = activity.recentAppIds.indexOf(name);
		
		if (index >= 0) {
			// Same mapping as the pinned list, using gridRows: element 1 goes to centerOn and
			// setTotal, element 0 to setCount.
			int[] coor = AppInfoTextUtils.toCoordinates(activity.mapContent.getPinIndices().get(index), activity.gridRows);
			activity.mapView.centerOn(coor[1], coor[0]);
			item.setTotal(coor[1]);
			item.setCount(coor[0]);
		}
	}

}
