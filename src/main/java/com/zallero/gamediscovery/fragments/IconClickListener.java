/*
 * Click handler that opens the store for the fragment's app at its stored position with the "pi"
 * tag, ignoring any exception.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;

class IconClickListener implements View.OnClickListener {
    final AppInfoFragment owner;
    final int position;
    
    IconClickListener(AppInfoFragment aif, int i) {
        owner=aif;
        position=i;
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
