package com.zallero.api.request;

import com.google.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class FriendListRequest {
    @c_2(a = "guid")
    private String guid;

    @c_2(a = "friend_list")
    private List<UserIdentity> friendList = new ArrayList<>();

    public FriendListRequest(String guid, List<UserIdentity> friendList) {
        this.guid = guid;
        // Keeps the caller's list itself, so later changes to it show here.
        this.friendList = friendList;
    }
}
