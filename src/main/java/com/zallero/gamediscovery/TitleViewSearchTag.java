/*
 * A search-tag title bar that intercepts every touch and recolors its own back button and title to
 * show a press. The button and title switch to the pressed look on down, and back to the normal
 * look on up, on cancel, or when a drag leaves the bar. The event is then passed to the default
 * LinearLayout handling.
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

public class TitleViewSearchTag extends LinearLayout{
    public TitleViewSearchTag(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        // Taking every touch here means the back button child never gets the event and its
        // highlight is driven only by the code below.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Both views are looked up on each event, so the inflated layout must contain both ids.
        final Button backBtn = (Button)findViewById(R.id.backTagListActionBar);
        final TextView title = (TextView)findViewById(R.id.appNameOnTagSearchActionbar);


        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                backBtn.setBackgroundResource(R.drawable.ic_back_search_pressed);
                title.setTextColor(Color.parseColor("#4da6b3"));
                break;

            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Dragging past any edge clears the highlight.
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

        // The default handling consumes the event only when this view is clickable; otherwise the
        // move and up events after the down are not delivered here.
        return super.onTouchEvent(event);
    }
}
