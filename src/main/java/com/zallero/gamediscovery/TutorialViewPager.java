/*
 * A ViewPager for the tutorial pages that calls performClick for every touch event and then passes
 * the event on to ViewPager's normal page swiping. On an up or pointer-up event, it reads the
 * touch point against 80% of the width and 85% of the height, and checks whether the current page
 * is the last one.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TutorialViewPager extends ViewPager{
    public TutorialViewPager(Context context){
        super(context);
    }

    public TutorialViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev){
        performClick();
        for(int i = 0; i < ev.getPointerCount(); i++){
            switch(ev.getAction() & MotionEvent.ACTION_MASK){
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    float y = ev.getY();
                    float x = ev.getX();
                    int height = getHeight();
                    int width = getWidth();

                    float startXPercentage = 0.8f;
                    float startYPercentage = 0.85f;

                    // An adapter must be set before any touch arrives, since its page count is
                    // read here.
                    int lastTutorialIndex = getAdapter().getCount() - 1;

                    if(getCurrentItem() == lastTutorialIndex || !(x > width * startXPercentage) || !(y > height * startYPercentage)){
                    }

                    break;

                default:
                    break;


            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick(){
        // Always reports the click as handled, whatever the click listeners did.
        super.performClick();
        return true;
    }
}
