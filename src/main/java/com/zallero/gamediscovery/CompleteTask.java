/*
 * Finishing step used when the info bar is already visible: it runs the load's callback and
 * restores a popup that was interrupted.
 */
package com.zallero.gamediscovery;

class CompleteTask implements Runnable {
    final ApplyBitmapsTask task;

    CompleteTask(ApplyBitmapsTask applyBitmapsTask) {
        this.task = applyBitmapsTask;
    }

    @Override
    public void run() {
        if (this.task.task.callback != null) {
            this.task.task.callback.perform();
            if (this.task.task.view.popupInterrupted) {
                this.task.task.view.restorePopup();
            }
        }
        // Runs whether or not a callback was given.
        this.task.task.view.finishSelection();
    }
}
