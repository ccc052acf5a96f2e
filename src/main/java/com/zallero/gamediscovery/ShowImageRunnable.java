package com.zallero.gamediscovery;

import android.widget.ImageView;

/**
 * Runnable that makes an image view VISIBLE, the counterpart of HideImageRunnable, which sets it
 * GONE.
 */
class ShowImageRunnable implements Runnable {
	final TagLayout layout;
	final ImageView view;

	ShowImageRunnable(TagLayout layout, ImageView view) {
		this.layout = layout;
		this.view = view;
	}

	@Override
	public void run() {
		view.setVisibility(ImageView.VISIBLE);
	}

}
