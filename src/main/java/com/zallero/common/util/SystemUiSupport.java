package com.zallero.common.util;

import android.os.Build;

/**
 * Tells whether the platform supports system UI visibility flags on views.
 */
public class SystemUiSupport {

    /**
     * True from Honeycomb (API 11) on, where View.setSystemUiVisibility exists.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
