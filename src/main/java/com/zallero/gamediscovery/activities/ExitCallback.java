package com.zallero.gamediscovery.activities;

import com.zallero.gamediscovery.MapLoadCallback;

public class ExitCallback implements MapLoadCallback {
    final MainActivity activity;
    private int version;

    public ExitCallback(MainActivity activity, int version) {
        this.activity = activity;
        this.version = version;
    }

    public void onLoaded() {
        synchronized (this.activity.dataLock) {
            // The flag is set under dataLock before onMapDataReady runs, so that call sees it.
            this.activity.mapLoaded = true;
        }
        this.activity.onMapDataReady();
    }

    public void onError() {
        // Old maps for this version are deleted and exitRequested set before finish().
        this.activity.deleteOldLocalMaps(this.version);
        this.activity.exitRequested = true;
        this.activity.finish();
    }
}
