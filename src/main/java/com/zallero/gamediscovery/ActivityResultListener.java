/*
 * Receives an activity's result as its request code, result code and returned Intent.
 */
package com.zallero.gamediscovery;

import android.content.Intent;

/**
 * Callback for activity results.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
