package com.zallero.utils;

/**
 * Alpha of a film-strip item by its distance in items from the centre item: the centre item (0)
 * is opaque and each further item is fainter, down to a floor that keeps far items visible.
 */
public class AlphaCurve {

	private static final float STEP = 0.25f;
	private static final float MIN_ALPHA = 0.2f;

	public static float alphaForDistance(int distance) {
		return Math.max(MIN_ALPHA, 1f - STEP * Math.abs(distance));
	}

	/**
	 * Draws icon into the w x h box at (x, y) of base; an immutable base is copied first. Returns
	 * the drawn bitmap, or null when drawing fails.
	 */
	public static android.graphics.Bitmap overlay(android.graphics.Bitmap base, android.graphics.Bitmap icon,
			int x, int y, int w, int h) {
		try {
			android.graphics.Bitmap result = base.isMutable() ? base : base.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
			android.graphics.Canvas canvas = new android.graphics.Canvas(result);
			canvas.drawBitmap(icon, null, new android.graphics.Rect(x, y, x + w, y + h),
					new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
