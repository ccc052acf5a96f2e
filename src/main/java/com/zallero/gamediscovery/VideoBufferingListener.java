package com.zallero.gamediscovery;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Logs the prepared listener's video name on each buffering progress update; VideoPreparedListener
 * attaches it once the player is prepared.
 */
class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoPreparedListener preparedListener;
	
	VideoBufferingListener(VideoPreparedListener preparedListener) {
		this.preparedListener = preparedListener;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		Log.i("VIDEO", "buffering "+preparedListener.videoName);
	}

}
