/*
 * Gson model of the friend-profile reply; getFriendProfiles returns the stored list object itself.
 */
package com.zallero.api.response;

import com.google.gson.annotations.SerializedName;
import com.zallero.user.User;

import java.util.ArrayList;
import java.util.List;

public class FriendProfileResponse {
    @SerializedName("friend_profile")
    private List<User> friendProfiles = new ArrayList<>();

    public List<User> getFriendProfiles() {
        return friendProfiles;
    }
}
