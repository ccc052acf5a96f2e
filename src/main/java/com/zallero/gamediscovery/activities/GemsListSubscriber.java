/*
 * Replaces the activity's userProfileList with each emitted list, so the latest emission wins.
 * Completion and errors leave the previous list in place.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.user.User;

import java.util.List;

import rx.Subscriber;

/**
 * Observer that updates the current listing object.
 */

class GemsListSubscriber extends Subscriber<List<User>> {
    final MainActivity activity;

    GemsListSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<User> users) {
        activity.userProfileList = users;
    }
}
