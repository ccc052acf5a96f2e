/*
 * Same pressed-look title bar as the gem list one: it intercepts every touch from its children,
 * tints the back button and title text on down, and restores them on up, cancel, or when a move
 * leaves the view bounds. Each event then continues to LinearLayout's own handling. Children are
 * found by the friends recommendation title ids.
 */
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

public class FriendsRecommendationTitleView extends LinearLayout {

	public FriendsRecommendationTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		// Returning true always routes every gesture here, so the button and text never handle
		// touches.
		return true;
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Found again on every event; missing ids in the layout would leave these null.
		Button btnBack = (Button)findViewById(R.id.back_button_friends_recommendation_title);
		TextView titleText = (TextView)findViewById(R.id.friends_recommendation_title_text_view);
		
		// Unmasked action: secondary pointer events fall through without changing the look.
		switch (motionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			btnBack.setBackgroundResource(R.drawable.ic_back_search_pressed);
			titleText.setTextColor(Color.parseColor("#4da6b3"));
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			btnBack.setBackgroundResource(R.drawable.ic_back_actionbar);
			titleText.setTextColor(Color.WHITE);
			break;
			
		case MotionEvent.ACTION_MOVE:
			float x = motionEvent.getX();
		    float y = motionEvent.getY();
		    Log.i("GemListTitle", "GemList title x: " + x);
		    Log.i("GemListTitle", "GemList title y: " + y);
		    
		    // A finger past any edge resets the pressed look.
		    if(x < 0 || y < 0 || x > getWidth() || y > getHeight()) {
		    	Log.i("GemListTitle", ".........dfsldkfj");
		    	btnBack.setBackgroundResource(R.drawable.ic_back_actionbar);
				titleText.setTextColor(Color.WHITE);
		    }
		    break;
			
		}
		
		return super.onTouchEvent(motionEvent);
	}
	
}
