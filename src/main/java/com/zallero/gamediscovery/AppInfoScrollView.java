/*
 * Forwards vertical scrolling to a ViewportListener: each scroll change reports the position, then
 * calls onReset or onDone depending on whether it passes the listener's state value.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AppInfoScrollView extends ScrollView {

	private ViewportListener scrollListener = null;
	Context context;
	
	public AppInfoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onScrollChanged(int scrollX, int scrollY, int oldx, int oldy) {
		if (scrollListener != null) {
			super.onScrollChanged(scrollX, scrollY, oldx, oldy);
			scrollListener.onProgress(getScrollY());
			// Example: with getState() returning 100, scrollY 120 calls onReset and scrollY 80
			// calls onDone.
			if (getScrollY() > scrollListener.getState()) {
				scrollListener.onReset();
				setPadding(0, 2, 0, 0);
			} else {
				scrollListener.onDone();
				setPadding(0, 2, 0, 0);
			}
		}
	}
	
	public void setScrollViewListener(ViewportListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
