/*
 * Error-only observer for a friend-list post: failures are logged at debug level under the
 * DataSyncManager tag, while values and completion are ignored.
 */
package com.zallero.manager;

import com.zallero.common.log.Logger;

import rx.Subscriber;

class FriendPostErrorSubscriber extends Subscriber<Void>{
  final DataSyncManager manager;

  FriendPostErrorSubscriber(DataSyncManager manager) {
    this.manager = manager;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    Logger.debug("DataSyncManager", "postFriendList failed: " + e.getLocalizedMessage());
  }

  @Override public void onNext(Void b) {
  }
}
