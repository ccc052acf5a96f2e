/*
 * Reacts to each emitted User by clearing the activity's friends list, rebuilding the gem list and
 * user stats, then re-enabling interaction. An error disables interaction instead.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.user.User;

import rx.Subscriber;

/**
 * Observer for responding to account updates.
 */

class AccountSubscriber extends Subscriber<User> {
    final MainActivity activity;

    AccountSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(User user) {
        // Reload the profile data for the received user
        if (user != null) {
            // A null user is skipped, which leaves both the lists and interactivity as they were.
            activity.friendsList.clear();
            activity.buildGemList();
            activity.refreshUserStats();
            activity.setInteractive(true);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.setInteractive(false);
    }
}
