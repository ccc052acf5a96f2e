/*
 * Login handler that first checks connectivity. When offline it shows a short network-error toast
 * and does nothing else. When online it starts the login, subscribes a StartLoginSubscriber and
 * logs a Facebook event.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.Toast;

import com.zallero.base.R;
import com.zallero.manager.NetworkChecker;
import com.zallero.utils.AppSingleton;

class NetworkClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	NetworkClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!NetworkChecker.isOnline(activity.activityContext)) {
			Toast.makeText(activity.activityContext, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
		} else {
			// The offer stays until the login makes a Facebook user current (StartLoginSubscriber).
			AppSingleton.getInstance().getDataUploader().login(activity).subscribe(new StartLoginSubscriber(this));
			// The event is logged as soon as the login starts, not once it succeeds.
			activity.logFacebookEvent();
		}
	}
	
}
