package com.zallero.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.zallero.base.R;
import com.zallero.cache.ItemCache;
import com.zallero.manager.DataSyncManager;
import com.zallero.manager.SessionManager;
import com.zallero.manager.UserExpManager;
import com.zallero.core.network.HttpStack;
import com.zallero.core.setup.AnalyticsInitializer;
import com.zallero.core.setup.PrefStore;
import com.zallero.api.UserRepository;

import org.apache.commons.codec.binary.Hex;
import org.json.JSONObject;

/**
 * Application-wide settings read from string resources in onCreate. Analytics, store and push
 * calls are forwarded to delegates that are loaded by class name on first use.
 */
public class AppSingleton extends Application implements
	AnalyticsTracker, PushInitializer, ContextAction{

	@Override
	public void perform(Context arg0) {
		// If loading fails, storeEnabled turns false and later calls do nothing. An empty class
		// name returns before the flag is cleared, so every later call looks it up again.
		if(storeEnabled) {
			if (storeDelegate != null) {
				storeDelegate.perform(arg0);
			} else {
				initStore2(arg0);
				if (storeDelegate != null) {
					storeDelegate.perform(arg0);
				}
			}
		}
		
	}

	/**
	 * Configuration
	 */
	private boolean analyticsEnabled = true;
	private AnalyticsTracker analyticsDelegate = null;

	private boolean storeEnabled = true;
	private ContextAction storeDelegate = null;

	private boolean pushEnabled = true;
	private PushInitializer pushDelegate = null;
	
	/**
	 * Map version for comparison for update.
	 */
	private int mapVersion = -1;
	
	/**
	 * Regex checker switch.
	 */
	private boolean regexCheckEnabled = false;
	
	/**
	 * Map type.
	 */
	private String mapType = "DGA";
	
	/**
	 * Reserved resource switch.
	 */
	private boolean reservedResourceEnabled = false;
	
	/**
	 * Partial layout loading optimization switch.
	 */
	private boolean partialLayoutOptimization = false;
	
	/**
	 * Enable promotion anchors.
	 */
	private boolean promotionAnchorsEnabled = false;
	
	/**
	 * Fetch video metadata from server.
	 */
	private boolean fetchVideoMetadataFromServer = false;
	
	/**
	 * Enable custom searching
	 */
	private boolean customSearchingEnabled = false;
	
	/**
	 * Map version check switch.
	 */
	private boolean mapVersionCheckEnabled = false;
	
	/**
	 * Enable recommendation section.
	 */
	private boolean recommendationEnabled = false;
	
	/**
	 * Enable not-listed game detail display.
	 */
	private boolean notListedEnabled = false;
	
	/**
	 * Enable rating.
	 */
	private boolean ratingEnabled = false;
	
	/**
	 * Enable user tagging
	 */
	private boolean userTaggingEnabled = false;
	
	/**
	 * Set descriptionScreenshotsFetchSwitches. 
	 */
	private int descriptionScreenshotsFetchSwitches = 3;
	
	/**
	 * Tokens for debuggable and release builds.
	 */
	private String devToken;
	private String podToken;
	
	/**
	 * Key specs.
	 */
	private String decodedKey = null;

	private RequestQueue requestQueue;
	
	DataSyncManager dataStore;
	
	SessionManager dataUploader;
	
	UserExpManager dataRetriever;
	
	private static AppSingleton instance;

	/**
	 * This is null until onCreate runs. Code that reads it from a static initializer must only be
	 * loaded after that.
	 */
	public static synchronized AppSingleton getInstance() {
		return instance;
	}

	private void initAnalytics(Context context) {
		// Loading is skipped once a delegate exists. A missing class, a wrong type or no public
		// no-argument constructor leaves the delegate null and turns analytics off.
		if(analyticsDelegate != null) return;
		try {
			String name = context.getString(R.string.cls_name_analytics);
			if(name == null || name.length() <= 0) {
				return;
			}
			Class<?> cls = getClassLoader().loadClass(name);
			analyticsDelegate = (AnalyticsTracker)cls.newInstance();
		} catch (Exception e) {
			// Leave the delegate unset.
		}
		if(analyticsDelegate == null) {
			analyticsEnabled = false;
		}
	}
	
	private void initStore2(Context context) {
		try {
			String name = context.getString(R.string.cls_name_store);
			if(name == null || name.length() <= 0) {
				return;
			}
			Class<?> cls = getClassLoader().loadClass(name);
			storeDelegate = (ContextAction)cls.newInstance();
		} catch (Exception e) {
			// Leave the delegate unset.
		}
		if(storeDelegate == null) {
			storeEnabled = false;
		}
	}
	
	private void initPushDelegate(Context context) {
		try {
			String name = context.getString(R.string.cls_name_push_message);
			if(name == null || name.length() <= 0) {
				return;
			}
			Class<?> cls = getClassLoader().loadClass(name);
			pushDelegate = (PushInitializer)cls.newInstance();
		} catch (Exception e) {
			// Leave the delegate unset.
		}
		if(pushDelegate == null) {
			pushEnabled = false;
		}
	}
	
    /**
     * Method to add request to the RequestQueue.  The tag is used in 
     * queue for finding or traversing all targeted network connection tasks.
     * @param req the request
     * @param tag tag for finding the request on the task queue; 
     * the default tag is used if it is empty. 
     */
	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// set the default tag if tag is empty
		req.setTag(
				TextUtils.isEmpty(tag) ? "AppSingleton" : (Object) tag);
		getRequestQueue().add(req);
	}

	/**
	 * When you finish using the Request queue, you should not forget to 
	 * cancel all its requests.
	 * @param tag for identifying the requests.
	 */
	public void cancelRequests(Object tag) {
		// A null queue means nothing was ever added, because adding always creates the queue, so
		// there is nothing to cancel.
		if (requestQueue != null && tag != null) {
			requestQueue.cancelAll(tag);
		}
	}

	public DataSyncManager getDataStore() {return this.dataStore;}
	
	public SessionManager getDataUploader() {return this.dataUploader;}
	
	public UserExpManager getDataRetriever() {return this.dataRetriever;}
	
	public RequestQueue getRequestQueue() {
		// The queue is created on first use.
		if (requestQueue == null) {
			// getApplicationContext() is key, it keeps you from leaking the
			// Activity or BroadcastReceiver if someone passes one in.
			requestQueue = Volley.newRequestQueue(
					getApplicationContext(), new HttpStack());
		}

		return requestQueue;
	}
	
	/**
	 * Get map version for comparison or newer map update.
	 * @return Map version
	 */
	public int getMapVersion() { return this.mapVersion; }
	
	/**
	 * Is Regex check enabled.
	 * @return true if Regex check enabled, false otherwise.
	 */
	public final boolean isRegexCheckEnabled() { return this.regexCheckEnabled; }
	
	/**
	 * Get map type.
	 * @return map type.
	 */
	public final String getMapType() { return this.mapType; }
	
	/**
	 * Is reserved resource enabled.
	 * @return
	 */
	public final boolean isReservedResourceEnabled() { 
		return reservedResourceEnabled; 
	}
	
	/**
	 * Is promotion anchors enabled?
	 * @return
	 */
	public final boolean isPromotionAnchorsEnabled() {
		return promotionAnchorsEnabled;
	}
	
	/**
	 * Should fetch video metadata from server?
	 * @return
	 */
	public final boolean isFetchVideoMetadataFromServer() {
		return fetchVideoMetadataFromServer;
	}
	
	/**
	 * Is custom searching enabled?
	 * @return
	 */
	public final boolean isCustomSearchingEnabled() {
		return customSearchingEnabled;
	}
	
	/**
	 * Is recommendation enabled?
	 */
	public final boolean isRecommendationEnabled() {
		return recommendationEnabled;
	}
	
	/**
	 * Is not-listed games' detail display enabled?
	 */
	public final boolean isNotListedEnabled() {
		return notListedEnabled;
	}
	
	/**
	 * Is rating enabled?
	 * @return
	 */
	public final boolean isRatingEnabled() {
		return ratingEnabled;
	}
	
	@Override
	public void initPushMessage(Context context) {
		if(pushEnabled){
			if (pushDelegate != null) {
				pushDelegate.initPushMessage(context);
			} else {
				initPushDelegate(context);
				if (pushDelegate != null) {
					pushDelegate.initPushMessage(context);
				}
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This must come before initAnalytics, because a delegate's static setup may call
		// getInstance(); MixpanelWrapper does.
		instance = this;
		VolleyLog.DEBUG = false;
		// parseInt throws on a non-numeric resource and would abort onCreate. parseBoolean gives
		// false for anything other than "true" in any case.
		mapVersion = Integer.parseInt(getString(R.string.map_version));
		regexCheckEnabled = Boolean.parseBoolean(getString(R.string.ENABLE_REGEX_CHECK));
		mapType = getString(R.string.map_type);
		reservedResourceEnabled = Boolean.parseBoolean(getString(R.string.ENABEL_RESERVED_RESOURCE));
		partialLayoutOptimization = Boolean.parseBoolean(getString(R.string.ENABLE_PARTIAL_LAYOUT_LOADING_OPTIMIZATION));
		promotionAnchorsEnabled = Boolean.parseBoolean(getString(R.string.ENABLE_PROMOTION_ANCHORS));
		fetchVideoMetadataFromServer = Boolean.parseBoolean(getString(R.string.FETCH_VIDEO_METADATA_FROM_SERVER));
		customSearchingEnabled = Boolean.parseBoolean(getString(R.string.ENABLE_CUSTOM_SEARCHING));
		mapVersionCheckEnabled = Boolean.parseBoolean(getString(R.string.ENABLE_MAP_VERSION_CHECK));
		recommendationEnabled = Boolean.parseBoolean(getString(R.string.ENABLE_RECOMMENDATION));
		notListedEnabled = Boolean.parseBoolean(getString(R.string.ENABLE_NOT_LISTED));
		ratingEnabled = Boolean.parseBoolean(getString(R.string.ENABLE_RATING));
		userTaggingEnabled = Boolean.parseBoolean(getString(R.string.ENABLE_USER_TAGGING));
		// This replaces the field default of 3. A non-numeric resource throws here too.
		descriptionScreenshotsFetchSwitches =
				Integer.parseInt(
						getString(R.string.DESCRIPTION_SCREENSHOTS_FETCH_SWITCHES));
		devToken = getString(R.string.mdev);
		podToken = getString(R.string.mpod);
		try {
			// The debuggable flag picks the key resource. Any failure in decoding or in UTF-8
			// conversion leaves decodedKey null.
			boolean isDebuggable = (0 != (getApplicationInfo().flags
					& ApplicationInfo.FLAG_DEBUGGABLE));
			String key = "";
			if (isDebuggable) { // Using debug key for debuggable builds.
				key = getString(R.string.ds);
			} else {
				key = getString(R.string.ps);
			}
			byte[] decodedBytes = Hex.decodeHex(key.toCharArray());
			decodedKey = new String(decodedBytes, "UTF-8");
		} catch (Exception e) {
		}
		initAnalytics(this);
		
		FacebookSdk.sdkInitialize(getApplicationContext());

		AnalyticsInitializer.init(getApplicationContext());
		PrefStore.init(getApplicationContext());
		
	    // dataUploader is built first because dataRetriever and dataStore both take it.
	    dataUploader = new SessionManager(getApplicationContext(), getMapType());
        dataRetriever = new UserExpManager(dataUploader);
        dataStore = new DataSyncManager(dataUploader, dataRetriever, 
        		UserRepository.getInstance(), 
        		ItemCache.getInstance(), 
        		getMapType());
	}

	@Override
	public void onEvent(Context context, String eventName, JSONObject properties) {
		// Same lazy pattern as perform: load on first call, then forward. A failed load turns
		// analytics off.
		if(analyticsEnabled) {
			if(analyticsDelegate != null) {
				analyticsDelegate.onEvent(context, eventName, properties);
			} else {
				initAnalytics(context);
				if(analyticsDelegate != null) {
					analyticsDelegate.onEvent(context, eventName, properties);
				}
			}
		}
	}

	@Override
	public void onPause(Context context) {
		if(analyticsEnabled) {
			if(analyticsDelegate != null) {
				analyticsDelegate.onPause(context);
			} else {
				initAnalytics(context);
				if(analyticsDelegate != null) {
					analyticsDelegate.onPause(context);
				}
			}
		}
	}

	@Override
	public void onResume(Context context) {
		if(analyticsEnabled) {
			if(analyticsDelegate != null) {
				analyticsDelegate.onResume(context);
			} else {
				initAnalytics(context);
				if(analyticsDelegate != null) {
					analyticsDelegate.onResume(context);
				}
			}
		}
	}

	@Override
	public void setDebugOn(boolean onOff) {
		if(analyticsEnabled) {
			if(analyticsDelegate != null) {
				analyticsDelegate.setDebugOn(onOff);
			} else {
				// No context is passed in, so the application context is used for loading.
				initAnalytics(getApplicationContext());
				if(analyticsDelegate != null) {
					analyticsDelegate.setDebugOn(onOff);
				}
			}
		}
	}

	/**
	 * Is user tagging enabled?
	 * @return
	 */
	public final boolean isUserTaggingEnabled() {
		return this.userTaggingEnabled;
	}
	
	public final int getDescriptionScreenshotsFetchSwitches() {
		return this.descriptionScreenshotsFetchSwitches;
	}
	
	/**
	 * Get decoded key.
	 * @return
	 */
	public final String getDecodedKey() { return this.decodedKey; }
	
	/**
	 * Get token, dev or pod.
	 * @return
	 */
	public final String getToken() {
		
		// Auto decide whether the app has debuggable flag on.
		boolean isDebuggable = (0 != (getApplicationInfo().flags 
				& ApplicationInfo.FLAG_DEBUGGABLE));
		
		// The flag is checked on each call, using the same test onCreate uses to pick the key.
		if (isDebuggable) return devToken;
		return podToken;
	}
}
