/*
 * Opens an image for region decoding off the UI thread and passes the decoder, its size and its
 * rotation to the board. doInBackground builds a BitmapRegionDecoder from an asset stream or a
 * file path. For files it also reads the EXIF orientation and maps it to 0, 90, 180 or 270
 * degrees. The result is packed as {width, height, rotation}. onPostExecute passes it to
 * GameGridView.setRegionDecoder only if the board still exists and decoding succeeded.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapRegionDecoder;
import android.media.ExifInterface;
import android.os.AsyncTask;

import java.io.InputStream;
import java.lang.ref.WeakReference;

class RegionDecodeTask extends AsyncTask<Void, Void, int[]> {
	private final WeakReference<GameGridView> boardRef;
	private final WeakReference<Context> contextRef;
	private final String path;
	private final boolean fromAssets;
	private BitmapRegionDecoder decoder;

	public RegionDecodeTask(GameGridView board, Context context, String path, boolean fromAssets) {
		this.boardRef = new WeakReference<GameGridView>(board);
		this.contextRef = new WeakReference<Context>(context);
		this.path = path;
		this.fromAssets = fromAssets;
	}

	protected void applyDecodeResult(int[] result) {
		if (boardRef == null || decoder == null) return;
		final GameGridView board = boardRef.get();
		if (board == null || decoder == null) return;

		// Expects exactly three values in the order width, height, rotation, as built by
		// decodeRegion.
		if (result == null || result.length != 3) return;

		GameGridView.setRegionDecoder(board, decoder, result[0], result[1], result[2]);
	}

	protected int[] decodeRegion(Void... params) {
		try {
			if (boardRef == null || contextRef == null) return null;

			final Context context = contextRef.get();
			if (context == null) return null;

			// Asset images keep rotation 0, because EXIF is read only from file paths.
			int rotation = 0; 

			if (fromAssets) {
				AssetManager assetManager = context.getAssets();
				InputStream inputStream = assetManager.open(path, AssetManager.ACCESS_RANDOM);
				try {
					decoder = BitmapRegionDecoder.newInstance(inputStream, true);
				} finally {
					inputStream.close();
				}
			} else {
				decoder = BitmapRegionDecoder.newInstance(path, true);

				// A failed EXIF read is swallowed, so the image still decodes with rotation 0.
				try {
					final ExifInterface exif = new ExifInterface(path);
					final int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
					// Mirrored or transposed orientations match no case and leave rotation at 0;
					// ROTATE_90, for example, yields 90.
					switch (exifRotation) {
					case ExifInterface.ORIENTATION_UNDEFINED:
					case ExifInterface.ORIENTATION_NORMAL:
						rotation = 0;
						break;
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotation = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						rotation = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						rotation = 270;
						break;
					}
				} catch (Exception e) {}
			}

			return new int[] {decoder.getWidth(), decoder.getHeight(), rotation};
		} catch (Exception e) {
			// Any open or decode failure yields null, and applyDecodeResult then leaves the board
			// untouched.
			return null;
		}
	}

	@Override
	protected int[] doInBackground(Void... params) {
		return decodeRegion(params);
	}

	@Override
	protected void onPostExecute(int[] result) {
		applyDecodeResult(result);
	}
}
