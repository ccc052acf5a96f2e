/*
 * Mutable state for one grid tile: bitmap, bounds, load flags, index and slot. BitmapLoadTask
 * fills bitmap and loading; TileRefresher matches tiles by bounds and id.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Tile {
	Bitmap bitmap;
	Rect bounds;
	boolean loaded;
	boolean loading;
	int index;
	int slotX;
	int slotY;
	boolean pinned;
	int id;

	public Rect getBounds() {
		return bounds;
	}

	public int getId() {
		return id;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public boolean isLoading() {
		return loading;
	}

	public int getIndex() {
		return index;
	}

}
