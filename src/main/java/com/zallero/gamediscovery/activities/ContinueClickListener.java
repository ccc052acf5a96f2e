/*
 * Continue-button handler that disables the action bar and, on a first launch at tutorial page 3,
 * finishes the splash. It then always logs a mail event.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	ContinueClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setActionBarEnabled(false);
		
		if (activity.initialLaunch) {
			// Only page 3 moves on: the page becomes 4 before onSplashDone(true) runs.
			if (activity.tutorialPage == 3) {
				activity.tutorialPage += 1;
				activity.onSplashDone(true);
			}
		}
		
		activity.logMailEvent();
	}
	
}
