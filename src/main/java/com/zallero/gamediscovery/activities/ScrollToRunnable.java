/*
 * Scrolls tagsScrollView to a captured x offset and resets the vertical scroll to 0.
 */
package com.zallero.gamediscovery.activities;

class ScrollToRunnable implements Runnable {
    final MainActivity activity;
    final int positionX;

    ScrollToRunnable(MainActivity activity, int positionX) {
        this.activity = activity;
        this.positionX = positionX;
    }

    public void run() {
        this.activity.tagsScrollView.scrollTo(this.positionX, 0);
    }
}
