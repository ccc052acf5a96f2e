/*
 * Shows the search history dropdown on the static searchView, backed by a freshly built history
 * adapter.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class DropDownShowRunnable implements Runnable {
    final MainActivity activity;

    DropDownShowRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // When the not-in-list button is showing, it is hidden and the dropdown is moved to
        // historyDropdownOffset before being shown.
        if ((this.activity.hasNotInListButton) &&
                (this.activity.notInListLayout.getVisibility() == View.VISIBLE)) {
            this.activity.notInListLayout.setVisibility(View.INVISIBLE);
            MainActivity.searchView.setDropDownVerticalOffset(this.activity.historyDropdownOffset);
        }

        MainActivity.searchView.setAdapter(this.activity.createHistoryAdapter());
        MainActivity.searchView.showDropDown();
    }
}
