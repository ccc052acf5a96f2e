/*
 * Animation listener for the image detail screen. While the animation runs, every share-target
 * fragment is disabled. When it ends, the top bar is set to GONE and the fragments are enabled
 * again.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.view.animation.Animation;

import com.zallero.gamediscovery.fragments.ImageDetailFragment;

class ImageDetailAnimationListener implements Animation.AnimationListener {

	final ImageDetailActivity activity;
	
	ImageDetailAnimationListener(ImageDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		// Null slots in shareTargets are skipped, here and at the end of the animation.
		for (ImageDetailFragment fragment : activity.shareTargets) {
			if (fragment != null) {
				fragment.setEnabledState(false);
			}
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.topBar.setVisibility(View.GONE);
		
		for (ImageDetailFragment fragment : activity.shareTargets) {
			if (fragment != null) {
				fragment.setEnabledState(true);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// Do nothing
	}

}
