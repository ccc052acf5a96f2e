// Stand-in for the Facebook Android SDK 4 (com.facebook:facebook-android-sdk), a sign-in service
// that is not reachable here. Only the members the app calls.
package com.facebook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in signs in the account given by the system property "facebook.account": a JSON
 * object {"id":"..","name":"..","friends":[{"id":"..","name":".."},..]}. Without it, login is
 * cancelled. No token is cached between starts: sdkInitialize begins signed out.
 */
public final class FacebookSdk {

    /** The system property that holds the account the stand-in signs in. */
    public static final String ACCOUNT_PROPERTY = "facebook.account";

    private FacebookSdk() {
    }

    /** Each start begins signed out; the app restores its own saved session. */
    public static synchronized void sdkInitialize(Context context) {
        AccessToken.setCurrentAccessToken(null);
    }

    /** The configured account, or null when none is set or it is not valid JSON with an id. */
    static JSONObject account() {
        String value = System.getProperty(ACCOUNT_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject account = new JSONObject(value);
            return account.optString("id", "").isEmpty() ? null : account;
        } catch (JSONException e) {
            return null;
        }
    }

    static JSONArray friendsOf(JSONObject account) {
        JSONArray friends = account.optJSONArray("friends");
        return friends != null ? friends : new JSONArray();
    }

    /** Answers arrive later on the main thread, as the SDK's do. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
