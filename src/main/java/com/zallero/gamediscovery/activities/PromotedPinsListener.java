/*
 * Volley listener for the promotions response. For each entry whose "i" names an app on the map,
 * its "url" is stored under that name. Those apps' pins are then marked as promoted, and the
 * anchors are saved.
 */
package com.zallero.gamediscovery.activities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PromotedPinsListener implements com.android.volley.Response.Listener<JSONArray> {

	final MainActivity activity;
	
	PromotedPinsListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONArray result) {
		try {
			// The map is emptied rather than replaced, so the same instance is kept. A
			// ConcurrentHashMap is created only the first time.
			if (activity.promotionAnchors != null) {
				activity.promotionAnchors.clear();
			} else {
				activity.promotionAnchors = new ConcurrentHashMap<String, String>();				
			}
			
			List<Integer> updatedIndices = new ArrayList<Integer>();
			
			for (int i = 0; i < result.length(); i++) {
				JSONObject obj = (JSONObject) result.get(i);
				String pkg = obj.getString("i");
				int index = activity.mapContent.indexOfApp(pkg);
				String anchor = obj.getString("url");
				
				// Apps that are not on the map (index -1) are skipped.
				if (index > -1) {
					activity.promotionAnchors.put(pkg, anchor);
					updatedIndices.add(index);
				}
			}
			
			activity.mapView.setPromotedListPins(updatedIndices);
			activity.savePromotionAnchor(activity.promotionAnchors);
		} catch (JSONException e) {
			// A malformed entry empties the partly filled map and requests the promotions again,
			// with nothing marked or saved.
			if (activity.promotionAnchors != null) {
				activity.promotionAnchors.clear();
				activity.loadPromotionPins();
			}
		}
	}

}
