package com.zallero.manager;

import com.facebook.AccessToken;

class FacebookLoginSubscriber extends rx.n<AccessToken> {
    final SessionManager session;

    FacebookLoginSubscriber(SessionManager session) {
        this.session = session;
    }

    @Override
    public void a_() { }

    @Override
    public void a(AccessToken accessToken) {
        // Saves each token received. A failure shows an error instead of saving.
        session.saveToken(accessToken);
    }

    @Override
    public void a(Throwable e) {
        session.showError("Facebook Login Failed.", e);
    }
}
