/*
 * On subscription, logs out through the SDK, clears the client's token, profile and friend list,
 * and then completes without emitting a token.
 */
package com.zallero.facebook;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import rx.Observable;
import rx.Subscriber;

class LogoutOnSubscribe implements Observable.OnSubscribe<AccessToken> {
    final FacebookClient client;

    LogoutOnSubscribe(FacebookClient client) {
        this.client = client;
    }

    @Override
    public void call(Subscriber<? super AccessToken> subscriber) {
        LoginManager.getInstance().logOut();
        client.accessToken = null;
        client.currentUser = null;
        // The subjects are not notified here, so they still replay the last user and friend list.
        client.friends.clear();
        subscriber.onCompleted();
    }
}
