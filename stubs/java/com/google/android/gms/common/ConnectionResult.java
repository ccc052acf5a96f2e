// Stand-in for Google Play services' ConnectionResult (play-services-basement), which no registry
// here serves: only the result code the app compares with.
package com.google.android.gms.common;

public class ConnectionResult {

	public static final int SUCCESS = 0;
}
