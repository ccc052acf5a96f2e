/*
 * Click handler that runs an optional ActionCallback and then hides the main activity's
 * notification bar. With a null callback it only hides the bar.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final MainActivity activity;
	final ActionCallback callback;
	
	ActionClickListener(MainActivity activity, ActionCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onAction();
		}
		
		activity.hideNotificationBar();
	}

}
