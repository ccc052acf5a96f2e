package com.zallero.gamediscovery.activities;

import android.view.View;

import com.zallero.utils.AppSingleton;

import org.json.JSONException;
import org.json.JSONObject;

class ShopClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	ShopClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!AppSingleton.getInstance().getDataUploader().isFacebookUser()) {
			activity.actionBarContainer.setVisibility(View.INVISIBLE);
			activity.showSignUp();
			activity.openDrawer();
		} else {
			JSONObject extra = new JSONObject();
			
			try {
				// The current map version goes under key "v". If put fails it is only logged, and
				// the event is still sent.
				extra.put("v", activity.getCurrentMapVersion());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			activity.appSingleton.onEvent(activity, "tc", extra);
			// The panel is shown first, then the recommendation count is reset.
			activity.showRecommendations();
			AppSingleton.getInstance().getDataStore().resetFriendCount();
		}
	}
	
}
