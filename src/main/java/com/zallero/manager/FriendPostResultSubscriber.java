/*
 * Receives each user fetched after a friend-list post, started by FriendPostSubscriber, and stores
 * it with AnalyticsInitializer.saveUser; errors and completion are ignored.
 */
package com.zallero.manager;

import com.zallero.core.setup.AnalyticsInitializer;
import com.zallero.user.User;

import rx.Subscriber;

class FriendPostResultSubscriber extends Subscriber<User> {
  final FriendPostSubscriber parent;

  FriendPostResultSubscriber(FriendPostSubscriber parent) {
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
