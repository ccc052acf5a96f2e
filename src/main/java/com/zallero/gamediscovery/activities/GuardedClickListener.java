package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that goes back in the profile history, or hides the profile when there is none.
 */

class GuardedClickListener implements View.OnClickListener {
    final MainActivity activity;

    GuardedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The profile is hidden only when there is no earlier profile to go back to.
        if (!activity.showPreviousProfile()) {
            activity.hideProfile();
        }
    }
}
