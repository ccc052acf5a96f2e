/*
 * Gives a title bar pressed feedback as a whole. It takes every touch from its children, darkens
 * the back button and tints the title on press, and restores both on release, cancel or when the
 * finger moves outside its bounds.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RecommendationTitleView extends LinearLayout {
	public RecommendationTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returning true for every event sends the whole gesture to this layout's onTouchEvent, so the
	 * child button and title never get touches of their own.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	public boolean onTouchEvent(MotionEvent ev) {
		// Both views are looked up again on each event. The layout must contain views with these
		// IDs, or the calls below throw NullPointerException.
		Button backBtn = (Button) findViewById(com.zallero.base.R.id.backBtnRcm);
		TextView backTitle = (TextView) findViewById(com.zallero.base.R.id.recommendationTitle);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			backBtn.setBackgroundResource(com.zallero.base.R.drawable.ic_back_search_pressed);
			backTitle.setTextColor(Color.parseColor("#4da6b3"));

			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			backBtn.setBackgroundResource(com.zallero.base.R.drawable.ic_back_actionbar);
			backTitle.setTextColor(Color.parseColor("#ffffff"));
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			float x = ev.getX();
			float y = ev.getY();
			// Travel past any edge counts as leaving the view here.
			boolean isOutside = (x < 0 || y < 0 || x > getWidth() || y > getHeight());
			if (isOutside) {
				backBtn.setBackgroundResource(com.zallero.base.R.drawable.ic_back_actionbar);
				backTitle.setTextColor(Color.parseColor("#ffffff"));
			}
			break;
		}
		default:
			break;
		}
		// View.onTouchEvent consumes the event only when this layout is clickable or
		// long-clickable. Otherwise the moves and release after a press never reach this method.
		return super.onTouchEvent(ev);
	}
}
