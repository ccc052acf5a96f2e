/*
 * Receives the SDK login outcome for one subscription and relays it to that subscriber. On success
 * it passes on the new token, and on cancel or failure it passes on an error.
 */
package com.zallero.facebook;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import rx.Subscriber;

class LoginCallback implements FacebookCallback<LoginResult> {
    final LoginOnSubscribe loginSubscriber;
    final Subscriber subscriber;

    LoginCallback(LoginOnSubscribe loginSubscriber, Subscriber subscriber) {
        this.loginSubscriber = loginSubscriber;
        this.subscriber = subscriber;
    }

    @Override
    public void onCancel() {
        // A cancelled login is reported to the subscriber as an error
        try {
            subscriber.onError(new UnknownError("login is cancelled"));
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Reads the token the SDK has just made current and stores it on the shared client before
        // emitting, so subscribers see the client already updated.
        loginSubscriber.client.accessToken = AccessToken.getCurrentAccessToken();
        subscriber.onNext(loginSubscriber.client.accessToken);
        // The profile and friends load only after the token has been stored, because the batch
        // uses client.accessToken.
        loginSubscriber.client.loadUserAndFriends();
    }

    @Override
    public void onError(FacebookException e) {
        subscriber.onError(e);
    }
}
