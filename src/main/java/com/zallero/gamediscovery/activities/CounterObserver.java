/*
 * Receives level updates as an Rx subscriber and pushes each level into MainActivity's profile
 * texts and its newest timeline entry. Completion and errors are ignored.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.gamediscovery.DownloadInfo;

class CounterObserver extends rx.Subscriber<Integer> {
    final MainActivity activity;

    CounterObserver(MainActivity activity) {
        this.activity = activity;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
    }

    public void onNext(Integer level) {
        this.activity.setupUserProfile();
        // Either level view may be null, so each one is checked separately.
        if (this.activity.userLevelTextView != null) {
            this.activity.userLevelTextView.setText("" + level);
        }
        if (this.activity.profileLevelText != null) {
            this.activity.profileLevelText.setText("" + level);
        }
        // Only the first timeline entry gets the level; a null or empty timeline is skipped.
        if ((this.activity.userTimeline != null) && (this.activity.userTimeline.size() > 0)) {
            DownloadInfo downloadInfo = this.activity.userTimeline.get(0);
            downloadInfo.setLevel(level);
        }
    }
}
