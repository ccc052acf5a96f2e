package com.zallero.api.request;

import com.google.a.a.c_2;

/**
 * Body for register: user type, id, name, image URL and map type, all fixed at construction.
 */
public class UserProfileRequest {
    @c_2(a = "utype")
    private int userType;

    @c_2(a = "uid")
    private String userId;

    @c_2(a = "name")
    private String name;

    @c_2(a = "img_url")
    private String imgUrl;

    @c_2(a = "map_type")
    private String mapType;

    public UserProfileRequest(int userType, String userId, String name, String imgUrl, String mapType) {
        this.userType = userType;
        this.userId = userId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.mapType = mapType;
    }
}
