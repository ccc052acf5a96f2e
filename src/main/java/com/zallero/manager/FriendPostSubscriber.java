/*
 * Each emitted value starts a fetch of the user by userId from the manager's level repository,
 * whose result FriendPostResultSubscriber saves, and then calls observeLevel; failures are logged
 * at debug level.
 */
package com.zallero.manager;

import com.zallero.common.log.Logger;

import rx.Subscriber;

/**
 * Reloads the user and re-checks the level after the friend list was posted.
 */
class FriendPostSubscriber extends Subscriber<Void> {
  final DataSyncManager manager;
  final String userId;

  FriendPostSubscriber(DataSyncManager manager, String userId) {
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
        .subscribe(new FriendPostResultSubscriber(this));
    // Called as soon as the fetch is subscribed, without waiting for the reloaded user.
    manager.observeLevel();
  }
}
