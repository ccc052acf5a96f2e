package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that hides the friends recommendation panel.
 */

class ExpandClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExpandClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not read.
        activity.hideFriendsRecommendation();
    }
}
