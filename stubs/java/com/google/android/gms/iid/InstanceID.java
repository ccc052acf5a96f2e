// Stand-in for Google Play services' InstanceID (play-services-iid), which no registry here serves.
// There is no push server to issue tokens, so a token is made on this device for each sender and
// scope and kept in the preferences file "com.google.android.gms.iid.stand-in", so later requests
// get the same one.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

	private final SharedPreferences prefs;

	private InstanceID(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("com.google.android.gms.iid.stand-in",
				Context.MODE_PRIVATE);
	}

	public static InstanceID getInstance(Context context) {
		return new InstanceID(context);
	}

	public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
		if (authorizedEntity == null || authorizedEntity.isEmpty() || scope == null || scope.isEmpty()) {
			throw new IOException("INVALID_PARAMETERS");
		}
		String key = authorizedEntity + "|" + scope;
		String token = prefs.getString(key, null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(key, token).commit();
		}
		return token;
	}
}
