/*
 * Keeps the search UI in step with the query text. Non-empty text shows the clear button and the
 * results adapter; empty text hides the button and shows a new history adapter. Every change also
 * goes to the results adapter's filter.
 */
package com.zallero.gamediscovery.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zallero.gamediscovery.adapters.SearchAdapter;

/**
 * Text watcher for updating the text filter when the search field is modified.
 */

class SearchTextWatcher implements TextWatcher {
    final MainActivity activity;

    SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            activity.cleanButton.setVisibility(View.VISIBLE);

            if (activity.searchListView != null) {
                // The adapter is set only when another one is installed, so typing "a" and then
                // "ab" sets it once, not on each keystroke.
                if (!(activity.searchListView.getAdapter() instanceof SearchAdapter)) {
                    activity.searchListView.setAdapter(activity.searchListAdapter);
                }
            }
        } else {
            activity.cleanButton.setVisibility(View.INVISIBLE);

            if (activity.searchListView != null) {
                // A new history adapter is built each time the text becomes empty.
                activity.searchListView.setAdapter(activity.createHistoryAdapter());
            }
        }

        // This also runs for empty text, after the adapter swap above.
        if (activity.searchListAdapter != null) {
            activity.searchListAdapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
