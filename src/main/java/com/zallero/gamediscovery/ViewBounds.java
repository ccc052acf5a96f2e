package com.zallero.gamediscovery;

/**
 * Mutable float rectangle with left, top, right and bottom edges, stored with a board reference.
 */
class ViewBounds {
	final GameGridView board;
	public float left;
	public float top;
	public float right;
	public float bottom;

	public ViewBounds(GameGridView board, float left, float top, float right, float bottom) {
		this.board = board;

		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
