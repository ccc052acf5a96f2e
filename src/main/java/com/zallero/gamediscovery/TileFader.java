package com.zallero.gamediscovery;

import android.animation.AnimatorSet;
import android.widget.ImageView;

/**
 * Holds an image view and an animator set together with a board reference; it defines no methods.
 */
class TileFader {
	final GameGridView board;
	AnimatorSet animator;
	ImageView imageView;

	TileFader(GameGridView board, ImageView imageView, AnimatorSet animator) {
		this.board = board;
		this.imageView = imageView;
		this.animator = animator;
	}
}
