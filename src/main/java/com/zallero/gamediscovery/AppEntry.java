/*
 * Holds one app's grid location and icon bitmap with a board reference; TileRefresher copies out
 * only the location.
 */
package com.zallero.gamediscovery;

import android.graphics.Bitmap;

import com.zallero.net.NetworkVariables.AppLocation;

public class AppEntry {
	final GameGridView board;
	public AppLocation location;
	public Bitmap icon;

	public AppEntry(GameGridView gameGridView, AppLocation location, Bitmap image) {
		this.board = gameGridView;
		this.location = location;
		this.icon = image;
	}

}
