/*
 * Click listener that takes clicks on its view and does nothing with them.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
    final MainActivity activity;

    NoOpClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
    }
}
