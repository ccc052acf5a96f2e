/*
 * Click handler that opens the store for the fragment's app at its stored position with the "pi"
 * tag, swallowing any exception.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {
    final AppInfoFragment owner;
    final int position;
    
    ThumbnailClickListener(AppInfoFragment aif,int p) {
        owner=aif;
        position=p;
    }
    
	@Override
	public void onClick(View v) {
		try {
			owner.openStore(owner.appId, position, "pi");
		}
		catch (Exception e) {
		}
	}
}
