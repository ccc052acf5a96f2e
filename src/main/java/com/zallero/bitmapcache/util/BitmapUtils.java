package com.zallero.bitmapcache.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

	/**
	 * A new bitmap turned clockwise by degrees; the source is left as it is.
	 */
	public static Bitmap rotate(Bitmap bitmap, float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static boolean hasJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}
}
