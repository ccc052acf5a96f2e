/*
 * Observable source that runs the manager's countNewFriends on the given list at subscription
 * time, on the subscribing thread, and emits that count followed by completion.
 */
package com.zallero.manager;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class FriendCountOnSubscribe implements Observable.OnSubscribe<Integer>{
  final FriendUsersSubscriber parent;
  final List friends;
  FriendCountOnSubscribe(FriendUsersSubscriber parent, List friends) {
    this.parent = parent;
    this.friends = friends;
  }

  @Override public void call(Subscriber<? super Integer> subscriber) {
    int countFriend = parent.manager.countNewFriends(friends);
    // The count is computed even when the subscriber has already left; only emission is skipped.
    if (!subscriber.isUnsubscribed()) {
      subscriber.onNext(countFriend);
      subscriber.onCompleted();
    }
  }
}
