/*
 * Rx subscriber that, on each UserExp emission, rebuilds the profile, the gem list and the user
 * stats in that order; the emitted value itself is never read.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.user.UserExp;

class DataObserver extends rx.Subscriber<UserExp> {
    final MainActivity activity;

    DataObserver(MainActivity activity) {
        this.activity = activity;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
    }

    public void onNext(UserExp userExp) {
        this.activity.setupUserProfile();
        this.activity.buildGemList();
        this.activity.refreshUserStats();
    }
}
