package com.zallero.core.setup;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored settings, all in the preferences file "YttroConfig". The push listener
 * (net/gcm/AppGcmListenerService) reads and writes "uiRunning" and "pushMessage" of that file
 * directly, so appActive and promotionJson keep those keys.
 */
public class PrefStore {

    public static final String FILE_NAME = "YttroConfig";

    private static Context appContext;

    /** Must run before the first entry is used; the application context is kept. */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    private static synchronized SharedPreferences preferences() {
        if (appContext == null) {
            throw new IllegalStateException("PrefStore.init(Context) was not called");
        }
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static Pref<String> string(String key) {
        return new Pref<>(preferences(), key, null, Pref.Kind.STRING);
    }

    private static Pref<Long> longPref(String key, long defaultValue) {
        return new Pref<>(preferences(), key, defaultValue, Pref.Kind.LONG);
    }

    private static Pref<Boolean> bool(String key, boolean defaultValue) {
        return new Pref<>(preferences(), key, defaultValue, Pref.Kind.BOOLEAN);
    }

    private static Pref<Integer> integer(String key, int defaultValue) {
        return new Pref<>(preferences(), key, defaultValue, Pref.Kind.INTEGER);
    }

    private static Pref<Set<String>> stringSet(String key) {
        return new Pref<Set<String>>(preferences(), key, new HashSet<String>(), Pref.Kind.STRING_SET);
    }

    // Facebook session.

    public static Pref<String> tokenPref() { return string("fbToken"); }

    public static Pref<String> userIdPref() { return string("fbUserId"); }

    /** Expiry of the saved token in epoch milliseconds; 0 while none is saved. */
    public static Pref<Long> tokenExpiryPref() { return longPref("fbTokenExpiry", 0L); }

    // Device and server configuration.

    public static Pref<String> deviceId() { return string("deviceId"); }

    public static Pref<String> configHash() { return string("configHash"); }

    /** The last push message received while the UI was running. */
    public static Pref<String> promotionJson() { return string("pushMessage"); }

    /** True while the main screen is in the foreground. */
    public static Pref<Boolean> appActive() { return bool("uiRunning", false); }

    public static Pref<Long> lastSyncMillis() { return longPref("lastSyncMillis", 0L); }

    public static Pref<Long> recommendationTime() { return longPref("recommendationTime", 0L); }

    public static Pref<Boolean> showTutorial() { return bool("showTutorial", true); }

    public static Pref<Boolean> initialLaunch() { return bool("initialLaunch", true); }

    public static Pref<Boolean> hasFriendsData() { return bool("hasFriendsData", true); }

    public static Pref<Boolean> dictTagsFromDisk() { return bool("dictTagsFromDisk", false); }

    /** -1 while no map version was stored; the bundled version is used then. */
    public static Pref<Integer> mapVersion() { return integer("mapVersion", -1); }

    public static Pref<Integer> recommendVersion() { return integer("recommendVersion", 0); }

    public static Pref<Set<String>> appUrls() { return stringSet("appUrls"); }

    public static Pref<Set<String>> descriptions() { return stringSet("descriptions"); }

    public static Pref<Set<String>> screenshots() { return stringSet("screenshots"); }

    public static Pref<Set<String>> descriptionLines() { return stringSet("descriptionLines"); }

    public static Pref<Set<String>> screenshotLines() { return stringSet("screenshotLines"); }

    public static Pref<Set<String>> excludedAppIds() { return stringSet("excludedAppIds"); }
}
