/*
 * Shows a video thumbnail that can play a sample video and lets a downward swipe close the
 * app-info page it sits in. Each touch goes first to a GestureDetector driven by VideoTapListener.
 * Events the detector does not consume feed the swipe check, which runs only while the current
 * page's scroll view is at the top. playVideo logs a "vp" event with the map version and video
 * index, then launchVideo starts CustomVideoPlayer with the URL; a failed start logs "vf" with the
 * same fields. The pager used for dismissal is a static field shared by every instance.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.gamediscovery.fragments.AppInfoFragment;
import com.zallero.utils.AppSingleton;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleVideoView extends ImageView {
	private String videoSampleUrl;
	/**
	 * Static, so the latest setViewPager call from any instance decides which pager every instance
	 * reads and dismisses.
	 */
	private static ScrollViewPager viewPager;
	private GestureDetector gestureDetector;
	/**
	 * Reported as "i" in both the "vp" and "vf" events; starts at -1.
	 */
	private int videoIndex = -1;

	float upX, upY, downX, downY;
	private boolean dragging = false;
	private Context context;
	/**
	 * Minimum downward travel in pixels, scaled for screen density, before a swipe counts as a
	 * dismissal.
	 */
	private int touchSlop;

	public SampleVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		initGestureDetector();
		ViewConfiguration vc = ViewConfiguration.get(context);
		touchSlop = vc.getScaledTouchSlop();
	}

	private void initGestureDetector() {
		gestureDetector = new GestureDetector(context, new VideoTapListener(this));
	}

	/**
	 * Does nothing on a null or empty URL. The video plays in CustomVideoPlayer; if it can't be
	 * started, startActivity throws, which is caught here and reported as "vf".
	 */
	private void launchVideo() {
		if (videoSampleUrl == null || videoSampleUrl.length() <= 0) {
			return;
		}
		try {
			Intent intent = new Intent(context, CustomVideoPlayer.class);
			intent.putExtra("videoUrl", videoSampleUrl);
			context.startActivity(intent);
		} catch (Exception e) {
			android.util.Log.e("VIDEO", "fail to show video " + videoSampleUrl);
			reportPlayError();
		}
	}

	/**
	 * Casts the context to MainActivity, so the view must live in that activity or a
	 * ClassCastException escapes. A JSONException only skips the remaining keys; the "vf" event is
	 * still sent.
	 */
	private void reportPlayError() {
		JSONObject reportParam = new JSONObject();
		try {
			reportParam.put("v", ((MainActivity) context).getCurrentMapVersion());
			reportParam.put("i", videoIndex);
		} catch (JSONException e) {
			android.util.Log.e("VIDEO", "fail to send video play event", e);
		}
		AppSingleton.getInstance().onEvent(context, "vf", reportParam);
	}

	/**
	 * The event is logged before launching, so "vp" is recorded even when the URL is empty and
	 * launchVideo returns at once.
	 */
	final void playVideo() {
		JSONObject param = new JSONObject();
		try {
			param.put("v", ((MainActivity) context).getCurrentMapVersion());
			param.put("i", videoIndex);
		} catch (JSONException e) {
			android.util.Log.e("VIDEO", "fail to send video play event", e);
		}
		AppSingleton.getInstance().onEvent(context, "vp", param);
		launchVideo();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only events the GestureDetector does not consume reach the swipe logic, so a gesture it
		// handles is never also treated as a drag.
		if (gestureDetector != null && !gestureDetector.onTouchEvent(event)) {
			if (viewPager != null) {
				AppInfoFragment fragment = viewPager.getCurrentFragment();
				// Swipes count only while the page's scroll view is scrolled to the top; a null
				// fragment or scroll view skips the check.
				if (fragment != null && fragment.getScrollView() != null
						&& fragment.getScrollView().getScrollY() == 0)
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							downX = event.getRawX();
							downY = event.getRawY();
							dragging = true;
							break;
						// A cancel ends the drag the same way a lift does, so a cancelled gesture
						// can still dismiss the page.
						case MotionEvent.ACTION_CANCEL:
						case MotionEvent.ACTION_UP:
							upX = event.getRawX();
							upY = event.getRawY();
							// a mostly vertical downward swipe beyond the touch slop dismisses the page
							float slopeX = (upX == downX) ? 999
									: Math.abs((upY - downY) / (upX - downX));
							if (dragging && slopeX > 1.0f && upY > downY + touchSlop) {
								viewPager.dismissAppInfo();
								dragging = false;
							} else {
								dragging = false;
							}
							break;
					}
			}
		}
		// Returning true for every event keeps the rest of the gesture coming to this view,
		// including the ACTION_UP the swipe check needs.
		return true;
	}

	public void setVideoSampleUrl(String videoSampleUrl) {
		this.videoSampleUrl = videoSampleUrl;
	}

	public void setViewPager(ScrollViewPager viewPager) {
		SampleVideoView.viewPager = viewPager;
	}
}
