package com.zallero.utils;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

/**
 * Sends events to Mixpanel under the token chosen by AppSingleton. The other tracker calls do
 * nothing.
 */
public class MixpanelWrapper implements AnalyticsTracker {

	/**
	 * Runs when the class loads, so AppSingleton.onCreate must already have set the instance.
	 */
	private static final String Token = 
			AppSingleton.getInstance().getToken();
	
	@Override
	public void onPause(Context context) {
		
	}

	@Override
	public void onResume(Context context) {
		
	}

	@Override
	public void onEvent(Context context, String eventName, JSONObject properties) {
		MixpanelAPI 
			mixpanel = MixpanelAPI.getInstance(
				context, Token);
        mixpanel.track(eventName, properties);
	}

	@Override
	public void setDebugOn(boolean debug) {
		
	}

}
