package com.zallero.gamediscovery.fragments;

/**
 * Falls back to the item's own video list on error.
 *
 */
class DefaultFallbackListener implements com.a.a.w {
	
	final AppInfoFragment fragment;
	
	DefaultFallbackListener(AppInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(com.a.a.ac error) {
		// Every error kind shows the item's own list, so no error message reaches the user from
		// here.
		AppInfoFragment.parseVideoList(fragment, fragment.videoUrlsJson);
	}
}
