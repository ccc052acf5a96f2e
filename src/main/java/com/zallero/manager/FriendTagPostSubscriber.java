/*
 * Each emitted value starts a fetch of the user by userId from the manager's level repository,
 * handled by FriendTagResultSubscriber; unlike FriendPostSubscriber it does not call observeLevel,
 * and errors are only logged.
 */
package com.zallero.manager;

import com.zallero.common.log.Logger;

import rx.Subscriber;

/**
 * Reloads the user after posting
 */
class FriendTagPostSubscriber extends Subscriber<Void> {
  final DataSyncManager manager;
  final String userId;

  FriendTagPostSubscriber(DataSyncManager manager, String userId) {
    this.manager = manager;
    this.userId = userId;
  }

  @Override public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    Logger.debug("DataSyncManager", "postFriendList failed: " + e.getLocalizedMessage());
  }

  @Override
  public void onNext(Void void1) {
    manager.levelRepository.fetchItem(userId)
        .subscribe(new FriendTagResultSubscriber(this));
  }
}
