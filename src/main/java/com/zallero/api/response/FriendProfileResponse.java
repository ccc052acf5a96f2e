package com.zallero.api.response;

import com.google.a.a.c_2;
import com.zallero.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * friendProfiles starts as an empty list rather than null.
 */
public class FriendProfileResponse {
    @c_2(a = "friend_profile")
    private List<User> friendProfiles = new ArrayList<>();

    public List<User> getFriendProfiles() {
        return friendProfiles;
    }
}
