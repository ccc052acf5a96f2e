/*
 * Friends-button handler that always logs "sm_friends". A non-Facebook user gets the sign-up view
 * in an opened drawer with the action bar hidden. Otherwise friend recommendations are shown and
 * the data store starts observing the level.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

import com.zallero.utils.AppSingleton;

class FriendsClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	FriendsClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.sendEvent("sm_friends");
		
		if (!AppSingleton.getInstance().getDataUploader().isFacebookUser()) {
			activity.actionBarContainer.setVisibility(View.INVISIBLE);
			activity.showSignUp();
			activity.openDrawer();
		} else {
			activity.showFriendsRecommendation();
			AppSingleton.getInstance().getDataStore().observeLevel();
		}
	}
	
}
