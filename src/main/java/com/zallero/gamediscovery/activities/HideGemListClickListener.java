/*
 * Hides the activity's gem list when the attached view is clicked, whichever view it is.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that hides the gem list.
 */

class HideGemListClickListener implements View.OnClickListener {
    final MainActivity activity;

    HideGemListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideGemList();
    }
}
