/*
 * Rx subscriber that rebuilds the gem list for each emitted set. The set's contents are not read,
 * and errors and completion are ignored.
 */
package com.zallero.gamediscovery.activities;

import java.util.Set;

class SetSubscriber extends rx.Subscriber<Set<String>> {

	final MainActivity activity;
	
	SetSubscriber(MainActivity activity) {
		this.activity = activity;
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
	public void onNext(Set<String> lastPlayedSet) {
		// Update recent list
		activity.buildGemList();
	}

}
