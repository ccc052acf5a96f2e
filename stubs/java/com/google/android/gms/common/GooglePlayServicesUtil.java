// Stand-in for Google Play services' GooglePlayServicesUtil (play-services-base), which no registry
// here serves. The stand-in messaging classes beside it are always there, so it reports SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

	private GooglePlayServicesUtil() {
	}

	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
