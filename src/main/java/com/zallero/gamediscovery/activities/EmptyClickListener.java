/*
 * Click handler that keeps a reference to the main activity but does nothing when clicked.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	EmptyClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Do nothing
	}

}
