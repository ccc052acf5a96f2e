package com.zallero.gamediscovery.activities;

import com.zallero.gamediscovery.ReadyCallback;

class StateCallback implements ReadyCallback {

	final MainActivity activity;
	
	StateCallback(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDone() {
		// promotionsReady is set under readyLock. The promotion switch is checked only afterwards,
		// so a queued promotion load runs with the map ready.
		synchronized (activity.readyLock) {
			activity.promotionsReady = true;
		}
		
		if (activity.appSingleton.isPromotionAnchorsEnabled()) {
			activity.loadPromotionPins();
		}
		
		activity.onMapDataReady();
	}

}
