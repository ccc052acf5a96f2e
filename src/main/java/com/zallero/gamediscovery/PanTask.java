/*
 * Queued pan to a grid cell, with an optional animated move first.
 */
package com.zallero.gamediscovery;

import android.graphics.PointF;

class PanTask implements Runnable {
    final GameGridView view;
    final boolean animate;
    final boolean instant;
    final float scale;
    final PointF focus;
    final int column;
    final int row;
    final boolean sticky;

    PanTask(GameGridView view, boolean animate, boolean instant, float scale, PointF focus, int column, int row, boolean sticky) {
        this.view = view;
        this.animate = animate;
        this.instant = instant;
        this.scale = scale;
        this.focus = focus;
        this.column = column;
        this.row = row;
        this.sticky = sticky;
    }

    @Override
    public void run() {
        // If either flag is set, it first animates to the stored scale and focus over 200 ms, and
        // PanTaskCallback then pans to the cell; if neither is set, the pan happens at once.
        if (this.animate || this.instant) {
            this.view.animateTo(this.scale, this.focus, new PanTaskCallback(this)).setAnimateScale(false).setDuration(200L).start();
        } else {
            this.view.panToCell(this.column, this.row, this.sticky, this.instant);
        }
    }
}
