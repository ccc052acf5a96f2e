/*
 * Receives each user fetched after a tag post, started by FriendTagPostSubscriber, and stores it
 * with AnalyticsInitializer.saveUser; errors and completion are ignored.
 */
package com.zallero.manager;

import com.zallero.core.setup.AnalyticsInitializer;
import com.zallero.user.User;

import rx.Subscriber;

class FriendTagResultSubscriber extends Subscriber<User> {
  final FriendTagPostSubscriber parent;

  FriendTagResultSubscriber(FriendTagPostSubscriber parent) {
    this.parent = parent;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(User user) {
    AnalyticsInitializer.saveUser(user);
  }
}
