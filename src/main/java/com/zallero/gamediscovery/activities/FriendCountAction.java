/*
 * Action run against MainActivity that makes sure friendsList exists, updates the friend-count
 * label and passes the same list to the grid adapter.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.base.R;
import com.zallero.user.User;
import com.zallero.gamediscovery.adapters.FriendsGridAdapter;

import java.util.ArrayList;

import rx.functions.Action0;

class FriendCountAction implements Action0 {
    final FriendsGridAdapter adapter;
    final MainActivity activity;
    FriendCountAction(MainActivity main_activity, FriendsGridAdapter friends_grid_adapter) {
        this.activity = main_activity;
        this.adapter = friends_grid_adapter;
    }

    @Override
    public void call() {
        if (activity.friendsList == null)
            activity.friendsList = new ArrayList<User>();

        // The label is optional: with no profileFriendCount view only the adapter is updated. For
        // example, 3 friends produce "3 " followed by the str_friends text.
        if (activity.profileFriendCount != null)
            activity.profileFriendCount.setText(activity.friendsList.size() + " " + activity.getString(R.string.str_friends));

        adapter.setFriends(activity.friendsList);
    }
}
