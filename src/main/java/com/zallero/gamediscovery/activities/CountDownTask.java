package com.zallero.gamediscovery.activities;

import com.zallero.utils.Prioritized;

abstract class CountDownTask implements Prioritized, Runnable {
    final MainActivity activity;

    CountDownTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs under requestLock; the refresh happens once, on the decrement that reaches exactly zero.
     */
    protected void decrementPending() {
        synchronized (this.activity.requestLock) {
            this.activity.activeRequest -= 1;
            if (this.activity.activeRequest == 0) {
                this.activity.refreshAdaptersOnUi();
            }
            return;
        }
    }
}
