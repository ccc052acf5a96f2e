/*
 * Keeps the signed-in user's progress, friends and gems in step with the backend. The constructor
 * reads the current user from the session and attaches subscriber objects to the session and
 * experience streams. Those subscribers call the package-visible methods here, which post
 * experience, friend lists and gem lists through UserRepository. Guests, meaning no user or a
 * device account, skip every write that checks isGuest. Level and friend-count values reach
 * observers through BehaviorSubjects, which replay the latest value to each new observer.
 */
package com.zallero.manager;

import com.zallero.common.log.Logger;
import com.zallero.api.UserRepository;
import com.zallero.api.request.FriendListRequest;
import com.zallero.api.request.GemListRequest;
import com.zallero.api.request.UserExpRequest;
import com.zallero.api.request.UserIdentity;
import com.zallero.cache.ItemCache;
import com.zallero.user.AccountType;
import com.zallero.user.User;
import com.zallero.user.UserExp;
import com.zallero.core.setup.AnalyticsInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class DataSyncManager {
    /**
     * Fields without an access modifier are read and written by the subscriber classes in this
     * package.
     */
    SessionManager session;
    ItemCache levelRepository;
    Subject<Integer, Integer> levelSubject = BehaviorSubject.create();
    User currentUser, cachedUser;
    List<User> cachedFriends;
    private Subject<Integer, Integer>
            expSubject = BehaviorSubject.create(),
            friendCountSubject = BehaviorSubject.create();
    private UserExpManager expManager;
    private UserRepository userRepository;
    private String mapType;

    public DataSyncManager(SessionManager session, UserExpManager expManager,
                           UserRepository userRepository, ItemCache levelRepository, String mapType) {
        // All five dependencies are required, and a null one fails here instead of surfacing later
        // inside a subscription.
        if (session == null || expManager == null || userRepository == null ||
                levelRepository == null || mapType == null) {
            throw new IllegalArgumentException("Must provide valid arguments.");
        }

        this.session = session;
        this.expManager = expManager;
        this.userRepository = userRepository;
        this.levelRepository = levelRepository;
        this.mapType = mapType;

        currentUser = session.getCurrentUser();
        if (currentUser == null) {
            Logger.log("DataSyncManager", "there is no active user yet!");
        }

        // The subscriptions are made last, so callbacks that fire during subscription find every
        // field already assigned.
        session.observeCurrentUser().subscribe(new UserUpdateSubscriber(this));
        session.observeExpList().subscribe(new ExpListSubscriber(this));
        expManager.observeExp().subscribe(new UserInfoSubscriber(this, session));
        expManager.observeGems().subscribe(new TagSetSubscriber(this, session));
    }

    /**
     * Posts the given experience record for the session's user, with FriendTagPostSubscriber
     * handling the result; guests post nothing.
     */
    void saveExp(UserExp exp) {
        if (!isGuest()) {
            String guid = session.getCurrentUser().getGuid();
            UserExpRequest userExpRequest = new UserExpRequest(guid, exp);
            userRepository.updateExp(guid, userExpRequest)
                    .subscribe(new FriendTagPostSubscriber(this, guid));
        }
    }

    /**
     * Sync facebook friend list with the server.
     *
     * @param friends the friend list from Facebook.
     */
    void syncFriends(List<UserIdentity> friends) {
        // A null list is ignored. Otherwise currentUser must be non-null; its stored friends are
        // compared with a copy of the incoming list on the io scheduler, and ChangedSubscriber
        // gets the result on the main thread together with the original list.
        if (friends != null) {
            List<UserIdentity> facebookUserList = new ArrayList<>(friends);

            List <UserIdentity> userIdentityList = currentUser.getFriends();

            Observable.create(new SortedListEqualCheck(this, userIdentityList, facebookUserList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangedSubscriber(this, friends));

        }
    }

    /**
     * Sends the full gem set, copied into a list, with this manager's map type; the session must
     * have a current user.
     */
    void syncGems(Set<String> gems) {
        String guid = session.getCurrentUser().getGuid();
        GemListRequest gemListRequest = new GemListRequest(
                guid, new ArrayList<>(gems), mapType);
        userRepository.updateGemList(guid, gemListRequest)
                .subscribe(new FriendPostErrorSubscriber(this));
    }

    /**
     * Counts friends added since the cached list, plus gems gained by friends present in both
     * lists. Example: 5 fetched and 3 cached gives 2; if a cached friend went from 2 to 4 gems,
     * the result is 4. A friend whose gem count fell adds 0, and null gems on either side add
     * nothing.
     */
    final int countNewFriends(List<User> friends) {
        int count;
        if (friends == null || friends.size() == 0) {
            count = 0;
            Logger.log("DataSyncManager", "empty friends list from Exampleco server");
        } else {
            count = friends.size();
            if (cachedFriends != null && cachedFriends.size() > 0) {
                // The count starts from the size difference, which is negative when friends were
                // removed, so the result can be below zero: 3 fetched against 5 cached, with no
                // gem gains, gives -2.
                count -= cachedFriends.size();
                // Duplicates in friends, as judged by User equality, are visited once in the gem
                // pass but still counted in the starting size.
                Set<User> friendSet = new HashSet<>(friends);
                Map<String, User> cachedFriendMap = new HashMap<>();
                for (User user : cachedFriends) {
                    cachedFriendMap.put(user.getGuid(), user);
                }
                for (User user : friendSet) {
                    if (cachedFriendMap.containsKey(user.getGuid())) {
                        if (user.getGems() != null) {

                            User oldUser = cachedFriendMap.get(user.getGuid());
                            if (oldUser.getGems() != null) {
                                int tagCountIncrement = Math.max(0,
                                        user.getGems().size() - oldUser.getGems().size());
                                count += tagCountIncrement;
                            }
                        }
                    }
                }
            }
        }

        return count;
    }

    /**
     * Posts the given identities as the user's friend list, with FriendPostSubscriber handling the
     * result; guests post nothing.
     */
    final void syncFriendList(List<UserIdentity> friends) {
        if (!isGuest()) {
            String guid = session.getCurrentUser().getGuid();
            FriendListRequest friendListRequest = new FriendListRequest(guid, friends);

            userRepository.updateFriendList(guid, friendListRequest)
                    .subscribe(new FriendPostSubscriber(this, guid));
        }
    }

    final boolean isGuest() {
        // True when there is no known user, or when the user's type equals the DEVICE account
        // value.
        return currentUser == null || currentUser.getType() == AccountType.DEVICE.getValue();
    }

    /**
     * For signed-in users, reloads the user and the friends through AnalyticsInitializer;
     * RefreshAction and SyncAction run when each load completes or fails.
     */
    final void refreshFriendStats() {
        if (!isGuest()) {
            AnalyticsInitializer.loadUser(currentUser.getGuid())
                    .doOnTerminate(new RefreshAction(this))
                    .subscribe(new CurrentUserSubscriber(this));
            AnalyticsInitializer.loadFriends(currentUser.getGuid())
                    .doOnTerminate(new SyncAction(this))
                    .subscribe(new DiskCacheSubscriber(this));
        }
    }

    public Subject<Integer, Integer> getFriendCountSubject() {
        return friendCountSubject;
    }

    public Subject<Integer, Integer> getLevelSubject() {
        return levelSubject;
    }

    /**
     * Each call starts a new fetch for the session user and returns the shared subject, whose
     * latest level, if any, new observers receive at once.
     */
    public Observable<Integer> observeLevel() {
        levelRepository.fetchList(session.getCurrentUser().getGuid())
                .subscribe(new FriendUsersSubscriber(this));
        return levelSubject;
    }

    /**
     * Emits 0 to current observers, and later observers get 0 as the latest value until another
     * value arrives.
     */
    public void resetLevel() {
        levelSubject.onNext(0);
    }

    public void resetFriendCount() {
        friendCountSubject.onNext(0);
    }
}
