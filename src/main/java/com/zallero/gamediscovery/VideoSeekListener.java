package com.zallero.gamediscovery;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Logs the prepared listener's video name each time a seek completes; VideoPreparedListener
 * registers it after preparation.
 */
class VideoSeekListener implements MediaPlayer.OnSeekCompleteListener {
	final VideoPreparedListener preparedListener;
	
	VideoSeekListener(VideoPreparedListener preparedListener) {
		this.preparedListener = preparedListener;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		Log.i("VIDEO", "seek is done with buffering "+preparedListener.videoName);
		
	}

}
