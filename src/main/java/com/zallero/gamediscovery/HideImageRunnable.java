package com.zallero.gamediscovery;

import android.widget.ImageView;

/**
 * Runnable that sets an image view to GONE, so it is hidden and takes no layout space.
 */
class HideImageRunnable implements Runnable {
	final TagLayout layout;
	final ImageView view;

	HideImageRunnable(TagLayout layout, ImageView view) {
		this.layout = layout;
		this.view = view;
	}

	@Override
	public void run() {
		view.setVisibility(ImageView.GONE);
	}

}
