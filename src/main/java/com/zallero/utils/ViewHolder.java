/*
 * Package-private holder of four public mutable fields, starting empty or false.
 */
package com.zallero.utils;

import android.view.View;
import android.view.ViewGroup;

class ViewHolder {

    public ViewGroup container = null;
    public View view = null;
    public boolean flag = false;
    public Object tag = null;
}
