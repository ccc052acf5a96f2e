/*
 * HorizontalScrollView subclass that adds no behavior; its two constructors pass straight through
 * so it can be inflated from layout XML.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 自定义HorizontalScrollView
 */

public class ScreenshotScrollView extends HorizontalScrollView {
    public ScreenshotScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScreenshotScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
