package com.zallero.gamediscovery;

import android.media.MediaPlayer;

/**
 * Forwards error codes and the video name to the player's showPlaybackError; returning false lets
 * MediaPlayer also call its completion listener.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final CustomVideoPlayer player;
	final String videoName;
	
	VideoErrorListener(CustomVideoPlayer player, String videoName) {
		this.player = player;
		this.videoName = videoName;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		player.showPlaybackError(what, extra, videoName);
		return false;
	}

}
