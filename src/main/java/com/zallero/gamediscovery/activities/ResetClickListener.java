/*
 * Click handler that hides the sign-up and profile views and then logs a mail event.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	ResetClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.hideSignUp();
		activity.hideProfile();
		activity.logMailEvent();
	}
	
}
