package com.zallero.gamediscovery.activities;

import com.zallero.user.User;

import java.util.List;

import rx.Subscriber;

/**
 * Subscriber that refreshes the friends gem list when a user list arrives.
 */

class GemListSubscriber extends Subscriber<List<User>> {
    final MainActivity activity;

    GemListSubscriber(MainActivity activity) {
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
        // The received users are not read; any emission triggers a full refresh.
        activity.refreshFriendsGemList();
    }
}
