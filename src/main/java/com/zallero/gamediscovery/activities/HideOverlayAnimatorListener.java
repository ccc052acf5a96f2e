/*
 * Animator listener that sets the notification layout to GONE when the animation ends, so the
 * hidden bar no longer takes layout space. The start callback only defers to the adapter.
 */
package com.zallero.gamediscovery.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOverlayAnimatorListener extends AnimatorListenerAdapter {

	final MainActivity activity;
	
	HideOverlayAnimatorListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		activity.notificationLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
	}
	
}
