/*
 * Receives a video thumbnail bitmap. It clears any thumbnail error text, stores the bitmap at its
 * index and counts one more load at its position.
 */
package com.zallero.gamediscovery.fragments;

import android.graphics.Bitmap;
import android.view.View;

class VideoThumbnailBitmapListener implements com.android.volley.Response.Listener<Bitmap> {
    final AppInfoFragment owner;
    final int index;
    final int position;
    VideoThumbnailBitmapListener(AppInfoFragment aif,int i, int p) {
        owner=aif;
        index=i;
        position=p;
    }

	@Override
	public void onResponse(Bitmap response) {
		// A successful thumbnail hides an error message left by an earlier failure.
		if (owner.thumbnailErrorView != null) {
			if (owner.thumbnailErrorView.getVisibility() != View.GONE) {
				owner.thumbnailErrorView.setText("");
				owner.thumbnailErrorView.setVisibility(View.GONE);
			}
		}
		owner.setVideoSample(index, response);
		// Counted after the bitmap is stored. The error listener counts as well, so the tally
		// covers both outcomes.
		owner.incrementLoaded(position);
	}	
}
