/*
 * Callback interface for setting up push messaging with a context.
 */
package com.zallero.utils;

import android.content.Context;

public interface PushInitializer {

    void initPushMessage(Context ctx);
}
