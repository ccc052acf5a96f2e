/*
 * Handles a fetched friend list in two steps: it counts new friends through
 * FriendCountOnSubscribe, with SyncCountSubscriber pushing the count into levelSubject, then saves
 * the friends under the current user's guid. Fetch failures are logged as errors.
 */
package com.zallero.manager;

import com.zallero.common.log.Logger;
import com.zallero.core.setup.AnalyticsInitializer;
import com.zallero.user.User;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class FriendUsersSubscriber extends Subscriber<List<User>> {
  final DataSyncManager manager;

  FriendUsersSubscriber(DataSyncManager manager) {
    this.manager = manager;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    Logger.error("DataSyncManager", "fetchFriendList failed: " + e.getLocalizedMessage());
  }

  @Override public void onNext(List<User> friends) {
    // No scheduler is applied, so the count runs and is emitted here, before the friends are
    // saved.
    Observable.create(new FriendCountOnSubscribe(this, friends)).subscribe(new SyncCountSubscriber(this));
    AnalyticsInitializer.saveFriends(manager.currentUser.getGuid(), friends);
  }
}
