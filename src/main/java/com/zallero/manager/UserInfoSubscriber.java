/*
 * For each emitted UserExp, saves it through the manager's saveExp unless the user is a guest, and
 * in every case stores it under the session's current user guid with AnalyticsInitializer; errors
 * are ignored.
 */
package com.zallero.manager;

import com.zallero.core.setup.AnalyticsInitializer;
import com.zallero.user.UserExp;

import rx.Subscriber;

class UserInfoSubscriber extends Subscriber<UserExp> {
  final DataSyncManager manager;
  final SessionManager sessionManager;

  UserInfoSubscriber(DataSyncManager manager, SessionManager sessionManager) {
    this.manager = manager;
    this.sessionManager = sessionManager;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(UserExp userExp) {
    if (!manager.isGuest()) {
      manager.saveExp(userExp);
    }

    AnalyticsInitializer.saveUserExp(sessionManager.getCurrentUser().getGuid(), userExp);
  }
}
