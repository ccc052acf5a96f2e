/*
 * A profile screen title bar that takes every touch from its children and shows press feedback
 * itself. The back button and title change to the pressed look on down, and return to normal on
 * up, on cancel, or once a move goes outside the bar. After that, the event goes through
 * LinearLayout's own handling.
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

public class UserActivityTitle extends LinearLayout{

    public UserActivityTitle(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        // Intercepting every touch keeps the back button child from handling it, so all press
        // feedback is set below.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // These lookups run on every event and assume the layout contains both ids.
        final Button backBtn = (Button)findViewById(R.id.profile_back_button);
        final TextView title = (TextView)findViewById(R.id.user_activity_title_text_view);

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                backBtn.setBackgroundResource(R.drawable.ic_back_search_pressed);
                title.setTextColor(Color.parseColor("#4da6b3"));
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Moving past any edge clears the highlight.
                if(x < 0 || y < 0 || x > this.getWidth() || y > this.getHeight()){
                    backBtn.setBackgroundResource(R.drawable.ic_back_actionbar);
                    title.setTextColor(Color.WHITE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                backBtn.setBackgroundResource(R.drawable.ic_back_actionbar);
                title.setTextColor(Color.WHITE);
                break;
            default:
                break;
        }

        // View's default handling consumes the event only if this bar is clickable; if not, the
        // move and up events after a down are not delivered to it.
        return super.onTouchEvent(event);
    }
}
