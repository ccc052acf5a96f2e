/*
 * Starts the SDK login flow each time the login observable is subscribed.
 */
package com.zallero.facebook;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import rx.Observable;
import rx.Subscriber;

class LoginOnSubscribe implements Observable.OnSubscribe<AccessToken> {
    final FacebookClient client;
    final Activity activity;

    LoginOnSubscribe(FacebookClient client, Activity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super AccessToken> subscriber) {
        // The callback must be registered before the flow is launched so that the result forwarded
        // through onActivityResult reaches this subscriber. Each subscription registers on the
        // same shared CallbackManager.
        LoginManager.getInstance().registerCallback(client.loginManager, new LoginCallback(this, subscriber));
        LoginManager.getInstance().logInWithReadPermissions(activity, FacebookClient.PERMISSIONS);
    }
}
