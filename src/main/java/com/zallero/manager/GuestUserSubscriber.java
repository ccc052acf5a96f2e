/*
 * Settles the session's fallback user from the stored-user lookup keyed by device id; a loaded
 * user becomes both loadedUser and the current user.
 */
package com.zallero.manager;

import android.content.Context;

import com.zallero.base.R;
import com.zallero.core.setup.AnalyticsInitializer;
import com.zallero.user.AccountType;
import com.zallero.user.User;

import rx.Subscriber;

/**
 * Uses the stored user of this device, or creates, stores and uses a new guest user.
 */

class GuestUserSubscriber extends Subscriber<User> {
  final SessionManager manager;
  final String deviceId;
  final Context context;

  GuestUserSubscriber(SessionManager manager, String deviceId, Context context) {
    this.manager = manager;
    this.deviceId = deviceId;
    this.context = context;
  }

  @Override public void onCompleted() {

  }

  /**
   * On a failed lookup, a DEVICE-type user gets the device id, the localized guest name and no
   * picture; it is saved before being published, and kept in loadedUser so logout can return to
   * it.
   */
  @Override public void onError(Throwable e) {
    this.manager.loadedUser = new User(AccountType.DEVICE, deviceId, this.context.getString(R.string.guest_user_name), null);
    AnalyticsInitializer.saveUser(this.manager.loadedUser);
    this.manager.setCurrentUser(this.manager.loadedUser);
  }

  @Override public void onNext(User user) {
    this.manager.loadedUser = user;
    this.manager.setCurrentUser(this.manager.loadedUser);
  }


}
