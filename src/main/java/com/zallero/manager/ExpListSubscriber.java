/*
 * Logs each received list of user identities and, only when the manager reports the user is not a
 * guest, passes that list to syncFriends; guests get the log line alone, and errors are ignored.
 */
package com.zallero.manager;

import com.zallero.common.log.Logger;
import com.zallero.api.request.UserIdentity;

import java.util.List;

import rx.Subscriber;

/**
 * uploads friends when not a guest
 */
class ExpListSubscriber extends Subscriber<List<UserIdentity>> {
  final DataSyncManager manager;

  ExpListSubscriber(DataSyncManager manager) {
    this.manager = manager;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(List<UserIdentity> userIdentities) {
    Logger.debug("DataSyncManager", userIdentities.toString());
    if (!manager.isGuest()) {
      manager.syncFriends(userIdentities);
    }
  }
}
