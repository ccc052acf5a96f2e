/*
 * Shows a short fixed toast message on click, using the activity's stored context rather than the
 * clicked view's.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.Toast;

/**
 * Click listener that displays a message.
 */

class ExplorersClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExplorersClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.activityContext, "We're all really explorers at heart.", Toast.LENGTH_SHORT).show();
    }
}
