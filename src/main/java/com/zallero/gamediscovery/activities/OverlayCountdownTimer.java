/*
 * Countdown timer whose ticks do nothing and whose finish hides the notification bar of the
 * activity held by the given overlay listener.
 */
package com.zallero.gamediscovery.activities;

import android.os.CountDownTimer;

class OverlayCountdownTimer extends CountDownTimer {

	final OverlayAnimationListener overlay;
	
	OverlayCountdownTimer(OverlayAnimationListener overlay, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.overlay = overlay;
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		// Do nothing
	}
	
	@Override
	public void onFinish() {
		overlay.activity.hideNotificationBar();
	}

}
