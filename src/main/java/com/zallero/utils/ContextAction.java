/*
 * Callback interface for work that needs an Android context to run.
 */
package com.zallero.utils;

import android.content.Context;

public interface ContextAction {

    public void perform(Context ctx);
}
