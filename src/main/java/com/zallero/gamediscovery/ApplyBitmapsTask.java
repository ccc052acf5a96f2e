/*
 * Runs on the UI thread after LoadBitmapTask. It publishes the neighbour entries, fills app pages
 * 0 to 8 while the pager is locked, then shows page 4 and sets its bitmap. It queues a tile
 * refresh, then either finishes the selection at once or slides the info bar in first.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;

import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.net.NetworkVariables.AppLocation;

import java.util.ArrayList;

class ApplyBitmapsTask implements Runnable {
    final LoadBitmapTask task;
    final ArrayList cells;
    final Bitmap bitmap;

    ApplyBitmapsTask(LoadBitmapTask loadBitmapTask, ArrayList cells, Bitmap bitmap) {
        this.task = loadBitmapTask;
        this.cells = cells;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.task.view.visibleEntries = this.cells;
        ((MainActivity) GameGridView.activityContext).lockPager();
        int i = 0;
        // Needs at least nine entries; each location indexes appItems as [row][col] and is passed
        // on as {col, row}.
        while (i < 9) {
            AppLocation loc = ((AppEntry) this.cells.get(i)).location;
            Bitmap icon = ((AppEntry) this.cells.get(i)).icon;
            ((MainActivity) GameGridView.activityContext).showAppPage(i, this.task.view.appItems[loc.row][loc.col], icon, new int[]{loc.col, loc.row});
            i++;
        }
        ((MainActivity) GameGridView.activityContext).unlockPager();
        ((MainActivity) GameGridView.activityContext).showPage(4);
        ((MainActivity) GameGridView.activityContext).setPageBitmap(4, this.bitmap);
        this.task.view.tileLayer.post(new TileRefresher(this.task.view, this.task.view.selectedColumn, this.task.view.selectedRow, this.cells, this.bitmap));
        // Both branches end in the same finishing steps; ShowInfoBarTask reaches them only after
        // its slide animation.
        if (this.task.view.isInfoBarVisible()) {
            this.task.view.post(new CompleteTask(this));
        } else {
            this.task.view.post(new ShowInfoBarTask(this));
        }
    }
}
