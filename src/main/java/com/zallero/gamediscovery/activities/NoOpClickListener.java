package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Anonymous void on click listener for consuming and void propagating of click events
 */

class NoOpClickListener implements View.OnClickListener {
    final MainActivity activity;

    NoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No op
    }
}
