// Stand-in for the Facebook Android SDK 4 (com.facebook:facebook-share): called members only.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

/** The stand-in can always share and shows nothing. */
public final class ShareDialog {

    private ShareDialog() {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    public static void show(Activity activity, ShareContent shareContent) {
    }
}
