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

/**
 * Created on first getInstance call. getUser and getFriendList share one in-flight stream per guid
 * and request type through requestCache.
 */
public class UserRepository {
    private static UserRepository instance;
    HashMap<CacheKey, rx.a_2> requestCache = new HashMap<>();
    /**
     * userService goes over the plain client, while emptyApi goes over the gzip client.
     */
    private UserService userService = ApiClient.createService(UserService.class, false);
    private EmptyApi emptyApi = ApiClient.createService(EmptyApi.class, true);

    private UserRepository() {
    }

    public static UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }

        return instance;
    }

    public rx.a_2<UserResponse> register(UserProfileRequest userProfileRequest) {
        return userService.register(userProfileRequest)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a());
    }

    public rx.a_2<User> getUser(String guid) {
        CacheKey key = new CacheKey(guid, RequestType.GET_USER);
        rx.a_2 listRequest;
        // A caller asking for a guid already in flight gets the same subject instead of a second
        // request.
        if (requestCache.containsKey(key)) {
            listRequest = requestCache.get(key);
        } else {
            rx.h.c_2 subject = rx.h.c_2.f();
            listRequest = subject;
            // Stored before the request starts, so callers arriving while it runs reuse this
            // subject.
            requestCache.put(key, listRequest);
            // CacheRemover drops the entry once a user arrives, so the next call fetches again.
            userService.getUser(guid)
                    .a(new CacheRemover(this, key))
                    .b(Schedulers.io())
                    .a(rx.a.b.a_2.a())
                    .a((rx.d_2) subject);
            requestCache.put(key, listRequest);
        }

        return listRequest;
    }

    public rx.a_2<Void> updateExp(String guid, UserExpRequest userExpRequest) {
        return userService.updateExp(guid, userExpRequest)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a());
    }

    public rx.a_2<Void> updateFriendList(String guid, FriendListRequest friendListRequest) {
        return userService.updateFriendList(guid, friendListRequest)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a());
    }

    public rx.a_2<Void> updateGemList(String guid, GemListRequest gemListRequest) {
        return userService.updateGemList(guid, gemListRequest)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a());
    }

    public rx.a_2<List<User>> getFriendList(String guid) {
        CacheKey key = new CacheKey(guid, RequestType.GET_FRIENDLIST);
        rx.a_2 listRequest;
        if (requestCache.containsKey(key)) {
            listRequest = requestCache.get(key);
        } else {
            rx.h.c_2 subject = rx.h.c_2.f();
            listRequest = subject;
            requestCache.put(key, listRequest);
            // The cache entry is dropped when the response arrives, before the response is mapped
            // to its list of users.
            userService.getFriendProfile(guid)
                    .a(new FriendListCacheRemover(this, key))
                    .d(new FriendListMapper(this))
                    .b(Schedulers.io())
                    .a(rx.a.b.a_2.a())
                    .a((rx.d_2) subject);
        }

        return listRequest;
    }
}
