/*
 * Starts GCM registration by launching RegistrationIntentService, but only when Google Play
 * services reports it is available.
 */
package com.zallero.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zallero.net.gcm.RegistrationIntentService;

public class GPPushMessageWrapper implements PushInitializer {

	private static final String TAG = "GPPushMessageWrapper";

	/**
	 * Check the device to make sure it has the Google Play Services APK.
	 */
	private boolean checkPlayServices(Context context) {
		boolean success = true;
		// Any result other than SUCCESS counts as unsupported. It is only logged, and the user is
		// not prompted.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		if (resultCode != ConnectionResult.SUCCESS) {
			success = false;
			Log.e(TAG, "This device is not supported.");
		}
		return success;
	}
	
	private void initGcmService(Context context) {
        if (checkPlayServices(context)) {
            Intent intent = new Intent(context, RegistrationIntentService.class);
            context.startService(intent);
        }
	}

	@Override
	public void initPushMessage(Context context) {
		initGcmService(context);
	}

}
