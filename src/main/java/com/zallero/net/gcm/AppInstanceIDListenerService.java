package com.zallero.net.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class AppInstanceIDListenerService extends InstanceIDListenerService {
	@Override
	public void onTokenRefresh() {
        // Fetch the refreshed token in the registration service.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // Registration runs again, so the new token is fetched and the topics are subscribed
        // again.
        startService(intent);
	}
}
