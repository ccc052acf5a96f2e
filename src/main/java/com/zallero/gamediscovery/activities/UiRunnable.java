package com.zallero.gamediscovery.activities;

class UiRunnable implements Runnable {
    final UiPostRunnable postRunnable;

    UiRunnable(UiPostRunnable postRunnable) {
        this.postRunnable = postRunnable;
    }

    public void run() {
        // The flag is set under dataLock first; onMapDataReady runs after the lock is released.
        synchronized (this.postRunnable.activity.dataLock) {
            this.postRunnable.activity.contentLoaded = true;
        }
        this.postRunnable.activity.onMapDataReady();
    }
}
