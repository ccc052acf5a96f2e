package com.zallero.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one header view of a HeaderGridView and takes the grid's whole inner width, so the header
 * spans every column of its row.
 */
class HeaderLayout extends FrameLayout {

	private final HeaderGridView grid;

	HeaderLayout(HeaderGridView grid, Context context) {
		super(context);
		this.grid = grid;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
		if (width > 0) {
			widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
