/*
 * Handles a tap on a suggestion entry. It hides the tag list and swaps the action bar back to the
 * app info layout. When the entry's label is found among the activity's recent app ids, it centres
 * the map on the matching pin and records the choice in history.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.AdapterView;

import com.zallero.gamediscovery.ItemInfo;
import com.zallero.utils.AppInfoTextUtils;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    
    SuggestionItemClickListener(MainActivity a) {
        activity=a;
    }
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.appsWithTagLayout!=null) {
            activity.appsWithTagLayout.setVisibility(View.INVISIBLE);
        }
        if (activity.appsWithTagActionBar!=null) {
            activity.swapViewVisibility(activity.appInfoLayout, activity.appsWithTagActionBar);
        }
        if (activity.viewPager!=null) {
            activity.viewPager.getCurrentItem();
        }
        ItemInfo item=(ItemInfo)parent.getItemAtPosition(position);
        String desiredLabel=item.getLabel();
        // A position of -1 is replaced by 1 before the item goes into history.
        if (item.getPosition()==-1) item.setPosition(1);
        // The label's index in recentAppIds also indexes the pin index list, so the two lists must
        // stay aligned. A missing label gives -1 and skips the rest.
        int selectedIndex=activity.recentAppIds.indexOf(desiredLabel);
        if (selectedIndex>=0) {
            int flat=activity.mapContent.getPinIndices().get(selectedIndex);
            // The flat index is split using the map view's max row count. pair[1] and pair[0] then
            // feed centerOn and the item's total and count, in that order.
            int[] pair=AppInfoTextUtils.toCoordinates(flat, activity.mapView.getMaxRow());
            activity.clearSearchFocus();
            activity.mapView.centerOn(pair[1], pair[0]);
            item.setTotal(pair[1]);
            item.setCount(pair[0]);
            activity.addToHistory(item);
            activity.sendEventWithIndex("tl", flat);
        }
	}
}
