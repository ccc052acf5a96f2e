/*
 * Forwards analytics events to Firebase Analytics, turning each JSON property into a string bundle
 * parameter. The key "list" is set as the user property "yo_list" instead. Pause, resume and debug
 * calls do nothing.
 */
package com.zallero.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wrapper to FireBase analytics service.
 */
public class FireBaseWrapper implements AnalyticsTracker {

	private static final String TAG = "FireBaseWrapper";
	private FirebaseAnalytics mFirebaseAnalytics = null;
	
	@Override
	public void onPause(Context context) {
		// Not applicable for FireBase

	}

	@Override
	public void onResume(Context context) {
		// Not applicable for FireBase

	}

	@Override
	public void onEvent(Context context, String eventName, JSONObject properties) {
		FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
		Bundle bundle = new Bundle();
		// properties must be non-null, because keys() is called on it directly.
		Iterator<?> itr = properties.keys();
		while(itr.hasNext()) {
			String key = (String)itr.next();
			if(key.equals("list")) {
				try {
					instance.setUserProperty("yo_list", properties.get(key).toString());
				} catch (JSONException e) {
					Log.e(TAG, e.toString());
				}
				// "list" is left out of the event bundle.
				continue;
			}
			try {
				Object o = properties.get(key);
				if(o instanceof String) {
					bundle.putString(key, (String)o);
				} else {
					// Numbers, booleans and nested JSON are sent as their toString text.
					bundle.putString(key, o.toString());
				}
			} catch (JSONException e) {
				Log.e(TAG, e.toString());
			}
		}
		instance.logEvent(eventName, bundle);
	}

	@Override
	public void setDebugOn(boolean debug) {
		// Not applicable for FireBase
	}

}
