/*
 * Gson body for updating a user's friend list, serialized as guid plus a friend_list array of user
 * identities.
 */
package com.zallero.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FriendListRequest {
    @SerializedName("guid")
    private String guid;

    @SerializedName("friend_list")
    private List<UserIdentity> friendList = new ArrayList<>();

    public FriendListRequest(String guid, List<UserIdentity> friendList) {
        this.guid = guid;
        this.friendList = friendList;
    }
}
