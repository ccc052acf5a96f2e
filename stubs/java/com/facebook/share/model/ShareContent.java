// Stand-in for the Facebook Android SDK 4 (com.facebook:facebook-share): called members only.
package com.facebook.share.model;

public abstract class ShareContent {
}
