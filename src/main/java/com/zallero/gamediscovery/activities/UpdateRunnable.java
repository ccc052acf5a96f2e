package com.zallero.gamediscovery.activities;

/**
 * Runnable that shows the splash screen and initialises the activity.
 */

class UpdateRunnable implements Runnable {
    final MainActivity activity;

    UpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Holds the activity until the runnable has run.
        activity.showSplashAndInit();
    }
}
