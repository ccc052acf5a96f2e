// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves. It sends nothing anywhere: each event and user property it is given is written to the log
// under the tag "FirebaseAnalytics", where a run (logcat, or Robolectric's ShadowLog) can read it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

	private static final String TAG = "FirebaseAnalytics";
	private static FirebaseAnalytics instance;

	private FirebaseAnalytics() {
	}

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new FirebaseAnalytics();
		}
		return instance;
	}

	public void logEvent(String name, Bundle params) {
		Log.i(TAG, "Logging event: name=" + name + ", params=" + params);
	}

	public void setUserProperty(String name, String value) {
		Log.i(TAG, "Setting user property: " + name + "=" + value);
	}
}
