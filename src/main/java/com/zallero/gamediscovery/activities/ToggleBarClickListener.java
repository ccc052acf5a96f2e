package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener for the toggle action bar button. Will either show the settings
 * or show a search field.
 */

class ToggleBarClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleBarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while the search background is visible, so a second tap cannot open the
        // search bar again.
        if (activity.searchBackgroundView.getVisibility() != View.VISIBLE) {
            if (activity.isDrawerOpen()) {
                activity.showSettings();
            } else {
                // The same flag picks the field in ResetFieldClickListener, so both must stay in
                // step.
                if (activity.useTextSearch) {
                    activity.showSearchBar(activity.searchEditText);
                } else {
                    activity.showSearchBar(MainActivity.searchView);
                }

                // The map view may be absent, so it is recentred only when set.
                if (activity.mapView != null) {
                    activity.mapView.recenter();
                }
            }
        }
    }

}
