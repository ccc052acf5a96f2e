// Stand-in for the Facebook Android SDK 4 (com.facebook:facebook-android-sdk): called members only.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** The stand-in's login answers without an activity, so no result is ever pending here. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
