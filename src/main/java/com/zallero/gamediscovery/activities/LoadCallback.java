package com.zallero.gamediscovery.activities;

import com.zallero.gamediscovery.ActionRunnable;

class LoadCallback extends ActionRunnable {

	final DelayedRunnable task;
	
	LoadCallback(DelayedRunnable task) {
		this.task = task;
	}
	
	@Override
	public void perform() {
		// Ends the restore window that DelayedRunnable opened.
		task.activity.mapInitialized = false;
		// On the first start, after the tutorial and the sign-up offer, the map shows its tutorial.
		if (task.activity.initialLaunch) {
			task.activity.showMapTutorial();
		}
	}
	
	@Override
	public void onFinish() {
		// Do nothing
	}

}
