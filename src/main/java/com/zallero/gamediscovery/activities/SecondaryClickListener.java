/*
 * Hides the activity's settings layout on click; the clicked view is not inspected.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that hides the settings layout.
 */

class SecondaryClickListener implements View.OnClickListener {
    final MainActivity activity;

    SecondaryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSettingsLayout();
    }
}
