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
		// isRestoring stays true for the whole run and until the delayed callback, or until a
		// promotion is handled.
		activity.isRestoring = true;
		
		// Handle pending promotion
		if (activity.promotionsEnabled && activity.pendingPromotion != null) {
			boolean hasAction = MainActivity.handlePendingAction(activity, activity.pendingPromotion);
			// The pending promotion is used once, whether or not it was acted on.
			activity.pendingPromotion = null;
			
			if (activity.mapView != null) {
				activity.mapView.clearOverlays();
			}
			
			// A handled promotion ends the restore at once and skips the delayed load.
			if (hasAction) {
				activity.isRestoring = false;
				return;
			}
		}
		
		// LoadCallback clears isRestoring after the delay.
		activity.mapView.runAfterDelay(delay, new LoadCallback(this));
	}
	
}
