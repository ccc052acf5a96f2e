/*
 * Receives the access token from a Facebook login and hands it to the session to save; errors are
 * shown through the session with a fixed message, and completion does nothing.
 */
package com.zallero.manager;

import com.facebook.AccessToken;

import rx.Subscriber;

class FacebookLoginSubscriber extends Subscriber<AccessToken> {
    final SessionManager session;

    FacebookLoginSubscriber(SessionManager session) {
        this.session = session;
    }

    @Override
    public void onCompleted() { }

    @Override
    public void onNext(AccessToken accessToken) {
        session.saveToken(accessToken);
    }

    @Override
    public void onError(Throwable e) {
        session.showError("Facebook Login Failed.", e);
    }
}
