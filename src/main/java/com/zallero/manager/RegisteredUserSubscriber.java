/*
 * Second step of the Facebook login chain: the guid from the register response is looked up in the
 * item cache, a lookup error is replaced by FacebookUserMapper's profile-based user, and
 * FacebookUserSubscriber makes the result current.
 */
package com.zallero.manager;

import com.zallero.api.response.UserResponse;
import com.zallero.cache.ItemCache;
import com.zallero.facebook.FacebookUser;

import rx.Subscriber;

/**
 * Loads the registered user by its guid, falling back to the facebook profile.
 */
class RegisteredUserSubscriber extends Subscriber<UserResponse> {
  final FacebookUser profile;
  final FacebookTokenSubscriber parent;

  RegisteredUserSubscriber(FacebookTokenSubscriber parent, FacebookUser profile) {
    this.parent = parent;
    this.profile = profile;
  }

  @Override public void onCompleted() {
  }

  /**
   * A failed registration ends the chain here, so the current user stays unchanged.
   */
  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(UserResponse userGuid) {
    ItemCache.getInstance()
        .fetchItem(userGuid.getGuid())
        .onErrorReturn(new FacebookUserMapper(this))
        .subscribe(new FacebookUserSubscriber(this));
  }
}
