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
	}
	
	@Override
	public void onFinish() {
		// Do nothing
	}

}
