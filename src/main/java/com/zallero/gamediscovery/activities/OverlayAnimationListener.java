/*
 * Animation listener for the notification overlay. When the show animation ends, the layout is
 * brought to the front and a countdown starts that hides the bar after 10 seconds.
 */
package com.zallero.gamediscovery.activities;

import android.os.CountDownTimer;
import android.view.animation.Animation;

class OverlayAnimationListener implements Animation.AnimationListener {

	final MainActivity activity;
	
	OverlayAnimationListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		// Do nothing
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.notificationLayout.bringToFront();

		// On older SDKs bringToFront needs an explicit invalidate and relayout before the new
		// order is drawn.
		if (!MainActivity.hasSdkAboveJellyBean) {
			activity.notificationLayout.invalidate();
			activity.notificationLayout.requestLayout();
		}
		
		CountDownTimer timer = new OverlayCountdownTimer(this, 10000, 100);
		timer.start();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// Do nothing
	}

}
