/*
 * Keeps the app's login session. The constructor creates two BehaviorSubjects, subscribes to the
 * stored-user lookup by device id and to the Facebook current-user and friends streams, then
 * restores any saved token. Each change of current user goes through setCurrentUser, which records
 * it and emits it into the user subject, so new observers get the latest user at once.
 */
package com.zallero.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.zallero.base.R;
import com.zallero.api.request.UserIdentity;
import com.zallero.facebook.FacebookClient;
import com.zallero.core.setup.AnalyticsInitializer;
import com.zallero.core.setup.PrefStore;
import com.zallero.user.AccountType;
import com.zallero.user.User;
import com.zallero.utils.DeviceIdentifier;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class SessionManager {

  /**
   * Sent with the Facebook registration by FacebookTokenSubscriber; restoreSession reads its user
   * id from preferences, not from this field.
   */
  String userId;
  private Context context;
  List<UserIdentity> expList;
  final Subject<List<UserIdentity>, List<UserIdentity>> expSubject;
  /**
   * Device user set by GuestUserSubscriber; logout makes it current again.
   */
  User loadedUser;
  private final Subject<User, User> userSubject;
  private User currentUser;
  private FacebookClient loginHelper;

  public SessionManager(Context context, String userId) {
    this.userId = userId;
    this.loginHelper = new FacebookClient();
    this.context = context;

    // Created before the subscriptions below, because their subscribers call setCurrentUser, which
    // emits into userSubject.
    this.userSubject = BehaviorSubject.create();
    this.expSubject = BehaviorSubject.create();
    String deviceId = DeviceIdentifier.getDeviceId2(context);

    AnalyticsInitializer.loadUser(deviceId)
        .subscribe(new GuestUserSubscriber(this, deviceId, context));

    loginHelper.getCurrentUserObservable()
        .subscribe(new FacebookTokenSubscriber(this));

    loginHelper.getFriendsObservable().map(new FacebookFriendMapper(this)).subscribe(new FriendListSubscriber(this));

    // restores the saved facebook session
    restoreSession();
  }

  /**
   * A non-null token stores its value, user id and expiry in milliseconds; null deletes all three,
   * leaving restoreSession nothing to restore.
   */
  void saveToken(AccessToken token) {
    if (token != null) {
      PrefStore.tokenPref().set(token.getToken());
      PrefStore.userIdPref().set(token.getUserId());
      PrefStore.tokenExpiryPref().set(
          token.getExpires().getTime());
    } else {
      PrefStore.tokenPref().delete();
      PrefStore.userIdPref().delete();
      PrefStore.tokenExpiryPref().delete();
    }
  }

  void setCurrentUser(User user) {
    this.currentUser  = user;
    this.userSubject.onNext(this.currentUser);
  }

  final void showError(String message, Throwable e) {
    Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
  }

  private void restoreSession() {
    String token = PrefStore.tokenPref().get();
    String userId = PrefStore.userIdPref().get();
    long tokenTime = PrefStore.tokenExpiryPref().get();
    // A session is restored only when both token and user id are stored.
    if (token != null && userId != null) {
      this.loginHelper.setSession(token, this.context.getResources().getString(R.string.facebook_app_id), userId, tokenTime);
    }
  }

  public Observable<User> observeCurrentUser() {
    return this.userSubject.observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Offline, only a toast is shown; in both cases the raw user subject is returned, not moved to
   * the main thread.
   */
  public Observable<User> login(Activity activity) {
    if (!NetworkChecker.isOnline(this.context)) {
      showError(this.context.getString(R.string.network_error), null);
    } else {
      loginHelper.login(activity)
          .subscribe(new FacebookLoginSubscriber(this));
    }
    return this.userSubject;
  }

  public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    if (this.loginHelper != null)
      this.loginHelper.onActivityResult(context, requestCode, resultCode, data);
  }


  public Observable<List<UserIdentity>> observeExpList() {
    return expSubject.observeOn(AndroidSchedulers.mainThread());
  }


  public User getCurrentUser() {
    return currentUser;
  }

  public List<UserIdentity> getExpList() {
    return expList;
  }

  /**
   * The device user becomes current at once, without waiting for the Facebook logout; before the
   * guest lookup finishes, loadedUser can still be null.
   */
  public void logout() {
    this.loginHelper.logout().subscribe(new FacebookLogoutSubscriber(this));
    setCurrentUser(this.loadedUser);
  }

  public void disconnectIfConnected() {
    if (isFacebookUser()) {
      this.loginHelper.fetchFriends();
    }
  }

  public boolean isFacebookUser() {
    // Every account type other than DEVICE counts as Facebook; no current user gives false.
    return currentUser != null && currentUser.getType() != AccountType.DEVICE.getValue();
  }
}
