package com.zallero.gamediscovery.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of the dropdown search field. Each change is passed on with the number of
 * characters removed and added, which decide whether the dropdown shows history or results.
 */
class DropDownTextWatcher implements TextWatcher {
    final MainActivity activity;

    DropDownTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onSearchTextChanged(s, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
