/*
 * Starts sharing an invitation by mail from the friends grid's invite cell. The activity is
 * reached through the adapter's weak reference, so nothing happens once it is gone, and any
 * exception from shareByMail is swallowed.
 */
package com.zallero.gamediscovery.adapters;

import android.view.View;

import com.zallero.gamediscovery.activities.MainActivity;

class InviteClickListener implements View.OnClickListener
{
	FriendsGridAdapter adapter;
    
    InviteClickListener(FriendsGridAdapter gridAdapter)
    {
        adapter = gridAdapter;
    }
    
	@Override
	public void onClick(View v)
	{
        if(adapter.activityRef != null)
        {
            MainActivity mainActivity = adapter.activityRef.get();

            if(mainActivity != null)
            {
                try
                {
                    mainActivity.shareByMail();
                }
                catch(Exception ex)
                {
                }
            }
        }
	}
}
