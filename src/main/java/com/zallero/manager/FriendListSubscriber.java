/*
 * Receives lists of user identities and pushes each one into the session; errors and completion
 * are ignored.
 */
package com.zallero.manager;

import com.zallero.api.request.UserIdentity;

import java.util.List;

import rx.Subscriber;

class FriendListSubscriber extends Subscriber<List<UserIdentity>> {
    final SessionManager session;

    FriendListSubscriber(SessionManager session) {
        this.session = session;
    }

    @Override
    public void onError(Throwable e) { }

    @Override
    public void onNext(List<UserIdentity> temp) {
        // The list is stored first, so an observer reacting to the emission reads the new list
        // from the session.
        session.expList = temp;
        session.expSubject.onNext(temp);
    }

    @Override
    public void onCompleted() { }
}
