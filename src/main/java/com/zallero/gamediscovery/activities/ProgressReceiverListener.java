/*
 * Rating callback whose result handler does nothing, so any reported percent is discarded.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.rating.RateCallback;

/**
 * Callback that ignores rate results.
 */

class ProgressReceiverListener implements RateCallback {
    final MainActivity activity;

    ProgressReceiverListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRateResult(int percent) {
    }
}
