package com.zallero.api.response;

import com.google.a.a.c_2;

/**
 * Result of register, holding only a guid.
 */
public class UserResponse {
    @c_2(a = "guid")
    private String guid;

    public String getGuid() {
        return guid;
    }
}
