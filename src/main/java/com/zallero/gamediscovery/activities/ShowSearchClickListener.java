package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that hides the friends gem list.
 */

class ShowSearchClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowSearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not read.
        activity.hideFriendsGemList();
    }
}
