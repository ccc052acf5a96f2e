package com.zallero.gamediscovery.fragments;

import org.json.JSONArray;

/**
 * Renders the fetched video list, or the item's own list when the fetched one is empty.
 *
 */
class ArrayResponseListener implements com.android.volley.Response.Listener<JSONArray> {
	
	final AppInfoFragment fragment;
	
	ArrayResponseListener(AppInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResponse(JSONArray videoUrlsJSONArray) {
		// Only a length of zero selects the fallback. The fetched array must not be null.
		if (videoUrlsJSONArray.length() > 0)
			fragment.parseVideoList(videoUrlsJSONArray);
		else {
			// Server has no video list: use the offline fallback.
			fragment.parseVideoList(fragment.videoUrlsJson);
		}
	}
}
