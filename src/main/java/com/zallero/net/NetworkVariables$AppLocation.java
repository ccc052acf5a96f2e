package com.zallero.net;

public class NetworkVariables$AppLocation {
	/**
	 * Both start at -1 until a grid cell is assigned.
	 */
	public int row = -1;
	public int col = -1;
}
