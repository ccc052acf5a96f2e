package com.zallero.gamediscovery.activities;

import com.zallero.gamediscovery.ReadyCallback;

class StateCallback implements ReadyCallback {

	final MainActivity activity;
	
	StateCallback(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDone() {
		// ready is set under stateLock. pendingLoad is checked only afterwards, so a queued
		// promotion load runs with the map ready.
		synchronized (activity.stateLock) {
			activity.ready = true;
		}
		
		if (activity.pendingLoad) {
			activity.loadPromotionPins();
		}
		
		activity.onMapDataReady();
	}

}
