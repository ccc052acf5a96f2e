/*
 * Callback interface for putting a string into a view.
 */
package com.zallero.utils;

import android.view.View;

public interface ViewTextSetter {
    void bindText(View view, String text);
}
