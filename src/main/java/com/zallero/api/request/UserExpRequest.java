/*
 * Gson body for updating a user's experience record, sent as guid plus the UserExp object under
 * exp_info.
 */
package com.zallero.api.request;

import com.google.gson.annotations.SerializedName;
import com.zallero.user.UserExp;

public class UserExpRequest {
    @SerializedName("guid")
    private String guid;

    @SerializedName("exp_info")
    private UserExp expInfo;

    public UserExpRequest(String guid, UserExp expInfo) {
        this.guid = guid;
        this.expInfo = expInfo;
    }
}
