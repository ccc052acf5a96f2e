/*
 * Priority-2 background task that loads the tile bitmap at an item's stored total and count, then
 * asks MainActivity to notify its adapters.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.gamediscovery.ItemInfo;

class LoadAndRefreshTask extends BaseTask {
    final MainActivity activity;
    final ItemInfo item;

    LoadAndRefreshTask(MainActivity activity, ItemInfo item) {
        super(activity);
        this.activity = activity;
        this.item = item;
    }

    public int getPriority() {
        return 2;
    }

    public void run() {
        try {
            this.activity.getTileBitmap(this.item.getTotal(), this.item.getCount(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when loading fails, since the exception is only printed.
        this.activity.notifyAdaptersOnUi();
    }
}
