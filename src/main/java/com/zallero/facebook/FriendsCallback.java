/*
 * Handles a standalone friends request. It replaces the client's shared friend list with the
 * parsed entries and publishes that list on the friends subject.
 */
package com.zallero.facebook;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;

import com.zallero.common.log.Logger;

class FriendsCallback implements GraphRequest.GraphJSONArrayCallback {
    final FacebookClient client;

    FriendsCallback(FacebookClient client) {
        this.client = client;
    }

    @Override
    public void onCompleted(final JSONArray jsonArray, final GraphResponse response) {
        if (jsonArray != null) {
            // Clearing first makes the list reflect only this response. A null array keeps the
            // previous list and emits nothing.
            client.friends.clear();
            FacebookUser user;
            for (int i = 0; i < jsonArray.length(); ++i) {
                try {
                    user = new FacebookUser(jsonArray.getJSONObject(i));
                    client.friends.add(user);
                } catch (JSONException e) {
                    // A malformed entry is logged and skipped, and the remaining entries still
                    // load.
                    Logger.error("FacebookClient", e.getLocalizedMessage());
                }
            }
            // Emits the client's own list instance, the same object that the next response clears
            // and refills.
            client.friendsSubject.onNext(client.friends);
        }
    }
}
