// Stand-in for the Facebook Android SDK 4 (com.facebook:facebook-share): called members only.
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

/** The stand-in can always share: it shows the link in a plain dialog and posts nothing. */
public final class ShareDialog {

    private ShareDialog() {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    public static void show(Activity activity, ShareContent shareContent) {
        ShareLinkContent link = (ShareLinkContent) shareContent;
        new AlertDialog.Builder(activity)
                .setTitle(link.getContentTitle())
                .setMessage(link.getContentDescription() + "\n" + link.getContentUrl())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
