// Stand-in for Google Cloud Messaging's GoogleCloudMessaging (play-services-gcm), which no registry
// here serves: only the token scope the app asks for.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

	public static final String INSTANCE_ID_SCOPE = "GCM";
}
