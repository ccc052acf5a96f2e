/*
 * Subscriber that writes the friend count into profileFriendCount and passes the list to the
 * activity's friendsGemAdapter. Errors are ignored.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.base.R;
import com.zallero.user.User;

import java.util.List;

import rx.Subscriber;

class FriendsTextSubscriber extends Subscriber<List<User>> {
    final MainActivity activity;
    FriendsTextSubscriber(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<User> users) {
        // A null emission changes nothing, so the label and the adapter keep their previous
        // values.
        if (users != null) {
            activity.profileFriendCount.setText(users.size() + " "
                    + activity.getString(R.string.str_friends));

            activity.friendsGemAdapter.setFriends(users);
        }
    }
}
