// Stand-in for the Facebook Android SDK 4 (com.facebook:facebook-android-sdk): called members only.
package com.facebook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * /me and /me/friends, answered from the account FacebookSdk names, when the token belongs to it.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback meCallback;
    private final GraphJSONArrayCallback friendsCallback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback meCallback,
                         GraphJSONArrayCallback friendsCallback) {
        this.accessToken = accessToken;
        this.meCallback = meCallback;
        this.friendsCallback = friendsCallback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback, null);
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, null, callback);
    }

    /**
     * Posts the request to the main looper and runs all of it there. The SDK queries the Graph API
     * over the network instead.
     */
    public void executeAsync() {
        FacebookSdk.post(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
    }

    /** Runs the request and its callback on the calling thread. */
    void execute() {
        JSONObject account = FacebookSdk.account();
        String error = null;
        if (accessToken == null) {
            error = "An active access token must be used to query information about the current user.";
        } else if (account == null || !account.optString("id").equals(accessToken.getUserId())) {
            error = "Error validating access token: the session is invalid.";
        }
        try {
            if (meCallback != null) {
                JSONObject me = null;
                if (error == null) {
                    me = new JSONObject();
                    me.put("id", account.optString("id"));
                    me.put("name", account.optString("name"));
                }
                meCallback.onCompleted(me, response(error));
            } else if (friendsCallback != null) {
                JSONArray friends = null;
                if (error == null) {
                    friends = new JSONArray();
                    // Returns every configured friend. The Graph API's friends edge lists only
                    // friends who also use the app.
                    JSONArray configured = FacebookSdk.friendsOf(account);
                    for (int i = 0; i < configured.length(); i++) {
                        JSONObject friend = configured.getJSONObject(i);
                        JSONObject entry = new JSONObject();
                        entry.put("id", friend.optString("id"));
                        entry.put("name", friend.optString("name"));
                        friends.put(entry);
                    }
                }
                friendsCallback.onCompleted(friends, response(error));
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }

    private static GraphResponse response(String error) {
        return new GraphResponse(error == null ? null : new FacebookRequestError(error));
    }
}
