/*
 * Queued runnable that calls reloadTiles on the grid view.
 */
package com.zallero.gamediscovery;

class RefreshTask implements Runnable {
    final GameGridView view;

    RefreshTask(GameGridView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.reloadTiles();
    }
}
