package com.zallero.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zallero.gamediscovery.MapDataLoader;
import com.zallero.net.NetworkVariables.MapTileInfo;

import java.io.InputStream;

/**
 * Cuts the icon of one map cell out of the full-resolution (sampling 1) tile files. A cell of
 * tileSize map pixels holds the icon inset by tilePadding on each side. The decoder of the last
 * tile used is kept open, so cells of the same tile are cut without reopening the file.
 */
public class TileGrid {

	private final Context context;
	private final MapDataLoader content;
	private final int tileSize;
	private final int tilePadding;

	private String prefix;
	private String directory = "";
	private boolean fromAssets = true;

	private final Object decoderLock = new Object();
	private BitmapRegionDecoder decoder;
	private int decoderX = -1;
	private int decoderY = -1;

	public TileGrid(Context context, MapDataLoader content, int tileSize, int tilePadding) {
		this.context = context;
		this.content = content;
		this.tileSize = tileSize;
		this.tilePadding = tilePadding;
	}

	/**
	 * Tile file name: prefix "DGA_12_", sampling 2 and tile 0,3 give "DGA_12_2x_0_3.webp".
	 */
	public static String tileFileName(String prefix, int sampling, int x, int y) {
		return prefix + sampling + "x_" + x + "_" + y + ".webp";
	}

	/**
	 * Tiles are read from assets, or from directory (which ends with a separator) otherwise.
	 */
	public void setTileSource(String prefix, boolean fromAssets, String directory) {
		synchronized (decoderLock) {
			this.prefix = prefix;
			this.fromAssets = fromAssets;
			this.directory = directory == null ? "" : directory;
			closeDecoder();
		}
	}

	/**
	 * The cell icon, or null when the map data, the tile source or the tile file is missing.
	 */
	public Bitmap getIcon(int column, int row) {
		MapTileInfo info = content != null ? content.getTileInfo() : null;
		if (info == null || prefix == null || tileSize <= 0)
			return null;
		int layer = -1;
		for (int i = 0; i < info.num_tile_samplings; i++) {
			if (info.tile_samplings[i] == 1)
				layer = i;
		}
		if (layer == -1)
			return null;
		int tilesWide = info.tile_numbers[layer][0];
		int tilesHigh = info.tile_numbers[layer][1];
		int tileWidth = info.tile_size > 0 ? info.tile_size : (info.map_width + tilesWide - 1) / tilesWide;
		int tileHeight = info.tile_size > 0 ? info.tile_size : (info.map_height + tilesHigh - 1) / tilesHigh;
		int size = tileSize - tilePadding * 2;
		if (size <= 0)
			return null;
		Rect cell = new Rect(column * tileSize + tilePadding, row * tileSize + tilePadding,
				column * tileSize + tilePadding + size, row * tileSize + tilePadding + size);
		Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(icon);
		boolean drawn = false;
		// A cell may straddle up to four tiles; each part is cut from its own tile.
		for (int x = cell.left / tileWidth; x <= (cell.right - 1) / tileWidth && x < tilesWide; x++) {
			for (int y = cell.top / tileHeight; y <= (cell.bottom - 1) / tileHeight && y < tilesHigh; y++) {
				Rect tileRect = new Rect(x * tileWidth, y * tileHeight, (x + 1) * tileWidth, (y + 1) * tileHeight);
				Rect part = new Rect(cell);
				if (!part.intersect(tileRect))
					continue;
				Bitmap piece = decodePart(x, y, new Rect(part.left - tileRect.left, part.top - tileRect.top,
						part.right - tileRect.left, part.bottom - tileRect.top));
				if (piece != null) {
					canvas.drawBitmap(piece, part.left - cell.left, part.top - cell.top, null);
					piece.recycle();
					drawn = true;
				}
			}
		}
		if (!drawn) {
			icon.recycle();
			return null;
		}
		return icon;
	}

	private Bitmap decodePart(int x, int y, Rect region) {
		synchronized (decoderLock) {
			try {
				if (decoder == null || decoderX != x || decoderY != y) {
					closeDecoder();
					String name = tileFileName(prefix, 1, x, y);
					if (fromAssets) {
						InputStream in = context.getAssets().open(name, android.content.res.AssetManager.ACCESS_RANDOM);
						decoder = BitmapRegionDecoder.newInstance(in, false);
						in.close();
					} else {
						decoder = BitmapRegionDecoder.newInstance(directory + name, false);
					}
					decoderX = x;
					decoderY = y;
				}
				region.intersect(0, 0, decoder.getWidth(), decoder.getHeight());
				if (region.isEmpty())
					return null;
				return decoder.decodeRegion(region, null);
			} catch (Exception e) {
				e.printStackTrace();
				closeDecoder();
				return null;
			}
		}
	}

	private void closeDecoder() {
		if (decoder != null)
			decoder.recycle();
		decoder = null;
		decoderX = -1;
		decoderY = -1;
	}
}
