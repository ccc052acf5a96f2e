/*
 * Queued runnable that asks the grid view to recompute its viewport.
 */
package com.zallero.gamediscovery;

class UpdateTask implements Runnable {
    final GameGridView view;

    UpdateTask(GameGridView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.updateViewport();
    }
}
