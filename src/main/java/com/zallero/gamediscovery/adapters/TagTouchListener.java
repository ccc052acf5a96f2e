/*
 * Hides the tag keyboard when a tag row is pressed and turns the release into a click on the row.
 */
package com.zallero.gamediscovery.adapters;

import android.view.MotionEvent;
import android.view.View;

import com.zallero.gamediscovery.activities.MainActivity;

class TagTouchListener implements View.OnTouchListener {
    final TagAdapter adapter;

    TagTouchListener(TagAdapter context) {
        adapter = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            ((MainActivity)adapter.context).hideTagKeyboard();
        }
        else if (e.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        // Returning false leaves the event unconsumed, so the list still handles it.
        return false;
    }
}
