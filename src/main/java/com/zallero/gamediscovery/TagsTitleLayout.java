/*
 * A title bar layout that takes every touch away from its children and gives the press feedback
 * itself. On touch down, the back button switches to its pressed image and the title to a
 * highlight color. Both return to normal on up, on cancel, or when a move leaves the layout's
 * bounds. The event then goes to LinearLayout's default handling.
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

public class TagsTitleLayout extends LinearLayout{
    public TagsTitleLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        // Returning true sends every touch to this layout's onTouchEvent, so children such as the
        // back button never receive it.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Both children are looked up again on every event; the layout must contain both ids, or
        // the calls below fail.
        final Button backBtn = (Button)findViewById(R.id.backBtnAppListHasTag);
        final TextView title = (TextView)findViewById(R.id.tagPageTitle);

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                backBtn.setBackgroundResource(R.drawable.ic_back_search_pressed);
                title.setTextColor(Color.parseColor("#4da6b3"));
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Any edge clears the highlight, because x and y are checked against both the
                // lower and upper bounds.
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

        // The return value comes from View's default handling, which keeps the touch stream only
        // when this layout is clickable; otherwise the move and up events stop arriving here.
        return super.onTouchEvent(event);
    }
}
