/*
 * Runs after PanTask's animation and pans to the stored cell with the task's sticky and instant
 * flags; onFinish does nothing.
 */
package com.zallero.gamediscovery;

class PanTaskCallback extends ActionRunnable {
    final PanTask parent;

    PanTaskCallback(PanTask panTask) {
        this.parent = panTask;
    }

    @Override
    public void perform() {
        this.parent.view.panToCell(this.parent.column, this.parent.row, this.parent.sticky, this.parent.instant);
    }

    @Override
    public void onFinish() {
    }
}
