package com.zallero.gamediscovery.fragments;

import android.view.View;

import com.zallero.base.R;

class ScreenshotErrorListener implements com.a.a.w {
    final AppInfoFragment owner;
    
    ScreenshotErrorListener(AppInfoFragment aif) {
        owner=aif;
    }
    
	@Override
	public void a(com.a.a.ac error) {
		owner.hideScreenshotProgress();
		// Progress always hides. The error text shows only if no screenshot has loaded yet.
		if (!owner.screenshotsLoaded && owner.screenshotErrorView != null) {
			owner.screenshotErrorView.setText(R.string.str_screenshot_load_error);
			owner.screenshotErrorView.setVisibility(View.VISIBLE);
		}	
	}	
}
