/*
 * Wraps the Facebook SDK login, logout and Graph requests behind RxJava observables, and holds the
 * session state they share: the access token, the signed-in profile and the friend list. Login and
 * logout run only when their observable is subscribed. A successful login, or setSession with a
 * non-null token, starts one batched request for the profile and friends. The Graph callbacks
 * write results into the package-visible fields and push them to BehaviorSubjects, so the getters
 * return observables that replay the latest value to late subscribers. The host Activity must pass
 * its onActivityResult here, or the login result never reaches the registered callback.
 */
package com.zallero.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class FacebookClient {
    /**
     * Both the interactive login and setSession request or claim exactly these two read
     * permissions.
     */
    public static final List<String> PERMISSIONS = Arrays.asList("public_profile", "user_friends");

    FacebookUser currentUser;
    final List<FacebookUser> friends = new ArrayList<>();
    final CallbackManager loginManager = CallbackManager.Factory.create();
    /**
     * Both subjects are BehaviorSubjects, so a new subscriber first gets the most recent user or
     * friend list.
     */
    final Subject<FacebookUser, FacebookUser> currentUserSubject = BehaviorSubject.create();
    final Subject<List<FacebookUser>, List<FacebookUser>> friendsSubject = BehaviorSubject.create();
    /**
     * Starts from whatever token the SDK already holds when the client is constructed.
     */
    AccessToken accessToken = AccessToken.getCurrentAccessToken();

    public Observable<AccessToken> logout() {
        return Observable.create(new LogoutOnSubscribe(this));
    }

    public Observable<AccessToken> login(Activity activity) {
        return Observable.create(new LoginOnSubscribe(this, activity));
    }

    /**
     * This forwards the result to the CallbackManager that LoginOnSubscribe registered its
     * LoginCallback on.
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (loginManager != null) {
            loginManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * expiresIn goes straight into new Date, so it is an absolute time in epoch milliseconds, not
     * a duration. A null token leaves the state unchanged and loads nothing.
     */
    public void setSession(String token, String type, String expire, long expiresIn) {
        if (token != null) {
            accessToken = new AccessToken(token, type, expire, PERMISSIONS, null,
                    AccessTokenSource.TEST_USER, new Date(expiresIn), null);
            loadUserAndFriends();
        }
    }

    /**
     * Returns the subject at once. The new list arrives later, when the async request's
     * FriendsCallback emits it.
     */
    public Observable<List<FacebookUser>> fetchFriends() {
        GraphRequest.newMyFriendsRequest(accessToken, new FriendsCallback(this)).executeAsync();
        return friendsSubject;
    }

    public void loadUserAndFriends() {
        GraphRequestBatch batch = new GraphRequestBatch(GraphRequest.newMeRequest(accessToken, new ProfileCallback(this)),
                GraphRequest.newMyFriendsRequest(accessToken, new FriendsRefreshCallback(this)));
        batch.addCallback(new SessionFinishedCallback(this));
        batch.executeAsync();
    }

    public Observable<FacebookUser> getCurrentUserObservable() {
        return currentUserSubject;
    }

    public Observable<List<FacebookUser>> getFriendsObservable() {
        return friendsSubject;
    }
}
