// Stand-in for Google Cloud Messaging's GcmPubSub (play-services-gcm), which no registry here serves.
// A push service is a server that sends to devices; there is none here, so a subscription does
// nothing.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class GcmPubSub {

	private static GcmPubSub instance;

	private GcmPubSub() {
	}

	public static synchronized GcmPubSub getInstance(Context context) {
		if (instance == null) {
			instance = new GcmPubSub();
		}
		return instance;
	}

	public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
	}
}
