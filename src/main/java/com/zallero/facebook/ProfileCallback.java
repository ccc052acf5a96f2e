/*
 * Handles the profile request in the batch. It stores the parsed user on the client and publishes
 * it on the current-user subject.
 */
package com.zallero.facebook;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

class ProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookClient client;

    ProfileCallback(FacebookClient client) {
        this.client = client;
    }

    @Override
    public void onCompleted(final JSONObject jsonObject, final GraphResponse response) {
        try {
            client.currentUser = new FacebookUser(jsonObject);
            client.currentUserSubject.onNext(client.currentUser);
        } catch (Exception e) {
            client.currentUser = null;
            client.currentUserSubject.onError(response.getError().getException());
        }
    }
}
