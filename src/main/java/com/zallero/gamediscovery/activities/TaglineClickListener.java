/*
 * Shows a short toast with a fixed tagline message on click, using the activity's stored context.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.Toast;

/**
 * Click listener that displays a tagline message.
 */

class TaglineClickListener implements View.OnClickListener {
    final MainActivity activity;

    TaglineClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.activityContext, "We place an undiscovered world of apps at your fingertips.", Toast.LENGTH_SHORT).show();
    }
}
