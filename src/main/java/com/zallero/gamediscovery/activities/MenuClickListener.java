/*
 * Click handler that calls the main activity's shareCurrentApp, whichever view was clicked.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MenuClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.shareCurrentApp();
	}
	
}
