/*
 * Background job that gathers the nine icon bitmaps of one 3x3 page and pushes them to the
 * activity. buildTiles maps each app's cell to the id of the first layer-1 tile whose bounds
 * overlap it. It then fetches icons one id group at a time, starting with the center's group,
 * until all are done or the page changes. run stores the list on the board and swaps in the center
 * image. It then posts a TileUiUpdater to the UI thread and sends the other eight bitmaps to
 * setPageBitmap while the page stays current.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.net.NetworkVariables.AppLocation;

import java.util.ArrayList;

public class TileRefresher implements Runnable {
	int pageX, pageY;
	private ArrayList<AppLocation> apps;
	private Bitmap centerImage;
	final GameGridView board;

	public TileRefresher(GameGridView gameGridView, int pageX, int pageY, ArrayList<AppEntry> apps, Bitmap centerImage) {
		this.board = gameGridView;
		this.pageX = pageX;
		this.pageY = pageY;
		this.centerImage = centerImage;
		this.apps = new ArrayList<AppLocation>();
		for (AppEntry app : apps)
			this.apps.add(app.location);
	}

	private ArrayList<Bitmap> buildTiles() {
		synchronized(board.loadLock) {
			// Counted before the size check, so every exit decrements it; only the path that
			// completes checks for zero and fires readyCallback.
			board.pendingLoads++;
		}
		// The layout assumes a full 3x3 page; any other count aborts with null.
		if (apps.size() != 9) {
			synchronized(board.loadLock) {
				board.pendingLoads--;
			}
			return null;
		}
		int centerId = -1;
		ArrayList<Bitmap> newTiles;
		ArrayList<Boolean> foundTiles = new ArrayList<Boolean>();
		newTiles = new ArrayList<Bitmap>();
		for (int i = 0; i < apps.size(); i++) {
			foundTiles.add(false);
			newTiles.add(null);
		}
		ArrayList<Integer> foundTileIds = new ArrayList<Integer>();
		for (int i = 0; i < apps.size(); i++) {
			int row = apps.get(i).row;
			int col = apps.get(i).col;
			// Cell rectangle inset by tilePadding on each side; tileSize 100, padding 5, row 1,
			// col 2 gives (205,105)-(295,195).
			Rect bounds = new Rect(GameGridView.tileSize * col + GameGridView.tilePadding, GameGridView.tileSize * row + GameGridView.tilePadding, GameGridView.tileSize * (col + 1) - GameGridView.tilePadding,
					GameGridView.tileSize * (row + 1) - GameGridView.tilePadding);
			for (Tile tile : board.tileLayers.get(1))
				if (Rect.intersects(tile.getBounds(), bounds)) {
					foundTileIds.add(tile.getId());
					break;
				}
		}
		// Slot 4 is the center, marked done up front because run replaces it with centerImage; its
		// tile id picks the first group.
		foundTiles.set(4, true);
		centerId = foundTileIds.get(4);
		// Load the cells group by group, starting with the group of the center cell.
		while (pageX == board.currentPageX && pageY == board.currentPageY) {
			// Finds the first unfetched slot in the current id group; when none is left, the group
			// switches.
			int nextTileIndex = -1;
			for (int i = 0; i < foundTileIds.size(); i++)
				if (!foundTiles.get(i) && foundTileIds.get(i) == centerId) {
					nextTileIndex = i;
					break;
				}
			if (nextTileIndex != -1) {
				int row = apps.get(nextTileIndex).row;
				int col = apps.get(nextTileIndex).col;
				foundTiles.set(nextTileIndex, true);
				newTiles.set(nextTileIndex, board.getAppIcon(col, row));
			} else {
				centerId = -1;
				// Picks the id of the last unfetched slot; -1 survives only once every slot is
				// fetched.
				for (int i = 0; i < foundTiles.size(); i++)
					if (!foundTiles.get(i))
						centerId = foundTileIds.get(i);
				if (centerId == -1) {
					synchronized(board.loadLock) {
						board.pendingLoads--;
						if (board.pendingLoads == 0)
							board.readyCallback.onDone();
					}
					return newTiles;
				}
			}
		}
		// Reached when the page changed mid-load: the count is released, no ready callback fires,
		// and null discards the partial icons.
		synchronized(board.loadLock) {
			board.pendingLoads--;
		}
		return null;
	}

	@Override
	public void run() {
		// Clears the previous page's list before it is replaced.
		if (board.tileBitmaps != null)
			board.tileBitmaps.clear();
		board.tileBitmaps = buildTiles();
		if (board.tileBitmaps != null) {
			// The center slot shows the supplied image instead of a fetched icon.
			board.tileBitmaps.set(4, this.centerImage);
			((MainActivity) GameGridView.activityContext).runOnUiThread(new TileUiUpdater(this));
			for (int i = 0; i < 9; i++) {
				// The page is checked again on each step so a page change stops stale bitmaps from
				// being pushed.
				if (pageX != board.currentPageX || pageY != board.currentPageY || board.tileBitmaps == null || board.tileBitmaps.isEmpty())
					break;
				if (i != 4)
					((MainActivity) GameGridView.activityContext).setPageBitmap(i, board.tileBitmaps.get(i));
			}
		}
	}
}
