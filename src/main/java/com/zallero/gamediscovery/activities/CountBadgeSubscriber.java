package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.TextView;

class CountBadgeSubscriber extends rx.n<Integer> {

	final MainActivity activity;
	final TextView view;
	
	CountBadgeSubscriber(MainActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void a_() {
		// Do nothing
	}

	@Override
	public void a(Throwable e) {
		// Do nothing
	}

	@Override
	public void a(Integer count) {
		// Same badge rule as BadgeCountSubscriber: zero or less hides it, 3 shows "+3". No list is
		// refreshed.
		if (count > 0) {
			view.setVisibility(View.VISIBLE);
			view.setText("+" + count);
		} else {
			view.setVisibility(View.GONE);
		}
	}

}
