/*
 * Login-button handler that starts the data uploader's login and subscribes a LoginSubscriber to
 * its result. It then logs a Facebook event without waiting for the login to finish.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

import com.zallero.utils.AppSingleton;

class LoginClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	LoginClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppSingleton.getInstance().getDataUploader().login(activity).subscribe(new LoginSubscriber(this));
		activity.logFacebookEvent();
	}
	
}
