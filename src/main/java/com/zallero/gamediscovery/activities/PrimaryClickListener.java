/*
 * Opens the activity's app pager on click, regardless of the clicked view.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that opens the app pager.
 */

class PrimaryClickListener implements View.OnClickListener {
    final MainActivity activity;

    PrimaryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPager();
    }
}
