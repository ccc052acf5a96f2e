package com.zallero.net.gcm;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.zallero.base.R;

import java.io.IOException;

/**
 * Fetches the messaging token and subscribes it to each topic. It records the outcome in
 * "sentTokenToServer" and announces "registrationComplete" on success and on failure alike.
 */
public class RegistrationIntentService extends IntentService {
	
	 /**
	  * Each name is sent as "/topics/" + name.
	  */
	 private static final String[] topics = {"topic_12_16_2015"};

	    public RegistrationIntentService() {
	        super("RegistrationIntentService");
	    }

	    private void saveToken(String token) {
	    }

	    /**
	     * Subscribe to any GCM topics of interest, as defined by the topics constant.
	     *
	     * @param token GCM token
	     * @throws IOException if unable to reach the GCM PubSub service
	     */
	    private void subscribeToTopics(String token) throws IOException {
	        for (String topic : topics) {
	            GcmPubSub.getInstance(this).subscribe(token, "/topics/" + topic, null);
	        }
	    }
	    
	    /**
	     * This method is invoked on a worker thread with a request to process.
	     * Only one Intent is processed at a time, but the processing happens on a
	     * worker thread that runs independently from other application logic.
	     * So, if this code takes a long time, it will hold up other requests to
	     * the same IntentService, but it will not hold up anything else.
	     * When all requests have been handled, the IntentService stops itself,
	     * so you should not call {@link #stopSelf}.
	     *
	     * @param intent The value passed to {@link
	     *               android.content.Context#startService(android.content.Intent)}.
	     */
	    @SuppressLint("LongLogTag")
	    @Override
	    protected void onHandleIntent(Intent intent) {
	    	SharedPreferences sharedPreferences =
	                PreferenceManager.getDefaultSharedPreferences(this);
	        // An exception from the token fetch or from any single subscription skips the rest and
	        // stores false.
	        try {
	            InstanceID instanceID = InstanceID.getInstance(this);
	            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
	                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

	            Log.i("RegistrationIntentService", "GCM Registration Token received");
	            saveToken(token);

	            // Subscribe to topic channels
	            subscribeToTopics(token);

	            // true is written only after every topic subscription has returned.
	            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
	        } catch (Exception e) {
	            Log.e("RegistrationIntentService", "Failed to complete token refresh", e);
	            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
	        }

	        // Notify UI that registration has completed.
	        Intent registrationComplete = new Intent("registrationComplete");
	        // This is reached on both paths, so listeners must read "sentTokenToServer" to learn
	        // the result.
	        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
	    }
}
