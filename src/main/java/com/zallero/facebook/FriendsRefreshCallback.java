/*
 * Handles the friends request inside the profile-and-friends batch. It parses the entries the same
 * way as FriendsCallback, but treats a missing array as a failed request.
 */
package com.zallero.facebook;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;

import com.zallero.common.log.Logger;

class FriendsRefreshCallback implements GraphRequest.GraphJSONArrayCallback {
    final FacebookClient client;

    FriendsRefreshCallback(FacebookClient client) {
        this.client = client;
    }

    @Override
    public void onCompleted(final JSONArray jsonArray, final GraphResponse response) {
        // A null array is taken to mean the response carries an error. It is logged and sent as
        // onError, which ends the BehaviorSubject, so later onNext calls are not delivered.
        if (jsonArray == null) {
            Logger.error("FacebookClient", response.getError().toString());
            client.friendsSubject.onError(response.getError().getException());
        } else {
            client.friends.clear();
            FacebookUser user;
            for (int i = 0; i < jsonArray.length(); ++i) {
                try {
                    user = new FacebookUser(jsonArray.getJSONObject(i));
                    client.friends.add(user);
                } catch (JSONException e) {
                    // A bad entry is logged and skipped. The rest of the list still loads and is
                    // emitted.
                    Logger.error("FacebookClient", e.getLocalizedMessage());
                }
            }
            client.friendsSubject.onNext(client.friends);
        }
    }
}
