/*
 * A tag chip layout whose touches all pass through a GestureDetector built with a TagTapListener.
 * When the layout is clickable, handleClick flips the visibility of the check mark by posting a
 * hide or show runnable to it. It then asks MainActivity to toggle the user tag, using the
 * layout's view tag as the id and the button text as the name. The hosting context must be a
 * MainActivity.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallero.base.R;
import com.zallero.gamediscovery.activities.MainActivity;

public class TagLayout extends LinearLayout {

    private GestureDetector gestureDetector;
    private Context context;

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init(){
        setupGestureDetector();
    }

    private void setupGestureDetector(){
        gestureDetector = new GestureDetector(context, new TagTapListener(this));
    }

    final void handleClick() {
        // A layout that is not clickable ignores the tap entirely: neither the check mark nor the
        // user tag changes.
        if(isClickable()) {
            String tagId = (String) this.getTag();
            ImageView checkImage = (ImageView) findViewById(R.id.checkImage);
            Button tagBtn = (Button) findViewById(R.id.tagButton);
            String tagName = (String) tagBtn.getText();

            // A chip with no check image still toggles the user tag.
            if (checkImage != null) {
                // The current visibility decides the direction: a visible mark is hidden and a
                // hidden one is shown, each posted to run on the view's queue.
                if (checkImage.getVisibility() == View.VISIBLE)
                    checkImage.post(new HideImageRunnable(this, checkImage));
                else {
                    checkImage.post(new ShowImageRunnable(this, checkImage));
                }
            }

            ((MainActivity) context).toggleUserTag(tagId, tagName);
        }

    }

    // Always consumes the event; taps are handled by the gesture listener.
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (gestureDetector != null) {
            if (gestureDetector.onTouchEvent(motionEvent))
                return true;
        }

        return true;
    }
}
