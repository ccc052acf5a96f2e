package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that hides the gem list.
 */

class RefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not read.
        activity.hideGemList();
    }
}
