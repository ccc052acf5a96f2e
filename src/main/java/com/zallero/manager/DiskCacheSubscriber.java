/*
 * Stores each user list loaded from the disk cache in the manager's cachedFriends, replacing the
 * previous list; a failed load only logs an error and leaves cachedFriends as it was.
 */
package com.zallero.manager;

import com.zallero.common.log.Logger;
import com.zallero.user.User;

import java.util.List;

import rx.Subscriber;

/**
 * Loads disk cached user exps
 */
class DiskCacheSubscriber extends Subscriber<List<User>> {
  final DataSyncManager manager;

  DiskCacheSubscriber(DataSyncManager manager) {
    this.manager = manager;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    Logger.error("DataSyncManager", "disk cache load failed: " + e.getLocalizedMessage());
  }

  @Override public void onNext(List<User> userExps) {
    manager.cachedFriends = userExps;
  }
}
