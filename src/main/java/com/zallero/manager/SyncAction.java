package com.zallero.manager;

import rx.functions.Action0;

/**
 * re-checks the current experience level
 */
class SyncAction implements Action0 {
  final DataSyncManager manager;


  SyncAction(DataSyncManager manager) {
    this.manager = manager;
  }

  /**
   * Runs only the level check; friends are not resynced, unlike RefreshAction.
   */
  @Override public void call() {
    // check experience level
    manager.observeLevel();
  }
}
