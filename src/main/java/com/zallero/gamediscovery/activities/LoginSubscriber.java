package com.zallero.gamediscovery.activities;

import com.zallero.user.User;

class LoginSubscriber extends rx.n<User> {

	final LoginClickListener listener;
	
	LoginSubscriber(LoginClickListener listener) {
		this.listener = listener;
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
	 * A user closes sign-up and profile. Completion and errors leave the screen unchanged.
	 */
	@Override
	public void a(User user) {
		listener.activity.hideSignUp();
		listener.activity.hideProfile();
	}
	
}
