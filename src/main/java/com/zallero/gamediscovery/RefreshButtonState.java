package com.zallero.gamediscovery;

/**
 * Two states telling whether the refresh button is shown or hidden.
 */
enum RefreshButtonState {
	HideRefreshButton, ShowRefreshButton
}
