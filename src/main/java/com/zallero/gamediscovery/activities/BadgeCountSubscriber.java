/*
 * Rx subscriber that shows each positive count as "+N" in a badge TextView and hides the badge for
 * zero or below. Errors and completion are ignored.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.TextView;

class BadgeCountSubscriber extends rx.Subscriber<Integer> {

	final MainActivity activity;
	final TextView view;
	
	BadgeCountSubscriber(MainActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onCompleted() {
		// Do nothing
	}

	@Override
	public void onError(Throwable e) {
		// Do nothing
	}

	@Override
	public void onNext(Integer count) {
		if (count > 0) {
			view.setText("+" + count);
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
		
		// Every count, zero included, triggers a refresh of the friends gem list.
		activity.refreshFriendsGemList();
	}

}
