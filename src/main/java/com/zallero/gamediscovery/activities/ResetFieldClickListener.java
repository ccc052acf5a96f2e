/*
 * Hides the search bar, passing the text field when useTextSearch is set and the static search
 * view otherwise. This is the same choice ClearTextClickListener makes.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that hides the search bar.
 */

class ResetFieldClickListener implements View.OnClickListener {
    final MainActivity activity;

    ResetFieldClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.useTextSearch) {
            activity.hideSearchBar(activity.searchEditText);
        } else {
            activity.hideSearchBar(MainActivity.searchView);
        }
    }
}
