package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that closes the tag search and refreshes the current app page.
 */

class SearchCloseClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Focus is cleared before the keyboard is hidden and the bar made invisible, so the field
        // keeps no input focus.
        activity.tagSearchTextView.clearFocus();
        activity.hideKeyboard(activity.tagSearchTextView);
        activity.tagSearchActionBar.setVisibility(View.INVISIBLE);
        activity.hideTagSearchPanel();
        // Runs last, after the search panel is hidden.
        activity.refreshCurrentAppPage();
    }
}
