package com.zallero.gamediscovery.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener of the "not listed" row under the search dropdown: searches the store for the
 * typed text, in the store app when one handles market links, otherwise on the web page.
 */
class NotListedClickListener implements View.OnClickListener {
    final MainActivity activity;

    NotListedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String query = Uri.encode(MainActivity.searchView.getText().toString().trim());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + query)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=" + query + "&c=apps")));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
