/*
 * Rx subscriber that writes each positive count as "+N" into a badge TextView and hides it for
 * zero or below. Unlike BadgeCountSubscriber it refreshes nothing else, and errors and completion
 * are ignored.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.TextView;

class CountBadgeSubscriber extends rx.Subscriber<Integer> {

	final MainActivity activity;
	final TextView view;
	
	CountBadgeSubscriber(MainActivity activity, TextView view) {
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
			view.setVisibility(View.VISIBLE);
			view.setText("+" + count);
		} else {
			view.setVisibility(View.GONE);
		}
	}

}
