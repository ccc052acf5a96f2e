/*
 * Takes each updated user as the manager's currentUser, then picks one of two follow-ups by
 * comparing guids with cachedUser.
 */
package com.zallero.manager;

import com.zallero.core.setup.AnalyticsInitializer;
import com.zallero.user.User;

import rx.Subscriber;

class UserUpdateSubscriber extends Subscriber<User> {
  final DataSyncManager manager;

  UserUpdateSubscriber(DataSyncManager manager) {
    this.manager = manager;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(User user) {
    manager.currentUser = user;

    // Same guid as the cached user: only save it. No cached user or a different guid: refresh
    // friend stats instead, without saving.
    if (manager.cachedUser != null && manager.cachedUser.getGuid().equals(user.getGuid())) {
      AnalyticsInitializer.saveUser(user);
    } else {
      manager.refreshFriendStats();
    }
  }
}
