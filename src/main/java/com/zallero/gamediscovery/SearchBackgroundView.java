/*
 * A LinearLayout whose touches, while it is visible, ask MainActivity to hide the active search
 * bar and are consumed; when not visible it returns false so touches pass on. Every constructor
 * keeps the context for that MainActivity cast.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.zallero.gamediscovery.activities.MainActivity;

public class SearchBackgroundView extends LinearLayout {

    private Context context;

    public SearchBackgroundView(Context context) {
        super(context);

        this.context = context;
    }

    public SearchBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    public SearchBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
    }

    /**
     * Every event, including moves and ups, calls hideActiveSearchBar again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getVisibility() == VISIBLE) {
            ((MainActivity) this.context).hideActiveSearchBar();
            return true;
        }
        return false;
    }
}
