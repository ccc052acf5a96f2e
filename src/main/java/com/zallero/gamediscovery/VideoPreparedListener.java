/*
 * Runs once the media player is prepared. It logs readiness, attaches buffering and seek listeners
 * that log under this video's name, and hides the wait holder view inside the player. A null
 * player gets only a log line.
 */
package com.zallero.gamediscovery;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.zallero.base.R;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final CustomVideoPlayer player;
	final String videoName;
	

	VideoPreparedListener(CustomVideoPlayer player, String videoName) {
		this.player = player;
		this.videoName = videoName;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (mp == null) {
			Log.i("VIDEO", "error loading "+videoName+" media player is null");
		} else {
			Log.i("VIDEO", videoName+" ready for playing");
			
			mp.setOnBufferingUpdateListener(new VideoBufferingListener(this));
			mp.setOnSeekCompleteListener(new VideoSeekListener(this));
			
			player.findViewById(R.id.id_play_vidoe_wait_holder).setVisibility(View.GONE);
		}
		
	}

}
