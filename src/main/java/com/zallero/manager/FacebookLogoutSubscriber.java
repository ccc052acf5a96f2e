/*
 * Finishes a Facebook logout: on completion it saves a null token to the session, emitted tokens
 * are not used, and errors are shown through the session.
 */
package com.zallero.manager;

import com.facebook.AccessToken;

import rx.Subscriber;

class FacebookLogoutSubscriber extends Subscriber<AccessToken> {
    final SessionManager session;

    FacebookLogoutSubscriber(SessionManager session) {
        this.session = session;
    }

    @Override
    public void onCompleted() {
        session.saveToken(null);
    }

    @Override
    public void onNext(AccessToken accessToken) { }

    @Override
    public void onError(Throwable e) {
        session.showError("Facebook Logout Failed.", e);
    }
}
