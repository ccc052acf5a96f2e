/*
 * Gson body for registering a user: the account type as utype, the account id as uid, the display
 * name, the image URL and the map type, all set once through the constructor.
 */
package com.zallero.api.request;

import com.google.gson.annotations.SerializedName;

public class UserProfileRequest {
    @SerializedName("utype")
    private int userType;

    @SerializedName("uid")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("map_type")
    private String mapType;

    public UserProfileRequest(int userType, String userId, String name, String imgUrl, String mapType) {
        this.userType = userType;
        this.userId = userId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.mapType = mapType;
    }
}
