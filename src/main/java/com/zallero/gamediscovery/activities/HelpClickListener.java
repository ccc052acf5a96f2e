/*
 * Click handler that opens the main activity's search drop-down, whichever view was clicked.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class HelpClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	HelpClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showSearchDropDown();
	}
	
}
