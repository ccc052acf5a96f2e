/*
 * Retrofit declaration of the user endpoints, each returning an RxJava Observable. Retrofit fills
 * {guid} from the guid argument and serializes each @Body object through the client's Gson
 * converter.
 */
package com.zallero.api.service;

import com.zallero.api.request.FriendListRequest;
import com.zallero.api.request.GemListRequest;
import com.zallero.api.request.UserExpRequest;
import com.zallero.api.request.UserProfileRequest;
import com.zallero.api.response.FriendProfileResponse;
import com.zallero.api.response.UserResponse;
import com.zallero.user.User;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserService  {

    /**
     * Registration is the only endpoint that sets the JSON content type explicitly, through a
     * header.
     */
    @Headers ("Content-Type: application/json")
    @POST ("/user/register")
    rx.Observable<UserResponse> register (@Body UserProfileRequest userProfile);

    @GET ("/user/{guid}/friendprofile")
    rx.Observable<FriendProfileResponse> getFriendProfile (@Path ("guid") String guid);

    /**
     * updateExp, updateFriendList and updateGemList all POST to the same profile path and differ
     * only in body type; each returns Void, so only completion or error carries information.
     */
    @POST ("/user/{guid}/profile")
    rx.Observable<Void> updateExp (@Path ("guid") String guid,
                        @Body UserExpRequest userExpRequest);

    @POST ("/user/{guid}/profile")
    rx.Observable<Void> updateFriendList (@Path ("guid") String guid,
                         @Body FriendListRequest friendListRequest);

    @POST ("/user/{guid}/profile")
    rx.Observable<Void> updateGemList (@Path ("guid") String guid,
                           @Body GemListRequest gemListRequest);

    @GET ("/user/{guid}/profile")
    rx.Observable<User> getUser (@Path ("guid") String guid);
}
