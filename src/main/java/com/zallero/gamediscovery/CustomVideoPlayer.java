/*
 * Plays the video named by the "videoUrl" intent extra in a VideoView with standard media
 * controls. onCreate inflates the layout and hands the URL to playVideo, which attaches
 * completion, error and prepared listeners built with this activity and the URL before starting
 * playback. On failure showPlaybackError assembles a message from the framework error codes, shows
 * it and removes the video view. Pause and resume are reported to AppSingleton.
 */
package com.zallero.gamediscovery;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.zallero.base.R;
import com.zallero.utils.AppSingleton;

public class CustomVideoPlayer extends Activity {
	
	private VideoView videoView = null;
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    }
  
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.layout_custom_video_player);
        
        videoView = (VideoView)findViewById(R.id.id_video_view);
        
        Intent intent = getIntent();
        String url = intent.getStringExtra("videoUrl");
        
        // finish() does not leave onCreate, so playVideo still runs, but it returns at once for a
        // null URL.
        if (url == null)
        	this.finish();
        playVideo(url);
    } 
	
	private void playVideo(String url) {
		// A null or empty URL, or a layout without the VideoView, leaves the player idle with
		// nothing started.
		if (url == null || url.length() <= 0)
			return;
		if (videoView == null)
			return;
		
		MediaController mc = new MediaController(this);
		mc.setAnchorView(videoView);
		videoView.setMediaController(mc);
		
		Log.i("VIDEO", "play url : " + url);
		
		Uri uri = Uri.parse(url);
		// Listeners are registered before setVideoURI starts loading, so its prepared and error
		// callbacks are not missed.
		videoView.setOnCompletionListener(new VideoCompletionListener(this, url));
		videoView.setOnErrorListener(new VideoErrorListener(this, url));
		videoView.setOnPreparedListener(new VideoPreparedListener(this, url));
		videoView.setVideoURI(uri);
		videoView.start();
		
	}
	
	/**
	 * Starts from the generic failure text and appends detail only for a dead server in what and
	 * for IO, malformed, unsupported or timeout in extra; other codes are just logged. Example:
	 * SERVER_DIED with MEDIA_ERROR_IO yields generic, server and IO text joined.
	 */
	final void showPlaybackError(int what, int extra, String videoUrl) {
		Log.i("VIDEO", "error when playing " + videoUrl);
		
		String errMsg = this.getString(R.string.str_play_video_fail);
		
		switch(what) {
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			Log.i("VIDEO", "error : MEDIA_ERROR_UNKNOWN");
			break;
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			errMsg += this.getString(R.string.str_err_server);
			break;
			default:
				Log.i("VIDEO", "error : " + what);
		}
		
		switch(extra) {
		case MediaPlayer.MEDIA_ERROR_IO:
			errMsg += this.getString(R.string.str_err_io);
			break;
		case MediaPlayer.MEDIA_ERROR_MALFORMED:
			errMsg += this.getString(R.string.str_err_malformed);
			break;
		case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
			errMsg += this.getString(R.string.str_err_not_supported);
			break;
		case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
			errMsg += this.getString(R.string.str_err_timeout);
			break;
			default:
				Log.i("VIDEO", "error.extra : " + extra);
		}
		
		TextView errTextView = (TextView)findViewById(R.id.id_play_video_error);
		errTextView.setText(errMsg);
		errTextView.setVisibility(View.VISIBLE);
		
		// The progress bar is hidden, the wait holder carrying the error shown, and the video view
		// removed from layout.
		View loadingProBar = findViewById(R.id.id_play_vidoe_progress_bar);
		loadingProBar.setVisibility(View.INVISIBLE);
		
		findViewById(R.id.id_play_vidoe_wait_holder).setVisibility(View.VISIBLE);
		findViewById(R.id.id_video_view).setVisibility(View.GONE);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AppSingleton.getInstance().onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		AppSingleton.getInstance().onResume(this);
	}
}
