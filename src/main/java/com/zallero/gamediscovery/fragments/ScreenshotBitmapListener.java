/*
 * Receives one decoded screenshot bitmap and passes it, with its index and URL, to the fragment.
 */
package com.zallero.gamediscovery.fragments;

import android.graphics.Bitmap;
import android.view.View;

class ScreenshotBitmapListener implements com.android.volley.Response.Listener<Bitmap> {
    final AppInfoFragment owner;
    final int index;
    final String url;
    
    ScreenshotBitmapListener(AppInfoFragment aif, int i, String u) {
        owner=aif;
        index=i;
        url=u;
    }

	@Override
	public void onResponse(Bitmap response) {
		// A success clears any visible screenshot error text, so a message from an earlier failed
		// image does not stay on screen.
		if (owner.screenshotErrorView != null) {
			if (owner.screenshotErrorView.getVisibility() != View.GONE) {
				owner.screenshotErrorView.setText("");
				owner.screenshotErrorView.setVisibility(View.GONE);
			}
		}		
		owner.setScreenshot(index, url, response);		
	}	
}
