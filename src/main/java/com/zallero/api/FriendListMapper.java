/*
 * Rx function that turns a friend-profile response into the user profiles it carries, returning
 * the response's own list object rather than a copy.
 */
package com.zallero.api;

import com.zallero.api.response.FriendProfileResponse;
import com.zallero.user.User;

import java.util.List;

class FriendListMapper implements rx.functions.Func1<FriendProfileResponse, List<User>> {
    final UserRepository repository;

    FriendListMapper(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<User> call(FriendProfileResponse friendProfileResponse) {
        return friendProfileResponse.getFriendProfiles();
    }
}
