package com.zallero.gamediscovery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallero.base.R;

public class GemListTitleView extends LinearLayout{	

	public GemListTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Intercepting every event sends the whole gesture, including touches on the back button,
	 * here, so the button and title change look together.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final Button button = (Button) findViewById(R.id.back_button_gem_list_title);
		final TextView title = (TextView) findViewById(R.id.gem_list_title_text_view);
			
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// finger touches the screen
				button.setBackgroundResource(R.drawable.ic_back_search_pressed);
				title.setTextColor(Color.parseColor("#4da6b3"));
				break;
			case MotionEvent.ACTION_MOVE:
				// finger moves on the screen
				float x = event.getX();
				float y = event.getY();
				Log.i("GemListTitle","GemList title x: " + x);
				Log.i("GemListTitle","GemList title y: " + y);
				// Coordinates are relative to this view, so moving past any of its edges
				// restores the normal look while the finger is down.
				if (x < 0 || y < 0 || x > getWidth() || y > getHeight()) {
					Log.i("GemListTitle",".........dfsldkfj");
					// finger leaves the title
					button.setBackgroundResource(R.drawable.ic_back_actionbar);
					title.setTextColor(Color.WHITE);
				}
			break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// finger leaves the screen or the gesture is cancelled
				button.setBackgroundResource(R.drawable.ic_back_actionbar);
				title.setTextColor(Color.WHITE);
			break;
		}
		return super.onTouchEvent(event);
	}

}
