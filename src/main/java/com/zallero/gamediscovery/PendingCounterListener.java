/*
 * Counts down pending tasks on the grid view: each completion decrements pendingCount under
 * pendingLock and notifies the listener when the count reaches zero.
 */
package com.zallero.gamediscovery;

class PendingCounterListener implements CompletionListener {
    final GameGridView owner;

    PendingCounterListener(GameGridView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        synchronized (this.owner.pendingLock) {
            this.owner.pendingCount = this.owner.pendingCount - 1;
            // notify once every pending task has reported back
            if (this.owner.pendingCount == 0 && this.owner.pendingListener != null) {
                // Only the call that reaches exactly zero notifies; extra calls drive the count
                // negative and stay silent.
                this.owner.pendingListener.onAllFinished();
            }
        }
    }
}
