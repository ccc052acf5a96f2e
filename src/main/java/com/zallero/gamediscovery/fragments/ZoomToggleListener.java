/*
 * Click handler that flips zoom through the fragment's zoom listener, zooming out when zoomed and
 * in otherwise. The fragment's zoomListener must be set first.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;

class ZoomToggleListener implements View.OnClickListener {
    final ImageDetailFragment fragment;
    
    ZoomToggleListener(ImageDetailFragment idf) {
        fragment=idf;
    }
    
	@Override
	public void onClick(View v) {
		if(fragment.zoomListener.isZoomed()) {
        	fragment.zoomListener.zoomOut();
        } else {
        	fragment.zoomListener.zoomIn();
        }		
	}	
}
