package com.zallero.gamediscovery.activities;

import com.zallero.user.UserExp;

class DataObserver extends rx.n<UserExp> {
    final MainActivity activity;

    DataObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Completion and errors are ignored.
     */
    public void a_() {
    }

    public void a(Throwable throwable) {
    }

    /**
     * The emitted value is not read; each emission rebuilds the profile, recent apps and stats.
     */
    public void a(UserExp userExp) {
        this.activity.setupUserProfileLayout();
        this.activity.buildRecentAppList();
        this.activity.refreshProfileStats();
    }
}
