package com.zallero.gamediscovery.activities;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

	final MainActivity activity;
	
	RefreshClickListener2(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The only action is to dismiss the notification.
		activity.hideNotificationBar();
	}

}
