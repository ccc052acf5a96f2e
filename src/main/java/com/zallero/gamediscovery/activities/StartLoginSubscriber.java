package com.zallero.gamediscovery.activities;

import com.zallero.user.AccountType;
import com.zallero.user.User;

/**
 * "Log in with Facebook" on the sign-up offer at the start (NetworkClickListener): once the login
 * has made a Facebook user current, the offer closes and the start goes on as after skip
 * (ContinueClickListener).
 */
class StartLoginSubscriber extends rx.Subscriber<User> {

	final NetworkClickListener listener;

	StartLoginSubscriber(NetworkClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCompleted() {
		// Do nothing
	}

	@Override
	public void onError(Throwable e) {
		// Do nothing
	}

	/**
	 * The session first repeats its current user, the guest. A cancelled login sends nothing more,
	 * so the offer stays and can still be skipped.
	 */
	@Override
	public void onNext(User user) {
		if (user != null && user.getType() != AccountType.DEVICE.getValue()) {
			unsubscribe();
			MainActivity activity = listener.activity;
			// As in ContinueClickListener, only step 3 goes on, so a skip tapped meanwhile wins.
			if (activity.initialLaunch && activity.tutorialPage == 3) {
				activity.tutorialPage += 1;
				activity.onSplashDone(true);
			}
		}
	}

}
