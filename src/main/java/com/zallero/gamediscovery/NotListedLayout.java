/*
 * Recolours a three-part message in a child TextView while this layout is pressed, and restores it
 * when the touch lifts, is cancelled, or the finger moves past the layout's edges. Every touch is
 * intercepted and handled in onTouchEvent, which rebuilds the text from string resources as HTML
 * font spans: grey outer parts while pressed, black outer parts otherwise, with the middle part
 * blue in both.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.zallero.base.R;

public class NotListedLayout extends LinearLayout{
	private final String blackFontOpenTag = "<font color='#000000'>";
	private final String blueFontOpenTag = "<font color='#3ccae0'>";
	private final String greyFontOpenTag = "<font color='#d1d1e0'>";
	private final String fontCloseTag = "</font>";
	private Context context;
	
	/**
	 * Both builders read the strings on each call, so they need the context stored by the
	 * constructor.
	 */
	private String getNormalHtml() {
		String html = blackFontOpenTag + context.getString(R.string.search_not_listed_part_1) + fontCloseTag +
				blueFontOpenTag + context.getString(R.string.search_not_listed_part_2) + fontCloseTag +
				blackFontOpenTag + context.getString(R.string.search_not_listed_part_3) + fontCloseTag;
		return html;
	}

	private String getPressedHtml() {
		String html = greyFontOpenTag + context.getString(R.string.search_not_listed_part_1) + fontCloseTag +
				blueFontOpenTag + context.getString(R.string.search_not_listed_part_2) + fontCloseTag +
				greyFontOpenTag + context.getString(R.string.search_not_listed_part_3) + fontCloseTag;
		return html;
	}	

	private float touchX;
	private float touchY;

	public NotListedLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning true keeps touches from reaching the children, so a tap on the TextView itself
		// still lands here.
		return true;
	}	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final TextView searchGooglePlay = (TextView) findViewById(R.id.searchGooglePlay);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// finger touches the screen
				searchGooglePlay.setText(Html.fromHtml(getPressedHtml()), BufferType.SPANNABLE);
				break;
			case MotionEvent.ACTION_MOVE:
				// finger moves on the screen
				touchX = event.getX();
				touchY = event.getY();
				// Past any edge, the normal colours return before the finger
				// lifts.
				if (touchX < 0 || touchY < 0 || touchX > getWidth() || touchY > getHeight()) {
					// finger leaves the title
					searchGooglePlay.setText(Html.fromHtml(getNormalHtml()), BufferType.SPANNABLE);
				}
			break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// finger leaves the screen or the gesture is cancelled
				searchGooglePlay.setText(Html.fromHtml(getNormalHtml()), BufferType.SPANNABLE);
			break;
		}
		return super.onTouchEvent(event);
	}
}
