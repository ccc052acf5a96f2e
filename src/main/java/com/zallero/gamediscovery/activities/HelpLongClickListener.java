/*
 * Long-click handler that opens the search drop-down and returns true, which consumes the long
 * press so no ordinary click follows.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class HelpLongClickListener implements View.OnLongClickListener {

	final MainActivity activity;
	
	HelpLongClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		activity.showSearchDropDown();
		return true;
	}

}
