/*
 * Click handler that keeps a reference to the main activity but does nothing when clicked.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class PassiveClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	PassiveClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Do nothing
	}
	
}
