/*
 * Action that re-syncs friends and then saves the manager's current user; syncFriends gets the
 * session's expList field as it stands when the action runs.
 */
package com.zallero.manager;

import com.zallero.core.setup.AnalyticsInitializer;

import rx.functions.Action0;

class RefreshAction implements Action0 {
  final DataSyncManager manager;

  RefreshAction(DataSyncManager manager) {
    this.manager = manager;
  }

  @Override public void call() {
    // resync friends and store the current user
    manager.syncFriends(manager.session.getExpList());
    AnalyticsInitializer.saveUser(manager.currentUser);
  }
}
