package com.zallero.api.request;

import com.google.a.a.c_2;
import com.zallero.user.UserExp;

/**
 * Body for updateExp: the guid together with the whole UserExp.
 */
public class UserExpRequest {
    @c_2(a = "guid")
    private String guid;

    @c_2(a = "exp_info")
    private UserExp expInfo;

    public UserExpRequest(String guid, UserExp expInfo) {
        this.guid = guid;
        this.expInfo = expInfo;
    }
}
