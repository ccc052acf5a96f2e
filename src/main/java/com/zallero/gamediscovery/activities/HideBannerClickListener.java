/*
 * Click handler that hides both the view it was built with and the activity's map tutorial layout,
 * whichever view was clicked.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class HideBannerClickListener implements View.OnClickListener {
    final MainActivity activity;
    final View view;
    
    HideBannerClickListener(MainActivity a, View v) {
        activity=a;
        view=v;
    }
    
	@Override
	public void onClick(View v) {
		view.setVisibility(View.GONE);
		activity.mapTutorialLayout.setVisibility(View.GONE);		
	}
}
