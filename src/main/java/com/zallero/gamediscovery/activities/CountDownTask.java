package com.zallero.gamediscovery.activities;

import com.zallero.utils.Prioritized;

abstract class CountDownTask implements Prioritized, Runnable {
    final MainActivity activity;

    CountDownTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs under pendingLock; the scroll happens once, on the decrement that reaches exactly zero.
     */
    protected void decrementPending() {
        synchronized (this.activity.pendingLock) {
            this.activity.pendingCount -= 1;
            if (this.activity.pendingCount == 0) {
                this.activity.scrollFilmToStart();
            }
            return;
        }
    }
}
