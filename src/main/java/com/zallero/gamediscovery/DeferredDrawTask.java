/*
 * Queued redraw of a single cell: it stores the row, column and animate flag and later passes them
 * to drawCell.
 */
package com.zallero.gamediscovery;

class DeferredDrawTask implements Runnable {
    final GameGridView view;
    final int row;
    final int column;
    final boolean animate;

    DeferredDrawTask(GameGridView view, int row, int column, boolean animate) {
        this.view = view;
        this.row = row;
        this.column = column;
        this.animate = animate;
    }

    @Override
    public void run() {
        this.view.drawCell(this.row, this.column, this.animate);
    }
}
