/*
 * Runnable wrapper that calls MainActivity.onMapDataReady when it is run.
 */
package com.zallero.gamediscovery.activities;

class RefreshRunnable implements Runnable {
    final MainActivity activity;

    RefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.onMapDataReady();
    }
}
