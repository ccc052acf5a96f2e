/*
 * Reopens the keyboard and the tag search dropdown when the box is tapped with text in it; an
 * empty box does nothing.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class SearchBoxClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchBoxClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.tagSearchTextView.getText().length() > 0) {
            this.activity.showKeyboard(this.activity.tagSearchTextView);
            this.activity.tagSearchTextView.showDropDown();
            // Applied after the dropdown is shown, placing it 3 px below the box.
            this.activity.tagSearchTextView.setDropDownVerticalOffset(3);
        }
    }
}
