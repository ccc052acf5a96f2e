/*
 * Forwards each new-friend count from FriendCountOnSubscribe into the manager's levelSubject,
 * reached through the parent FriendUsersSubscriber; errors and completion are ignored.
 */
package com.zallero.manager;

import rx.Subscriber;

class SyncCountSubscriber extends Subscriber<Integer>{
  final FriendUsersSubscriber parent;

  SyncCountSubscriber(FriendUsersSubscriber parent) {
    this.parent = parent;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(Integer integer) {
    parent.manager.levelSubject.onNext(integer);
  }
}
