/*
 * A gesture listener that starts the sample video through playVideo on each single tap, and
 * returns true to mark the tap as handled.
 */
package com.zallero.gamediscovery;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VideoTapListener extends GestureDetector.SimpleOnGestureListener{
    final SampleVideoView videoView;

    VideoTapListener(SampleVideoView videoView){
        this.videoView = videoView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent){
        videoView.playVideo();
        return true;
    }
}
