/*
 * On a screenshot load failure, hides the progress indicator and shows an error message, but only
 * while no screenshots have loaded.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;

import com.zallero.base.R;

class ScreenshotErrorListener implements com.android.volley.Response.ErrorListener {
    final AppInfoFragment owner;
    
    ScreenshotErrorListener(AppInfoFragment aif) {
        owner=aif;
    }
    
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		owner.hideScreenshotProgress();
		// Once screenshotsLoaded is true, a later failure leaves the loaded images shown without
		// an error message.
		if (!owner.screenshotsLoaded && owner.screenshotErrorView != null) {
			owner.screenshotErrorView.setText(R.string.str_screenshot_load_error);
			owner.screenshotErrorView.setVisibility(View.VISIBLE);
		}	
	}	
}
