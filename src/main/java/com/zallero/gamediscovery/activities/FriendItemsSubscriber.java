/*
 * Subscriber that refills MainActivity's friendsList from each emission, attaching each user's
 * games built by the activity before adding the user.
 */
package com.zallero.gamediscovery.activities;

import android.util.Log;

import com.zallero.user.User;

import java.util.List;

import rx.Subscriber;

class FriendItemsSubscriber extends Subscriber<List<User>> {
    final MainActivity activity;
    FriendItemsSubscriber(MainActivity mainActivity) {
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

        // friendsList must already exist, because this subscriber clears it without creating it.
        // The clear makes each emission replace the previous contents.
        activity.friendsList.clear();

        for (User curProfile : users) {
            curProfile.setGames(activity.buildFriendGames(curProfile));
            activity.friendsList.add(curProfile);
        }

    }
}
