package com.zallero.gamediscovery;

/**
 * Deferred pan to a cell; the stored flags are passed to panToCell in the order animate, sticky.
 */
class PanEndCallback extends ActionRunnable {
    final GameGridView view;
    final int column;
    final int row;
    final boolean animate;
    final boolean sticky;

    PanEndCallback(GameGridView view, int column, int row, boolean animate, boolean sticky) {
        this.view = view;
        this.column = column;
        this.row = row;
        this.animate = animate;
        this.sticky = sticky;
    }

    @Override
    public void perform() {
        this.view.panToCell(this.column, this.row, this.animate, this.sticky);
    }

    @Override
    public void onFinish() {
    }
}
