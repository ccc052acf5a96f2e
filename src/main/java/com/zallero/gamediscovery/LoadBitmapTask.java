/*
 * First step of a selection update: it reads the selected cell, gets its icon, gathers the entries
 * around it and posts ApplyBitmapsTask. The callback is kept for the later finishing step.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;

import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.net.NetworkVariables.AppLocation;

import java.util.ArrayList;

class LoadBitmapTask implements Runnable {
    final GameGridView view;
    final ActionRunnable callback;

    LoadBitmapTask(GameGridView view, ActionRunnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppLocation loc = new AppLocation();
        loc.row = this.view.selectedRow;
        loc.col = this.view.selectedColumn;
        // The image key is looked up by column then row, while AppLocation holds row and column as
        // separate fields.
        Bitmap bm = ((MainActivity) GameGridView.activityContext).getMapContent().getAppIcon(this.view.getImageKey(this.view.selectedColumn, this.view.selectedRow));
        ArrayList cells = this.view.collectNeighbors(this.view.selectedColumn, this.view.selectedRow, new AppEntry(this.view, loc, bm));
        this.view.post(new ApplyBitmapsTask(this, cells, bm));
    }
}
