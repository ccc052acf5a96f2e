package com.zallero.gamediscovery.activities;

class DelayedRunnable implements Runnable {

	final MainActivity activity;
	final long delay;
	
	DelayedRunnable(MainActivity activity, long delay) {
		this.activity = activity;
		this.delay = delay;
	}
	
	@Override
	public void run() {
		// mapInitialized stays true for the whole run and until the delayed callback, or until a
		// promotion is handled.
		activity.mapInitialized = true;
		
		// Handle pending promotion
		if (activity.isAliApp && activity.pendingAppIds != null) {
			boolean hasAction = activity.focusFirstAppId(activity.pendingAppIds);
			// The pending promotion is used once, whether or not it was acted on.
			activity.pendingAppIds = null;
			
			if (activity.mapView != null) {
				activity.mapView.clearPins();
			}
			
			// A handled promotion ends the restore at once and skips the delayed load.
			if (hasAction) {
				activity.mapInitialized = false;
				return;
			}
		}
		
		// LoadCallback clears mapInitialized after the delay.
		activity.mapView.animateTo(delay, new LoadCallback(this));
	}
	
}
