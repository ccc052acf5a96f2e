/*
 * Shows the keyboard for the search text field, then sets keyboardShown. Later clicks do nothing
 * until that flag is cleared.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Anonymous click listener for toggling on the keyboard.
 */

class ShowKeyboardClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowKeyboardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.keyboardShown) {
            activity.showKeyboard(activity.searchEditText);
            activity.keyboardShown = true;
        }
    }
}
