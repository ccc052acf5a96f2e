/*
 * Retry click handler for the description. It hides its text view, shows the retry-loading text
 * and the screenshot progress, then clears sourceRequested and fetches again.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;
import android.widget.TextView;

import com.zallero.base.R;

class RetryDescriptionClickListener implements View.OnClickListener {
    final AppInfoFragment owner;
    final TextView view;

    RetryDescriptionClickListener(AppInfoFragment aif, TextView tv) {
        owner=aif;
        view=tv;
    }

	@Override
	public void onClick(View v) {
		view.setVisibility(View.GONE);
		owner.descriptionView.setText(R.string.retry_loading);
		owner.showScreenshotProgress();
		owner.sourceRequested=false;
		// Runs after the flag is reset, so the new fetch sees sourceRequested as false.
		owner.fetchData();
	}	
}
