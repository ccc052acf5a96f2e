package com.zallero.gamediscovery.fragments;

import org.json.JSONArray;

/**
 * Renders the fetched video list, or the item's own list when the fetched one is empty.
 *
 */
class ArrayResponseListener implements com.a.a.x<JSONArray> {
	
	final AppInfoFragment fragment;
	
	ArrayResponseListener(AppInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(JSONArray videoUrlsJSONArray) {
		// Only a length of zero selects the fallback. The fetched array must not be null.
		if (videoUrlsJSONArray.length() > 0)
			AppInfoFragment.parseVideoList(fragment, videoUrlsJSONArray);
		else {
			// Server has no video list: use the offline fallback.
			AppInfoFragment.parseVideoList(fragment, fragment.videoUrlsJson);
		}
	}
}
