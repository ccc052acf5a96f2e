/*
 * Error fallback for the registered-user lookup: whatever the error, returns a Facebook-type User
 * built from the id, name and picture URL of the parent's Facebook profile.
 */
package com.zallero.manager;

import com.zallero.user.AccountType;
import com.zallero.user.User;

import rx.functions.Func1;

class FacebookUserMapper implements Func1<Throwable, User>{
  final RegisteredUserSubscriber parent;

  FacebookUserMapper(RegisteredUserSubscriber parent) {
    this.parent = parent;
  }

  @Override public User call(Throwable throwable) {
    return new User(AccountType.FACEBOOK, parent.profile.getId(), parent.profile.getName(), parent.profile.getPictureUrl());
  }
}
