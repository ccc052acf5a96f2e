/*
 * An AutoCompleteTextView that sends Enter and Back to MainActivity, whose methods hide the
 * keyboard or go back. The context is kept from either constructor and cast to MainActivity on
 * each call.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

import com.zallero.gamediscovery.activities.MainActivity;

public class SearchTextView extends AutoCompleteTextView {

    Context context;

    public SearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SearchTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Enter only hides the keyboard and Back calls onBackPressed, neither reaching the superclass;
     * every key returns true, even those passed to super, so none is reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            ((MainActivity) this.context).hideKeyboard(this);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((MainActivity) this.context).onBackPressed();

        } else {
            super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is handled on key up before the IME sees it. The first press only hides an open
        // keyboard; a press with no keyboard shown goes back. Back key down is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (((MainActivity) this.context).isKeyboardShown()) {
                ((MainActivity) this.context).hideKeyboard(this);
            } else {
                ((MainActivity) this.context).onBackPressed();
            }
            return true;
        } else {
            // Other keys and Back actions other than down or up take the default pre-IME path.
            return super.onKeyPreIme(keyCode, event);
        }
    }

}
