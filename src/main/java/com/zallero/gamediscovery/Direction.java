/*
 * Enumerates the four directions L, R, U and D.
 */
package com.zallero.gamediscovery;

public enum Direction {
	L, R, U, D
}
