package com.zallero.gamediscovery.fragments;

/**
 * Falls back to the item's own video list on error.
 *
 */
class DefaultFallbackListener implements com.android.volley.Response.ErrorListener {
	
	final AppInfoFragment fragment;
	
	DefaultFallbackListener(AppInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// Every error kind shows the item's own list, so no error message reaches the user from
		// here.
		fragment.parseVideoList(fragment.videoUrlsJson);
	}
}
