/*
 * Single access point for user calls to the backend, running each call on the io scheduler and
 * delivering results on the Android main thread. The plain writes pass straight through to the
 * service. The two reads, getUser and getFriendList, share one request among callers. The first
 * call stores a ReplaySubject under a CacheKey and subscribes it to the network call, and later
 * calls with the same key get that subject back. The entry is removed when a value or an error
 * arrives.
 */
package com.zallero.api;

import com.zallero.api.request.FriendListRequest;
import com.zallero.api.request.GemListRequest;
import com.zallero.api.request.UserExpRequest;
import com.zallero.api.request.UserProfileRequest;
import com.zallero.api.response.UserResponse;
import com.zallero.api.service.EmptyApi;
import com.zallero.api.service.UserService;
import com.zallero.user.User;

import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

public class UserRepository {
    private static UserRepository instance;
    /**
     * Maps each pending read to the subject its callers share; it is package-visible so
     * CacheRemover and FriendListCacheRemover can delete entries.
     */
    HashMap<CacheKey, rx.Observable> requestCache = new HashMap<>();
    private UserService userService = ApiClient.createService(UserService.class, false);
    private EmptyApi emptyApi = ApiClient.createService(EmptyApi.class, true);

    private UserRepository() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }

        return instance;
    }

    public rx.Observable<UserResponse> register(UserProfileRequest userProfileRequest) {
        return userService.register(userProfileRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<User> getUser(String guid) {
        CacheKey key = new CacheKey(guid, RequestType.GET_USER);
        rx.Observable listRequest;
        if (requestCache.containsKey(key)) {
            listRequest = requestCache.get(key);
        } else {
            // A ReplaySubject keeps every item and the terminal event, so any caller that
            // subscribes while the entry is cached still receives the whole result, even after it
            // was emitted.
            rx.subjects.ReplaySubject subject = rx.subjects.ReplaySubject.create();
            listRequest = subject;
            // The subject is cached before the request starts, so a second getUser for the same
            // guid made while the request is pending reuses it. On error the entry is also
            // removed, so a failed fetch is tried again on the next call instead of replaying the
            // error.
            requestCache.put(key, listRequest);
            // CacheRemover drops the entry once a user arrives, so the next call fetches again. It
            // runs on the main thread, as every other use of requestCache does.
            userService.getUser(guid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(new CacheRemover(this, key))
                    .doOnError(error -> requestCache.remove(key))
                    .subscribe((rx.Observer) subject);
        }

        return listRequest;
    }

    public rx.Observable<Void> updateExp(String guid, UserExpRequest userExpRequest) {
        return userService.updateExp(guid, userExpRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<Void> updateFriendList(String guid, FriendListRequest friendListRequest) {
        return userService.updateFriendList(guid, friendListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<Void> updateGemList(String guid, GemListRequest gemListRequest) {
        return userService.updateGemList(guid, gemListRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same sharing scheme as getUser, under the GET_FRIENDLIST key.
     */
    public rx.Observable<List<User>> getFriendList(String guid) {
        CacheKey key = new CacheKey(guid, RequestType.GET_FRIENDLIST);
        rx.Observable listRequest;
        if (requestCache.containsKey(key)) {
            listRequest = requestCache.get(key);
        } else {
            rx.subjects.ReplaySubject subject = rx.subjects.ReplaySubject.create();
            listRequest = subject;
            requestCache.put(key, listRequest);
            // Order matters here: removal runs in doOnNext on the raw response, and the map step
            // comes after it, so the subject receives List<User> and not the response.
            userService.getFriendProfile(guid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(new FriendListCacheRemover(this, key))
                    .doOnError(error -> requestCache.remove(key))
                    .map(new FriendListMapper(this))
                    .subscribe((rx.Observer) subject);
        }

        return listRequest;
    }
}
