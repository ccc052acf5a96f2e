package com.zallero.api.service;

import com.zallero.api.request.FriendListRequest;
import com.zallero.api.request.GemListRequest;
import com.zallero.api.request.UserExpRequest;
import com.zallero.api.request.UserProfileRequest;
import com.zallero.api.response.FriendProfileResponse;
import com.zallero.api.response.UserResponse;
import com.zallero.user.User;

import d.a.f;
import d.a.j;
import d.a.n;
import d.a.r;

public interface UserService  {

    /**
     * Only register declares a JSON Content-Type header.
     */
    @j (a = "Content-Type: application/json")
    @n (a = "/user/register")
    rx.a_2<UserResponse> register (@d.a.a_2 UserProfileRequest userProfile);

    /**
     * The guid argument's annotation names the {guid} placeholder in the path.
     */
    @f (a = "/user/{guid}/friendprofile")
    rx.a_2<FriendProfileResponse> getFriendProfile (@r (a = "guid") String guid);

    /**
     * updateExp, updateFriendList and updateGemList share this path and differ only in body type.
     * getUser reads the same path.
     */
    @n (a = "/user/{guid}/profile")
    rx.a_2<Void> updateExp (@r (a = "guid") String guid,
                        @d.a.a_2 UserExpRequest userExpRequest);

    @n (a = "/user/{guid}/profile")
    rx.a_2<Void> updateFriendList (@r (a = "guid") String guid,
                         @d.a.a_2 FriendListRequest friendListRequest);

    @n (a = "/user/{guid}/profile")
    rx.a_2<Void> updateGemList (@r (a = "guid") String guid,
                           @d.a.a_2 GemListRequest gemListRequest);

    @f (a = "/user/{guid}/profile")
    rx.a_2<User> getUser (@r (a = "guid") String guid);
}
