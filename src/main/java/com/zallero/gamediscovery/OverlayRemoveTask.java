/*
 * Posted after a cancel to detach the grid's overlay view from the layout; it skips when either
 * one is null.
 */
package com.zallero.gamediscovery;

class OverlayRemoveTask implements Runnable {
    final OverlayListener listener;

    OverlayRemoveTask(OverlayListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.layout != null && this.listener.view.overlayView != null) {
            this.listener.layout.removeView(this.listener.view.overlayView);
        }
    }
}
