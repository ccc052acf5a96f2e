/*
 * Gson model of the registration reply, holding the returned guid.
 */
package com.zallero.api.response;

import com.google.gson.annotations.SerializedName;

public class UserResponse {
    @SerializedName("guid")
    private String guid;

    public String getGuid() {
        return guid;
    }
}
