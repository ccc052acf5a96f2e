/*
 * Removes the child at a fixed position from tagsLayout; the index is captured at creation, so it
 * must still be valid when the runnable runs.
 */
package com.zallero.gamediscovery.activities;

class RemoveViewRunnable implements Runnable {
    final MainActivity activity;
    final int position;

    RemoveViewRunnable(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void run() {
        this.activity.tagsLayout.removeViewAt(this.position);
    }
}
