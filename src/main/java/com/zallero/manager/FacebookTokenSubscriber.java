/*
 * For each logged-in Facebook user emitted, builds a Facebook-type profile request from its id,
 * name and picture URL plus the session manager's userId and sends it to the user repository's
 * register call. The response and the Facebook user then go to a RegisteredUserSubscriber, which
 * continues the chain; errors here are ignored.
 */
package com.zallero.manager;

import com.zallero.api.UserRepository;
import com.zallero.api.request.UserProfileRequest;
import com.zallero.facebook.FacebookUser;
import com.zallero.user.AccountType;

import rx.Subscriber;

/**
 * Registers the profile of the logged-in facebook user.
 */
class FacebookTokenSubscriber extends Subscriber<FacebookUser> {
  final SessionManager manager;

  FacebookTokenSubscriber(SessionManager manager) {
    this.manager = manager;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(FacebookUser fbUser) {
    // update user profile to server
    UserRepository.getInstance().register(new UserProfileRequest(AccountType.FACEBOOK.getValue(), fbUser.getId(), fbUser.getName(), fbUser.getPictureUrl(), this.manager.userId))
        .subscribe(new RegisteredUserSubscriber(this, fbUser));
  }
}
