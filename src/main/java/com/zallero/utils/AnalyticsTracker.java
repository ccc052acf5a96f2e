/*
 * Lifecycle and event callbacks for an analytics backend, plus a switch for debug mode.
 */
package com.zallero.utils;

import android.content.Context;

import org.json.JSONObject;

public interface AnalyticsTracker {

    void onResume(Context context);
    void onPause(Context context);
    void onEvent(Context context, String key, JSONObject properties);

    void setDebugOn(boolean debug);
}
