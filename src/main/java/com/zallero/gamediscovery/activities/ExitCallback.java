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
        synchronized (this.activity.readyLock) {
            // The flag is set under readyLock before onMapDataReady runs, so that call sees it.
            this.activity.recommendationsReady = true;
        }
        this.activity.onMapDataReady();
    }

    public void onError() {
        // Old maps for this version are deleted before finish().
        this.activity.deleteMapVersion(this.version);
        this.activity.finish();
    }
}
