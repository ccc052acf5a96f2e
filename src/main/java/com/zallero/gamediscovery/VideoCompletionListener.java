package com.zallero.gamediscovery;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Logs a finish message with the video name when the media player reports that playback is
 * complete, and does nothing else.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final CustomVideoPlayer player;
	final String videoName;
	
	VideoCompletionListener(CustomVideoPlayer player, String videoName)  {
		this.player = player;
		this.videoName = videoName;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		Log.i("VIDEO", "finish playing "+videoName);
		
	}

}
