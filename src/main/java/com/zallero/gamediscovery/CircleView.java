/*
 * Draws one circle with the given paint, centered at (size, size) with radius size minus inset, so
 * size 20 and inset 2 give radius 18. The view starts invisible and must be made visible before it
 * shows.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CircleView extends View {

	final GameGridView board;
	private final float inset;
	private final int size;
	private final Paint paint;

	public CircleView(GameGridView board, Context context, float inset, int size, Paint paint) {
		super(context);
		this.board = board;
		this.inset = inset;
		this.paint = paint;
		this.size = size;
		this.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(size, size, size - inset, paint);
	}

}
