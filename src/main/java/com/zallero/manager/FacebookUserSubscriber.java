/*
 * Last step of the Facebook login chain: each user received, from the cache or from the profile
 * fallback, becomes the session manager's current user, reached through both parent subscribers.
 */
package com.zallero.manager;

import com.zallero.user.User;

import rx.Subscriber;

/**
 * Sets the loaded user as the current user.
 */
class FacebookUserSubscriber extends Subscriber<User> {
  final RegisteredUserSubscriber parent;


  FacebookUserSubscriber(RegisteredUserSubscriber parent) {
    this.parent = parent;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(User user) {
    this.parent.parent.manager.setCurrentUser(user);
  }

}
