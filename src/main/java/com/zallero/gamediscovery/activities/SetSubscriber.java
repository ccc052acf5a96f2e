package com.zallero.gamediscovery.activities;

import java.util.Set;

class SetSubscriber extends rx.n<Set<String>> {

	final MainActivity activity;
	
	SetSubscriber(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a_() {
		// Do nothing
	}

	@Override
	public void a(Throwable e) {
		// Do nothing
	}

	/**
	 * The received set is ignored; the list is rebuilt from the activity.
	 */
	@Override
	public void a(Set<String> lastPlayedSet) {
		// Update recent list
		activity.buildRecentAppList();
	}

}
