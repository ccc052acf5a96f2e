/*
 * Sets the grid's pan limit to 1 when performed; onFinish does nothing.
 */
package com.zallero.gamediscovery;

class PanLimitCallback extends ActionRunnable {
    final GameGridView owner;

    PanLimitCallback(GameGridView owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        this.owner.setPanLimit(1);
    }

    @Override
    public void onFinish() {
    }
}
