/*
 * Makes sure MainActivity's friendsList exists and hands it to the expanded friend list adapter,
 * so the adapter gets a list even when no friends were loaded.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.user.User;
import com.zallero.gamediscovery.adapters.FriendListAdapter;

import java.util.ArrayList;

import rx.functions.Action0;

class CallbackAction implements Action0 {
    final MainActivity activity;
    final FriendListAdapter adapter;
    CallbackAction(MainActivity main_activity, FriendListAdapter expanded_friend_list_adapter) {
        this.activity = main_activity;
        this.adapter = expanded_friend_list_adapter;
    }

    @Override
    public void call() {
        // An absent list is replaced by an empty one stored back on the activity, so later readers
        // also see a non-null list.
        if (activity.friendsList == null)
            activity.friendsList = new ArrayList<User>();

        adapter.setItems(activity.friendsList);
    }
}
