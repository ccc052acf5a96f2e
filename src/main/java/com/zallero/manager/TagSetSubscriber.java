/*
 * For each emitted tag set, uploads it through the manager's syncGems unless the user is a guest,
 * then saves it as a list under the session's current user guid.
 */
package com.zallero.manager;

import com.zallero.core.setup.AnalyticsInitializer;

import java.util.ArrayList;
import java.util.Set;

import rx.Subscriber;

/**
 * uploads tags when not a guest
 */
class TagSetSubscriber extends Subscriber<Set<String>> {

  final DataSyncManager manager;
  final SessionManager sessionManager;

  TagSetSubscriber(DataSyncManager manager, SessionManager sessionManager) {
    this.manager = manager;
    this.sessionManager = sessionManager;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(Set<String> gems) {
    if (!manager.isGuest()) {
      manager.syncGems(gems);
    }

    // Runs for guests as well, and copies the set into a new list before saving.
    AnalyticsInitializer.saveGems(sessionManager.getCurrentUser().getGuid(), new ArrayList<>(gems));
  }
}
