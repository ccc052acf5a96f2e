package com.zallero.bitmapcache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Recycles its bitmap once it is no longer displayed or cached, so the memory is freed without
 * waiting for garbage collection.
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {

	private int cacheCount;
	private int displayCount;
	private boolean wasDisplayed;

	/**
	 * Recycle bitmap if not used
	 */
	private synchronized void recycleIfUnused() {
		// wasDisplayed keeps a drawable that has never been shown from being recycled. The
		// validity check avoids recycling a null or already recycled bitmap.
		if (cacheCount <= 0 && displayCount <= 0 && wasDisplayed && isBitmapValid()) {
			// this bitmap is not being used to any other cases
			getBitmap().recycle();
			return;
		}
	}

	/**
	 * Check to see if the bitmap is valid
	 */
	private synchronized boolean isBitmapValid() {
		Bitmap bitmap = getBitmap();
		boolean isBitmapValid = bitmap != null && !bitmap.isRecycled();
		return isBitmapValid;
	}

	/**
	 * Indicate whether the drawable is being displayed or not
	 * 
	 * @param isDisplayed
	 */
	public void setDisplayed(boolean isDisplayed) {
		// Every setDisplayed(true) must be matched by one setDisplayed(false), or the count never
		// returns to zero.
		synchronized (this) {
			if (isDisplayed) {
				displayCount++;
				wasDisplayed = true;
			} else {
				displayCount--;
			}
		}
		// Called outside the block; recycleIfUnused takes the same lock itself.
		recycleIfUnused();
	}

	/**
	 * Indicate whether the drawable is being kept in a memory cache or not
	 * 
	 * @param isCached
	 */
	public void setIsCached(boolean isCached) {
		synchronized (this) {
			if (isCached) {
				cacheCount++;
			} else {
				cacheCount--;
			}
		}
		recycleIfUnused();
	}

}
