/*
 * Opens the profile of the friend in a grid cell when the cell is tapped. Both the friend and the
 * activity are reached through weak references, so a collected user or a gone activity makes the
 * click do nothing. Any exception thrown by pushUserProfile is swallowed.
 */
package com.zallero.gamediscovery.adapters;

import android.view.View;

import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.user.User;

import java.lang.ref.WeakReference;

class FriendClickListener implements View.OnClickListener
{
	FriendsGridAdapter adapter;
    WeakReference userRef;

    FriendClickListener(FriendsGridAdapter gridAdapter, WeakReference userRef) {
        adapter = gridAdapter;
        this.userRef = userRef;
    }

	@Override
	public void onClick(View v) {
        if(userRef != null)
        {
            User friend = (User) userRef.get();
            if(friend != null && adapter.activityRef != null)
            {
                MainActivity mainActivity = adapter.activityRef.get();

                if (mainActivity != null) {
                    try {
                        mainActivity.pushUserProfile(friend);
                    } catch (Exception ex) {
                    }
                }
            }
        }
	}
}
