/*
 * Click handler that hides the main activity's notification bar, whichever view was clicked.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class HideNotificationClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	HideNotificationClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.hideNotificationBar();
	}

}
