/*
 * On a video thumbnail failure, hides the video loading indicator, shows the thumbnail error text
 * and still counts the item as loaded.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;

import com.zallero.base.R;

class VideoThumbnailErrorListener implements com.android.volley.Response.ErrorListener {
    final AppInfoFragment owner;
    final int index;
    
    VideoThumbnailErrorListener(AppInfoFragment aif,int i) {
        owner=aif;
        index=i;
    }

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		owner.hideVideoLoading();
		if (owner.thumbnailErrorView != null) {
			owner.thumbnailErrorView.setText(R.string.str_video_thumbnail_load_error);
			owner.thumbnailErrorView.setVisibility(View.VISIBLE);
		}	
		// Counting failures too lets the loaded tally keep advancing even when some thumbnails
		// fail.
		owner.incrementLoaded(index);
	}	
}
