/*
 * Copies each user emitted into the manager's cachedUser field, and resets that field to null when
 * the source fails, so a failed load leaves no earlier user in place.
 */
package com.zallero.manager;

import com.zallero.user.User;

import rx.Subscriber;

/**
 * gets current user profile
 */
class CurrentUserSubscriber extends Subscriber<User> {
  final DataSyncManager manager;

  CurrentUserSubscriber(DataSyncManager manager) {
    this.manager = manager;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    manager.cachedUser = null;
  }

  @Override public void onNext(User user) {
    manager.cachedUser = user;
  }
}
