/*
 * Rx subscriber for the login started by LoginClickListener. Each emitted user hides the sign-up
 * and profile views, and errors and completion are ignored.
 */
package com.zallero.gamediscovery.activities;

import com.zallero.user.User;

class LoginSubscriber extends rx.Subscriber<User> {

	final LoginClickListener listener;
	
	LoginSubscriber(LoginClickListener listener) {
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

	@Override
	public void onNext(User user) {
		listener.activity.hideSignUp();
		listener.activity.hideProfile();
	}
	
}
