package com.zallero.manager;

import com.zallero.common.log.Logger;

import java.util.HashSet;
import java.util.List;

import rx.Subscriber;

/**
 * Replaces the experience manager's set with the persisted user exps when the persisted list is larger
 */
class UserExpSubscriber extends Subscriber<List<String>> {

  /**
   * Null lists are ignored; only a strictly longer list replaces the current set.
   */
  final UserLoadSubscriber manager;

  UserExpSubscriber(UserLoadSubscriber manager) {
    this.manager = manager;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    Logger.debug("UserExpManager",
        "PersistManager.loadUserExp() error" + e.getLocalizedMessage());
  }

  @Override public void onNext(List<String> strings) {
    if (strings != null) {
      if (strings.size() > manager.expManager.gems.size()) {
        // Duplicates collapse, so the new set can be smaller than the list.
        manager.expManager.gems = new HashSet<>(strings);
      }
    }
  }
}
