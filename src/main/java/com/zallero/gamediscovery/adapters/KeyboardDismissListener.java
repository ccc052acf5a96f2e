/*
 * Hides the search keyboard when a list row is first touched and turns the release into a click.
 */
package com.zallero.gamediscovery.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zallero.gamediscovery.activities.MainActivity;

class KeyboardDismissListener implements View.OnTouchListener
{
	final BaseRatingAdapter adapter;
	
	KeyboardDismissListener(BaseRatingAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// adapter.viewContext must be a MainActivity; both casts below throw otherwise.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            //Hides keyboard
            EditText searchField = ((MainActivity) adapter.viewContext).getSearchField();

            if(searchField != null)
            {
                ((MainActivity) adapter.viewContext).hideKeyboard(searchField);
            }
        }
        else if(event.getAction() == MotionEvent.ACTION_UP)
        {
            // performClick on release runs the row's click listener and sends its accessibility
            // event.
            v.performClick();                  	
        }
		
		// Returning false leaves the event to the row's own touch handling.
		return false;
	}
}
