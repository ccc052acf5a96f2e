package com.zallero.gamediscovery.activities;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	ContinueClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The action bar is disabled on every tap, whatever the tutorial state.
		MainActivity.setActionBarEnabled(activity, false);
		
		if (activity.tutorialEnabled) {
			// Only step 3 advances, to 4. Any other step is left as it is.
			if (activity.tutorialStep == 3) {
				activity.tutorialStep += 1;
				activity.advanceTutorial();
			}
		}
		
		activity.trackMailLogin();
	}
	
}
