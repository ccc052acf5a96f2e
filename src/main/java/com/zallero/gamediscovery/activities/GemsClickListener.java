/*
 * Gems-button handler that sends a non-Facebook user to sign-up in an opened drawer with the
 * action bar hidden. Others see the gem list, and only then is "sm_gems" logged.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

import com.zallero.utils.AppSingleton;

class GemsClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	GemsClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!AppSingleton.getInstance().getDataUploader().isFacebookUser()) {
			activity.actionBarContainer.setVisibility(View.INVISIBLE);
			activity.showSignUp();
			activity.openDrawer();
		} else {
			activity.showGemList();
			activity.sendEvent("sm_gems");
		}
	}
	
}
