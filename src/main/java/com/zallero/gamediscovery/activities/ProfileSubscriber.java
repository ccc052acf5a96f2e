package com.zallero.gamediscovery.activities;

import com.zallero.user.User;
import com.zallero.utils.AppSingleton;

import rx.Subscriber;

/**
 * Profile subscriber that reloads the profile data when the current user changes.
 */

class ProfileSubscriber extends Subscriber<User> {
    final MainActivity activity;

    ProfileSubscriber(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(User user) {
        // Reset all viewed profile
        if (user == AppSingleton.getInstance().getDataUploader().getCurrentUser()) {
            // Viewed profiles are cleared before the recent list and stats are rebuilt.
            activity.friendsList.clear();
            activity.buildGemList();
            activity.refreshUserStats();
        }
    }
}
