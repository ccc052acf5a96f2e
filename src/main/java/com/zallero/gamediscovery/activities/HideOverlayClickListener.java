/*
 * Click handler that sets its stored view and the activity's map tutorial layout to GONE,
 * regardless of which view received the click.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class HideOverlayClickListener implements View.OnClickListener {
    final MainActivity activity;
    final View view;
    
    HideOverlayClickListener(MainActivity a, View v) {
        activity=a;
        view=v;
    }
    
	@Override
	public void onClick(View v) {
		view.setVisibility(View.GONE);
		activity.mapTutorialLayout.setVisibility(View.GONE);		
	}
}
