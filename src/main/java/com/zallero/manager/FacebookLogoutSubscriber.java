package com.zallero.manager;

import com.facebook.AccessToken;

class FacebookLogoutSubscriber extends rx.n<AccessToken> {
    final SessionManager session;

    FacebookLogoutSubscriber(SessionManager session) {
        this.session = session;
    }

    @Override
    public void a_() {
        // The token is cleared only on completion, and items received are ignored.
        session.saveToken(null);
    }

    @Override
    public void a(AccessToken accessToken) { }

    @Override
    public void a(Throwable e) {
        session.showError("Facebook Logout Failed.", e);
    }
}
