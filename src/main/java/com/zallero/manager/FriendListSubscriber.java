package com.zallero.manager;

import com.zallero.api.request.UserIdentity;

import java.util.List;

class FriendListSubscriber extends rx.n<List<UserIdentity>> {
    final SessionManager session;

    FriendListSubscriber(SessionManager session) {
        this.session = session;
    }

    @Override
    public void a(Throwable e) { }

    @Override
    public void a(List<UserIdentity> temp) {
        // Stored on the session before emitting, so readers of expList already see the new list.
        session.expList = temp;
        session.expSubject.a(temp);
    }

    @Override
    public void a_() { }
}
