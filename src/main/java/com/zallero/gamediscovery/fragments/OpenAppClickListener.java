/*
 * Click handler that asks the main activity to show the tag editor for the fragment's tags, app id
 * and name. The shared app context must be a MainActivity.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;

import com.zallero.gamediscovery.activities.MainActivity;

class OpenAppClickListener implements View.OnClickListener {
    final AppInfoFragment owner;
    
    OpenAppClickListener(AppInfoFragment aif) {
        owner=aif;
    }
    
	@Override
	public void onClick(View v) {
		((MainActivity)AppInfoFragment.appContext).showTagEditor(owner.tags, owner.appId, owner.appName);
	}
}
