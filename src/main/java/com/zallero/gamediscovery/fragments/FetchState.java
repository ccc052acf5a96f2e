/*
 * Three stages of a fetch: not started, in progress, done.
 */
package com.zallero.gamediscovery.fragments;

enum FetchState {
	NotStart, Fetching, Fetched
}
