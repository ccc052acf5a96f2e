/*
 * Reacts to a change flag: on true it passes the friend list it was built with to the manager's
 * syncFriendList; errors and completion are ignored.
 */
package com.zallero.manager;

import java.util.List;

import rx.Subscriber;

class ChangedSubscriber extends Subscriber<Boolean> {
  final DataSyncManager manager;
  final List friends;

  ChangedSubscriber(DataSyncManager manager, List friends) {
    this.manager = manager;
    this.friends = friends;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(Boolean aBoolean) {
    if (aBoolean) {
      this.manager.syncFriendList(friends);
    }
  }
}
