package com.zallero.gamediscovery.activities;

import android.util.Log;

import com.zallero.user.User;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Copies each emitted list into activity.friendsList. A null emission leaves the list empty,
 * and errors are only logged.
 */
class FriendListSubscriber extends Subscriber<List<User>> {
    final MainActivity activity;

    FriendListSubscriber(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("MainActivity", e.toString());
    }

    @Override
    public void onNext(List<User> users) {

        // An existing list is cleared rather than replaced, so the same list object is kept.
        if (activity.friendsList == null)
            activity.friendsList = new ArrayList<User>();
        else
            activity.friendsList.clear();

        if (users != null)
            activity.friendsList.addAll(users);
    }
}
