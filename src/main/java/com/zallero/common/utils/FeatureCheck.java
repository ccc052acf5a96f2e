package com.zallero.common.utils;

import android.os.Build;

/**
 * Platform feature checks by SDK level.
 */
public class FeatureCheck {

    /**
     * True from Honeycomb (API 11) on, where a fragment's image can hand its clicks to the host
     * activity's system-UI handling.
     */
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
