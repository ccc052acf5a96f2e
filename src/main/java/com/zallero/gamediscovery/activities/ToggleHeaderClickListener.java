/*
 * Hides the activity's recommendation panel on click, whatever view was clicked.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that hides the recommendation panel.
 */

class ToggleHeaderClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleHeaderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideRecommendation();
    }
}
