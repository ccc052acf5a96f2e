/*
 * Loops or tears down the overlay animation after each end. Under overlayLock it removes the
 * overlay and drops both references when the listener was cancelled or the view stopped; otherwise
 * it restarts the animator.
 */
package com.zallero.gamediscovery;

class OverlayRestartTask implements Runnable {
    final OverlayListener listener;

    OverlayRestartTask(OverlayListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (this.listener.view.overlayLock) {
            if (this.listener.cancelled || this.listener.view.overlayStopped) {
                this.listener.layout.removeView(this.listener.view.overlayView);
                this.listener.view.overlayView = null;
                this.listener.view.overlayAnimator = null;
            } else {
                this.listener.view.overlayAnimator.start();
            }
        }
    }
}
