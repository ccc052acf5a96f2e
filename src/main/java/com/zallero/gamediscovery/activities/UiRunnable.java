package com.zallero.gamediscovery.activities;

class UiRunnable implements Runnable {
    final UiPostRunnable postRunnable;

    UiRunnable(UiPostRunnable postRunnable) {
        this.postRunnable = postRunnable;
    }

    public void run() {
        // The flag is set under readyLock first; onMapDataReady runs after the lock is released.
        synchronized (this.postRunnable.activity.readyLock) {
            this.postRunnable.activity.tagsReady = true;
        }
        this.postRunnable.activity.onMapDataReady();
    }
}
