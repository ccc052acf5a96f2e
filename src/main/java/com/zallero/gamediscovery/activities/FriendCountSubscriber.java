/*
 * Subscriber that shows each emitted friend list on MainActivity: it writes the count into the
 * profileFriendCount label and gives the list to the grid adapter. Errors are only logged and
 * completion does nothing.
 */
package com.zallero.gamediscovery.activities;

import android.util.Log;

import com.zallero.base.R;
import com.zallero.user.User;
import com.zallero.gamediscovery.adapters.FriendsGridAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class FriendCountSubscriber extends Subscriber<List<User>> {
    final MainActivity activity;
    final FriendsGridAdapter adapter;
    FriendCountSubscriber(MainActivity main_activity, FriendsGridAdapter friends_grid_adapter) {
        super();
        this.activity = main_activity;
        this.adapter = friends_grid_adapter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the error text is logged. The label and the adapter keep whatever they showed
        // before.
        Log.e("MainActivity", e.toString());
    }

    @Override
    public void onNext(List<User> friendProfiles) {
        List<User> profileList = friendProfiles;
        // A null emission counts as an empty list, so the label reads 0 and the adapter is cleared
        // rather than left unchanged.
        if (profileList == null) profileList = new ArrayList<User>();
        if (activity.profileFriendCount != null)
            activity.profileFriendCount.setText(profileList.size() + " " + activity.getString(R.string.str_friends));
        adapter.setFriends(profileList);
    }
}
