// Stand-in for the Facebook Android SDK 4 (com.facebook:facebook-android-sdk): called members only.
package com.facebook;

public enum AccessTokenSource {
    TEST_USER
}
