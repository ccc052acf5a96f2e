/*
 * Moves to the UI thread, where UiRunnable marks tags ready and calls onMapDataReady.
 */
package com.zallero.gamediscovery.activities;

class UiPostRunnable implements Runnable {
    final MainActivity activity;

    UiPostRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.runOnUiThread(new UiRunnable(this));
    }
}
