/*
 * Title bar for game details that keeps all touches from its children and shows a pressed state on
 * them: down switches the down-arrow button to its pressed background and tints the title, while
 * up, cancel, or a move outside the bounds restores both. Events then continue to LinearLayout
 * handling.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallero.base.R;

public class GameDetailTitleView extends LinearLayout {

	public GameDetailTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		// Every gesture is taken from children, so the arrow button never gets its own touches.
		return true;
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Looked up by id on each event; a layout without downBtn or gameDetailTitle would make
		// these null.
		Button btnBack = (Button)findViewById(R.id.downBtn);
		TextView titleText = (TextView)findViewById(R.id.gameDetailTitle);
		
		switch (motionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			btnBack.setBackgroundResource(R.drawable.ic_down_arrow_actionbar_pressed);
			titleText.setTextColor(Color.parseColor("#832834"));
			break;
			
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				btnBack.setBackgroundResource(R.drawable.ic_down_arrow_actionbar);
				titleText.setTextColor(Color.WHITE);
				break;
				
				case MotionEvent.ACTION_MOVE:
					float x = motionEvent.getX();
				    float y = motionEvent.getY();
				    
				    // A finger past any edge resets the pressed look.
				    if(x < 0 || y < 0 || x > getWidth() || y > getHeight()) {
				    	btnBack.setBackgroundResource(R.drawable.ic_down_arrow_actionbar);
						titleText.setTextColor(Color.WHITE);
				    }
				    break;
			
		}
		
		return super.onTouchEvent(motionEvent);
	}
	
}
