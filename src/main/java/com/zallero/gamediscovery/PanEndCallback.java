package com.zallero.gamediscovery;

/**
 * Deferred pan to a cell; the stored flags are panToCell's sticky and instant.
 */
class PanEndCallback extends ActionRunnable {
    final GameGridView view;
    final int column;
    final int row;
    final boolean sticky;
    final boolean instant;

    PanEndCallback(GameGridView view, int column, int row, boolean sticky, boolean instant) {
        this.view = view;
        this.column = column;
        this.row = row;
        this.sticky = sticky;
        this.instant = instant;
    }

    @Override
    public void perform() {
        this.view.panToCell(this.column, this.row, this.sticky, this.instant);
    }

    @Override
    public void onFinish() {
    }
}
