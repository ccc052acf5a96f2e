/*
 * Rx function that turns a list of Facebook users into user identities that carry the Facebook
 * account type and each user's id, keeping input order and size. A null input list throws.
 */
package com.zallero.manager;

import com.zallero.api.request.UserIdentity;
import com.zallero.facebook.FacebookUser;
import com.zallero.user.AccountType;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class FacebookFriendMapper implements Func1<List<FacebookUser>, List<UserIdentity>> {
    final SessionManager session;

    FacebookFriendMapper(SessionManager session) {
        this.session = session;
    }

    @Override
    public List<UserIdentity> call(List<FacebookUser> facebookFriends) {
        List<UserIdentity> userIdentityList = new ArrayList<>(facebookFriends.size());
        for (FacebookUser fbUser : facebookFriends) {
            userIdentityList.add(new UserIdentity(AccountType.FACEBOOK.getValue(), fbUser.getId()));
        }
        return userIdentityList;
    }
}
