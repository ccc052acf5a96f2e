/*
 * Empties whichever search field is in use, the text field or the static search view. Before that,
 * it sets the activity flag that clears search on empty text.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that clears the search text.
 */

class ClearTextClickListener implements View.OnClickListener {
    final MainActivity activity;

    ClearTextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSearchOnEmpty = true;
        if(activity.useTextSearch) {
            activity.searchEditText.setText("");
        } else {
            MainActivity.searchView.setText("");
        }
    }
}
