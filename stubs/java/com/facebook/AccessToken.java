// Stand-in for the Facebook Android SDK 4 (com.facebook:facebook-android-sdk): called members only.
package com.facebook;

import java.util.Collection;
import java.util.Date;

public final class AccessToken {

    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Date expires;

    /** The application id, permissions, source and refresh time are not kept by the stand-in. */
    public AccessToken(String accessToken, String applicationId, String userId,
                       Collection<String> permissions, Collection<String> declinedPermissions,
                       AccessTokenSource accessTokenSource, Date expirationTime, Date lastRefreshTime) {
        this.token = accessToken;
        this.userId = userId;
        this.expires = expirationTime != null ? expirationTime : new Date(Long.MAX_VALUE);
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }

    public String getUserId() {
        return userId;
    }
}
