/*
 * Closes the apps-with-tag overlay. It swaps visibility between the app info layout and the
 * overlay's action bar, then hides the overlay layout itself.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that hides the apps-with-tag overlay.
 */

class OverlayHideClickListener implements View.OnClickListener {
    final MainActivity activity;

    OverlayHideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swapViewVisibility(activity.appInfoLayout, activity.appsWithTagActionBar);
        // A null layout is skipped, but the swap above has already run.
        if (activity.appsWithTagLayout != null) {
            activity.appsWithTagLayout.setVisibility(View.INVISIBLE);
        }
    }
}
