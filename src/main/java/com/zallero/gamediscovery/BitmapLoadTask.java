/*
 * Loads one tile's bitmap off the UI thread and hands it to that tile. The constructor marks the
 * tile as loading. doInBackground decodes the tile through GameGridView, and onPostExecute stores
 * the bitmap, clears the flag and notifies the board. Weak references let the board, tile and
 * context be collected while the task runs. If the board or tile is gone, the result is dropped,
 * and loading is still cleared when the tile survives.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private final WeakReference<GameGridView> boardRef;
	private final WeakReference<Tile> tileRef;
	private final WeakReference<Context> contextRef;
	private final LoadCallback callback;

	public BitmapLoadTask(GameGridView board, Context context, Tile tile, LoadCallback callback) {
		this.contextRef = new WeakReference<Context>(context);
		this.boardRef = new WeakReference<GameGridView>(board);
		this.tileRef = new WeakReference<Tile>(tile);
		this.callback = callback;

		// Set before execution so the tile reads as busy until onBitmapLoaded or an early return
		// clears it.
		tile.loading = true;
	}

	protected Bitmap loadTileBitmap(Void... params) {
		try {
			if (tileRef == null || boardRef == null) return null;

			final Tile tile = tileRef.get();
			final GameGridView board = boardRef.get();
			if (tile == null || board == null) {
				if (tile != null) {
					tile.loading = false;
				}
				return null;
			}

			final String tilePath = GameGridView.getTilePath(tile);
			final Context context = contextRef.get();

			// Load the tile bitmap.
			Bitmap result = GameGridView.decodeTile(context, tilePath, tile.index);

			// For this tile index, convert format to RGB_565.
			if (tile.index == GameGridView.OPAQUE_TILE_INDEX && result.getConfig() == Bitmap.Config.ARGB_8888) {
				Bitmap optimized = GameGridView.convertBitmapConfig(result, Bitmap.Config.RGB_565);
				// The ARGB source is recycled once the converted copy exists, so only one bitmap
				// stays alive.
				result.recycle();
				result = optimized;
			}
			return result;
		} catch (Exception e) {
			// Any decode failure becomes null, which onBitmapLoaded treats as a failed load.
			return null;
		}
	}

	protected void onBitmapLoaded(Bitmap bitmap) {
		if (boardRef != null && tileRef != null && bitmap != null) {
			final GameGridView board = boardRef.get();
			final Tile tile = tileRef.get();
			if (board != null && tile != null) {
				tile.bitmap = bitmap;
				tile.loading = false;
				GameGridView.notifyTileLoaded(board);
			}
		}
		if (bitmap == null && tileRef != null) {
			final Tile tile = tileRef.get();
			if (tile != null) tile.loading = false;
		}
		// Fires whether or not the load succeeded.
		if (callback != null) callback.onLoaded();
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return loadTileBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		onBitmapLoaded(result);
	}
}
