/*
 * Toggles the tapped tag within its category, both in the user's tags and in the activity's active
 * tags, then clears the tag search box.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zallero.base.R;

class TagItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    final String category;

    TagItemClickListener(MainActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag text is read from the row's tagTextView, not from the adapter item.
        CharSequence text = ((TextView) view.findViewById(R.id.tagTextView)).getText();
        if (text != null) {
            String tag = text.toString();
            this.activity.toggleUserTag(this.category, tag);
            this.activity.toggleTag(this.category, tag);
            this.activity.tagSearchTextView.setText("");
        }
    }
}
