/*
 * Shows one app's detail page inside a pager. The constructor copies page arguments into fields
 * (some of them static and shared by every instance) and picks screenshot and video limits by heap
 * class. onCreateView inflates one of two layouts depending on hasVideoList, and onViewCreated
 * calls bindViews, which fills the header views and tags and starts loading. With a video list,
 * fetchVideos parses or requests video metadata, parseVideoList queues thumbnail requests, and
 * incrementLoaded calls fetchData once enough thumbnails are counted; without one, bindViews calls
 * fetchData directly, but only when preloaded. Every request goes into the AppSingleton queue
 * under a per-instance random tag, so onDestroy can cancel them before it recycles the screenshot
 * and video bitmaps.
 */
package com.zallero.gamediscovery.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallero.base.R;
import com.zallero.gamediscovery.ActivityResultListener;
import com.zallero.gamediscovery.AppInfoScrollView;
import com.zallero.gamediscovery.SampleVideoView;
import com.zallero.gamediscovery.ScreenshotView;
import com.zallero.gamediscovery.ScrollViewPager;
import com.zallero.gamediscovery.TagLayoutInAppInfo;
import com.zallero.gamediscovery.ViewportListener;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.gamediscovery.activities.TagsDiskState;
import com.zallero.gamediscovery.adapters.PageArguments;
import com.zallero.net.AppPageParser;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.JsonObjectArrayRequest;
import com.zallero.utils.RoundedBitmapDrawable;
import com.zallero.utils.SerializableSparseArray;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class AppInfoFragment extends Fragment implements ViewportListener
{
	/**
	 * Package identifier of the app. It is used in the store URLs, the video request body, the tag
	 * lookup and as the tag on each tag button.
	 */
	String appId = "";
	String appName = "";
	private String category = "";
	private String price = "";
    private Bitmap appIcon;
	private int ratingCount;
	private float rating;
	
	/**
	 * Package-private text that showDescription and setDescriptionLines put into descriptionView
	 * as it stands; this class only gives it the empty default.
	 */
	String description = "";

	/**
	 * Serves as the id in fetchDownloadPage's detail URL, and openStore substitutes it into the
	 * web store URL for the ALI fallback and the BDU region.
	 */
	String downloadUrl = "";
	/**
	 * Static, so every instance shares it. Each constructor overwrites it to 3, 5 or 8 by heap
	 * class, so the most recently constructed fragment decides how many screenshot views all pages
	 * fill, hide and recycle.
	 */
	private static int maxScreenshots = 8;//number of screenshots to load
	static AppPageParser netHelper;
	
    /**
     * The constructor copies these from arguments.activityState and arguments.mode.
     * sizeScreenshotView reads both when it derives the screenshot height for a page without a
     * video list.
     */
    private static int screenWidth;
    private static int headerHeight;
    private static Drawable ratingIcon;
    private static ArrayList<Drawable> heartDrawables;
    /**
     * Lookup table of typefaces by key, for example "roboto_light" and "top_container_font_price",
     * read by bindViews and applyTypefaces.
     */
    private static android.support.v4.util.SimpleArrayMap<String, Typeface> typefaceCache;
    
    /**
     * Static and shared across pages. The last constructor that received arguments sets viewPager,
     * and appContext is assumed to be a MainActivity wherever it is cast.
     */
    static ScrollViewPager viewPager;
    static Context appContext;
    
    private ActivityResultListener activityResultListener;
    private static final String TAG = "AppInfoSlidePageFragm..";
    
    private ProgressBar taggingProgressBar;
    private View poweredByView;
    
    private TextView categoryView;
    private TextView ratingCountView;
    private TextView loadingView;
    private TextView priceView;
    private TextView titleView;
    private TextView placeHolderView;
    /**
     * Each tag is a fixed prefix plus 20 random alphanumeric characters, set in the constructor.
     * This keeps requests distinct per page, so cancelRequests drops only this page's requests;
     * with the no-argument constructor the tags stay null.
     */
    private String sampleRequestTag;
    private String appPageRequestTag;
    private String imageRequestTag;
    private String videoRequestTag;
    
    private View dividerView;
    
    /**
     * -1 means not yet computed. The first call to sizeScreenshotView fixes the value, and every
     * later screenshot on this page reuses it, so all screenshots share one height.
     */
    private int screenshotHeightPx = -1;
    /**
     * Set by the constructor; when true, bindViews requests the page data right away instead of
     * waiting for video thumbnails.
     */
    private boolean preloaded = false;
    /**
     * Makes fetchData a one-shot per instance; it is set before the switch, so even an unknown
     * source counts as requested.
     */
    boolean sourceRequested = false;
    boolean screenshotsLoaded = false;
    private boolean descriptionExpanded = false;

    /**
     * Gates setActivityResultListener, clearActivityResultListener, onActivityResult and the
     * refreshDetail call in setScreenshot; this class only ever holds it at false.
     */
    private boolean listenersEnabled = false;

    ViewGroup rootView;
    
    AppInfoScrollView appInfoScrollView;
    
    /**
     * Guarded by urlsLock. buildScreenshotUrls replaces the array, storeScreenshotUrl writes
     * single slots, and getScreenshotUrls hands out a copy.
     */
    private String[] screenshotUrls = null;
    private Object urlsLock = new Object();
    
    TextView screenshotErrorView;
    TextView thumbnailErrorView;
    TextView descriptionView;
    TextView learnMoreView;
    
    /**
     * Taken from arguments.rating. Entries 0 and 1 are combined with MainActivity's max row into
     * the flat index that is logged and passed to listeners.
     */
    private int[] locationParams;
    private int position;

    /**
     * Guards videoSamples: parseVideoList clears and fills it, and setVideoSample reads from it by
     * position.
     */
    private  Object videoLock = new Object();
    private ArrayList<DisplayInfo> videoSamples = new ArrayList<DisplayInfo>();
    private JSONArray appTagsJson = new JSONArray();

    /**
     * Video metadata from the page arguments; fetchVideos parses it directly when metadata is not
     * fetched from the server.
     */
    JSONArray videoUrlsJson = new JSONArray();
    
	/**
	 * fetchVideos refuses to start while this is Fetching or Fetched, sets it to Fetching, and
	 * resets it to NotStart only when the request body cannot be built.
	 */
	private FetchState fetchState = FetchState.NotStart;
	
	
	private boolean hasVideoList = false;
	
	private View videoPartView = null;
	/**
	 * Fixed count of video container views, probed by id suffixes 1 to 5. maxVisibleVideos is the
	 * heap-dependent count that actually gets thumbnails.
	 */
	private final int maxVideos = 5;
	private int maxVisibleVideos = 5;
	/**
	 * Derived in the constructor from screenWidth. For example, a screenWidth of 1080 gives a
	 * height of (int)(1080*0.2667) = 288 and a width of (int)(288*1.6912) = 487; thumbnails are
	 * cropped to this size.
	 */
	private int screenshotWidth = 0;
	private int screenshotHeight = 0;
	
	private View taggingLayout = null;
	
	ArrayList<String> tags = new ArrayList<String>();
	private boolean hasTags = false;
	
	/**
	 * Fraction of the display height that caps the screenshot height in sizeScreenshotView. For
	 * example, 0.4 of 1920 is 768.
	 */
	private float heightRatio = 0.4f;
	/**
	 * Counted by incrementLoaded and never reset, so the start of data loading depends on this
	 * count hitting one of its trigger values exactly.
	 */
	private int fetchedCount = 0;
	
	private final AppSingleton appSingleton = AppSingleton.getInstance();
	/**
	 * These final fields read the AppSingleton settings once, when the instance is created, so
	 * later changes to those settings do not reach an existing page.
	 */
	private final boolean taggingEnabled = appSingleton.isUserTaggingEnabled();
	private final int storeSource = appSingleton.getDescriptionScreenshotsFetchSwitches();
	private final String regionCode = appSingleton.getMapType();
	private final boolean isAli = regionCode.equals("ALI");
	private final boolean isBaidu = regionCode.equals("BDU");
	
	final boolean videoEnabled = appSingleton.isReservedResourceEnabled();
	private LayoutInflater inflater = null;
	
	/**
	 * getVideoSampleView appends index+1 to this and resolves the result as an id name, giving the
	 * containers _1 to _5.
	 */
	private String videoContainerIdPrefix = "id_appinfo_video_sample_container_";
	
	
	public void onPageSelected()
	{
		
	}

	
	public void fetchVideos()
	{
		// Prevents both a second request while one is in flight and a re-fetch after success.
		if(fetchState == FetchState.Fetched || fetchState == FetchState.Fetching)
		{
			return;
		}
		
		fetchState = FetchState.Fetching;
		
		// When the server is not the metadata source, the JSON array from the page arguments is
		// used at once and no request is made.
		if(!appSingleton.isFetchVideoMetadataFromServer())
		{
			parseVideoList(videoUrlsJson);
			return;
		}
		
		JSONObject jsonObject = buildVideoRequestBody();
		// A body that cannot be built resets the state, so a later call may try again.
		if(jsonObject == null)
		{
			fetchState = FetchState.NotStart;
			return;
		}
		
		// 1 = POST
		JsonObjectArrayRequest request = new JsonObjectArrayRequest(1, 
				AppSingleton.getInstance().getDecodedKey() + "/video", 
				jsonObject, new ArrayResponseListener(this), 
				new DefaultFallbackListener(this));
		// Queued under the page request tag, so cancelRequests drops it together with the page
		// fetch.
		AppSingleton.getInstance().addToRequestQueue(request, appPageRequestTag);
	}
	
	public void fetchData()
	{
		if(sourceRequested)
		{
			return;
		}
		
		// Set before dispatch: source 1 fetches JSON keyed by downloadUrl, 2 JSON keyed by appId,
		// 3 a string page, 4 the HTML store page; any other value only logs.
		sourceRequested = true;
		
		switch(storeSource)
		{
			case 1:
				fetchDownloadPage();
				break;
			case 2:
				fetchAppInfoJson();
				break;
			case 3:
				fetchBaiduPage();
				break;
			case 4:
				fetchAppDetailsApi();
				break;
			default:
				Log.e("Error","Unknown source");
				break;
		}
	}
	
	public void cancelRequests()
	{
		// Cancels all four tag groups, covering page, screenshot, video thumbnail and sample
		// requests.
		AppSingleton appSingleton = AppSingleton.getInstance();
		
		if(appSingleton == null)
		{
			return;
		}
		
		appSingleton.cancelRequests(imageRequestTag);
		appSingleton.cancelRequests(appPageRequestTag);
		appSingleton.cancelRequests(videoRequestTag);
		appSingleton.cancelRequests(sampleRequestTag);
	}
	
	public void scrollToTop()
	{
		if(appInfoScrollView != null)
		{
			appInfoScrollView.setScrollY(0);
		}
	}
	
	/**
	 * Merge this app's tags from the user tagging map.
	 */
	@SuppressWarnings("unchecked")
    private void mergeTags()
	{
	    // Appends this app's user tags that are not already present. For example, tags [a, b] and
	    // user tags [b, c] give [a, b, c]; a map without this appId leaves tags unchanged.
	    Map<String, ArrayList<String>> userTagging = ((MainActivity)(appContext)).getUserTags();
	    if (userTagging == null)
	    {
	        return;
	    }

	    if (userTagging.containsKey(this.appId))
	    {
	        ArrayList<String> appTags = userTagging.get(this.appId);
	        for (String appTag : appTags)
	        {
	            if (!tags.contains(appTag))
	            {
	                tags.add(appTag);
	            }
	        }
	    }
	}
	
	/**
	 * Apply Typefaces after all views are initialized/bound.
	 */
	private void applyTypefaces()
	{
		// Called last in bindViews, after the fields it styles have been looked up. It also looks
		// up poweredByView, which setVideoSample uses without a null check, so bindViews must run
		// before any thumbnail is shown.
		if(priceView != null)
		{
			priceView.setTypeface(typefaceCache.get("top_container_font_price"));
		}
		
		if(titleView != null)
		{
			titleView.setTypeface(typefaceCache.get("top_container_font_appname"));
		}
		if(categoryView != null)
		{
			categoryView.setTypeface(typefaceCache.get("top_container_font_download"));
		}
		if(ratingCountView != null)
		{
			ratingCountView.setTypeface(typefaceCache.get("top_container_font_rating"));
		}
		if(loadingView != null)
		{
			loadingView.setTypeface(typefaceCache.get("roboto_light"));
		}
		thumbnailErrorView = (TextView) rootView.findViewById(R.id.id_appinfo_thumbnail_error);
		if(thumbnailErrorView != null)
		{
			thumbnailErrorView.setTypeface(typefaceCache.get("roboto_regular"));
		}
		
		poweredByView = rootView.findViewById(R.id.poweredByEveryplay);
		
	}
	
	private SampleVideoView findVideoSampleView(int index)
	{
		// Returns null when the container for this index is missing.
		SampleVideoView output = null;
		View videoSampleContainer = getVideoSampleView(index);
		if(videoSampleContainer != null)
		{
			output = (SampleVideoView) videoSampleContainer.findViewById(R.id.id_appinfo_video_sample);
		}
		
		return output;
	}
	
	/**
	 * Any exception ends the loop silently.
	 */
	private void recycleVideoBitmaps()
	{
	    try
	    {
            // Each image drawable is detached from its view before its bitmap is recycled, so the
            // view no longer holds the recycled bitmap.
            for (int i = 0; i < maxVideos; i++)
            {
                SampleVideoView videoSample = findVideoSampleView(i);
                if (videoSample != null)
                {
                    Drawable drawable = videoSample.getDrawable();

                    if (drawable != null && drawable instanceof BitmapDrawable)
                    {
                        videoSample.setImageDrawable(null);
                        ((BitmapDrawable) drawable).getBitmap().recycle();
                    }

                }
            }
	    }
        catch (Exception e)
        {
        }

	}

	
	private JSONObject buildVideoRequestBody()
	{
		// For example, appId "com.x.y" gives the body {"ai":"DGA-com.x.y"}. A JSONException
		// returns null, which fetchVideos treats as a reason to reset its state.
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("ai",  "DGA-" + getAppId());
		}
		catch(JSONException ex)
		{
			return null;
		}
		
		return jsonObject;
	}
	
	private void fetchAppDetailsApi()
	{
		// Method 0 is a GET in Volley. The URL comes from buildStoreUrl rather than
		// buildDetailUrl, which has no case for source 4.
		UserAgentRequest downloadPageRequest = new UserAgentRequest(this, 0, buildStoreUrl(appId), 
				new HtmlTextResponseListener(this), new ErrorMessageListener(this));
		
		AppSingleton.getInstance().addToRequestQueue(downloadPageRequest,
				appPageRequestTag);	
	}
	
	private void fetchDownloadPage()
	{
		// The detail URL is keyed by downloadUrl, not appId, unlike the other sources.
		com.android.volley.toolbox.JsonObjectRequest downloadPageRequest = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.GET, buildDetailUrl(this.downloadUrl), 
				(JSONObject) null, new AppDetailJsonListener(this), 
				new DescriptionErrorListener(this));
		
		AppSingleton.getInstance().addToRequestQueue(downloadPageRequest,
				appPageRequestTag);	
	}
	
	private void fetchAppInfoJson()
	{
		// GET of the source-2 detail JSON keyed by appId.
		com.android.volley.toolbox.JsonObjectRequest downloadPageRequest = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.GET, buildDetailUrl(this.appId), 
				(JSONObject) null, new ResultDetailJsonListener(this), 
				new PreviewErrorListener(this)); 
		AppSingleton.getInstance().addToRequestQueue(downloadPageRequest,
				appPageRequestTag);
	}
	
	private void fetchBaiduPage()
	{
		// Method 0 is a GET, and caching is turned off below so each request reaches the network.
		DescriptionStringRequest downloadPageRequest = new DescriptionStringRequest(this, 0, buildDetailUrl(this.appId), 
				new DescriptionResponseListener(this), new InfoErrorListener(this));
		
		downloadPageRequest.setShouldCache(false);
		
		AppSingleton.getInstance().addToRequestQueue(downloadPageRequest,
				appPageRequestTag);
	}

	final void showRetryButton()
	{
		// Assumes the inflated layout has a retryButton; the click listener is given the button so
		// it can act on it.
		TextView retryButton = (TextView) rootView.findViewById(R.id.retryButton);
		retryButton.setVisibility(View.VISIBLE);
		retryButton.setOnClickListener(new RetryDescriptionClickListener(this, retryButton));
	}
	
	final void showServiceError()
	{
	    // Sets the message and retry button only when the description view is bound, but logs the
	    // "na" event with the map version and flat index in every case.
	    if (descriptionView != null)
        {
            descriptionView.setText(getString(R.string.out_of_service_error));
            showRetryButton();
        }
	    
        JSONObject log = new JSONObject();
        try
        {
            log.put("v", ((MainActivity) appContext).getCurrentMapVersion());
            log.put("i", AppInfoTextUtils.toFlatIndex(locationParams[1], locationParams[0], ((MainActivity) appContext).getMaxRow()));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        
        AppSingleton.getInstance().onEvent(appContext, "na", log);
	}

	
	final void showDescription()
	{
		if(descriptionView != null)
		{
			// Shows the whole text and then clamps it to three lines when it runs longer.
			// learnMoreView becomes visible here after bindViews hid it.
			descriptionView.setText(description);
			descriptionExpanded = true;
			if(descriptionView.getLineCount()>3)
			{
				descriptionView.setLines(3);
			}
			if(learnMoreView != null)
			{
				learnMoreView.setVisibility(View.VISIBLE);
			}
		}
		
	}
	
	final void hideScreenshotProgress()
	{
		if(rootView != null)
		{
			// Does nothing when the view is not yet created or the layout has no progress bar.
			View progressView = rootView.findViewById(R.id.screenshotProgressBar);
			if(progressView != null)
			{
				progressView.setVisibility(View.GONE);
			}
		}
	}
	
	final void showScreenshotProgress()
	{
		if(rootView != null)
		{
			View progressView = rootView.findViewById(R.id.screenshotProgressBar);
			if(progressView != null)
			{
				progressView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void recycleScreenshotBitmaps()
	{
	    try
	    {
            // Screenshot view ids are resolved by the names screenshotView1 to screenshotViewN,
            // using the current static maxScreenshots. An error is printed and ends the loop.
            for (int i = 0; i < maxScreenshots; i++)
            {
                int resourceId = appContext.getResources().getIdentifier(
                        "screenshotView" + (i + 1), "id", appContext.getPackageName());

                ImageView screenshotView = (ImageView) rootView.findViewById(resourceId);
                if (screenshotView != null)
                {
                    Drawable drawable = screenshotView.getDrawable();

                    if (drawable != null && drawable instanceof BitmapDrawable)
                    {
                        screenshotView.setImageDrawable(null);
                        ((BitmapDrawable) drawable).getBitmap().recycle();
                    }

                }
            }
	    }
        catch (Exception e)
        {
            e.printStackTrace();
        }
	}


	private int getTopContainerY()
	{
		// Y positions on screen, which are meaningful only after layout; the three helpers are
		// subtracted from each other in computeScrollOffset.
		LinearLayout topContainer = (LinearLayout) rootView.findViewById(R.id.appinfo_top_middle_container);
		int[] topContainerLoc = new int[2];
		topContainer.getLocationOnScreen(topContainerLoc);
		
		return topContainerLoc[1];
	}
	
	private int getVideoLoadingY()
	{
		int[] videoLoadingLoc = new int[2];
		rootView.findViewById(R.id.id_appinfo_vido_loading).getLocationOnScreen(videoLoadingLoc);
		
		return videoLoadingLoc[1];
	}
	
	private int getLearnMoreY()
	{
		int[] learnMoreLoc = new int[2];
		
		rootView.findViewById(R.id.learn_more).getLocationOnScreen(learnMoreLoc);
		
		return learnMoreLoc[1];
	}
	
	/**
	 * Vertical span from the top container down to the learn more view,
	 * or down to the video section when a video list is shown.
	 */
	private int computeScrollOffset()
	{
		// For example, learn more at y=900, the top container at y=300 and a learn-more height of
		// 40 give 640. The video case measures to the loading label instead and adds the padding
		// dimension.
		if(!hasVideoList)
		{
			
			return getLearnMoreY() - getTopContainerY() + learnMoreView.getHeight();
		}
		else
		{
			return (int) (getVideoLoadingY() - getTopContainerY() + learnMoreView.getHeight() + appContext.getResources().getDimension(R.dimen.app_info_screenshot_video_padding));
		}
		
	}
	
	private void startLoad()
	{
		this.fetchData();
	}
	
	final void hideVideoLoading()
	{
		View view = rootView.findViewById(R.id.id_appinfo_video_loading_progress);
		if(view!=null)
		{
			view.setVisibility(View.GONE);
		}
	}
		
	private void hideVideoPart()
	{
		// The view is looked up lazily and cached in videoPartView.
		if(videoPartView == null && rootView!=null)
		{
			videoPartView = rootView.findViewById(R.id.id_appinfo_video_part);
		}
		
		if(videoPartView != null)
		{
			videoPartView.setVisibility(View.GONE);
		}
	}
	
	private void showVideoPart()
	{
		// Containers are sized to the screenshot dimensions only on the first lookup, while
		// videoPartView is still null. bindViews calls this before it assigns videoPartView
		// itself, so the sizing runs then.
		if(videoPartView == null && rootView!=null)
		{
			videoPartView = rootView.findViewById(R.id.id_appinfo_video_part);
			
			for(int i = 0; i < maxVideos; i++)
			{
				setViewSize(getVideoSampleView(i), screenshotWidth, screenshotHeight);
			}
		}
		
		if(videoPartView != null)
		{
			videoPartView.setVisibility(View.VISIBLE);
		}
	}
	
	private int getScreenHalf(int width, int height)
	{
		// Half of the screen dimension along the image's longer side.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// A landscape image uses the display width, anything else the height. For example, a
		// 1280x720 image on a 1080x1920 display gives 540.
		int screenHalf = height<width?(int)(dm.widthPixels*0.5f):(int)(dm.heightPixels*0.5f);
		return screenHalf;
	}
	
	private Bitmap cropAndScaleBitmap(Bitmap src, double srcX, double srcY, double srcWidth, 
			double srcHeight, double dstWidth, double dstHeight)
	{
		Bitmap output;
		
		Matrix m = new Matrix();
        
        // The scale is the target size over the source region. For example, an 800x450 region
        // drawn at 400x225 scales by 0.5 on both axes.
        float mXScale = (float) (dstWidth / srcWidth);
        float mYScale = (float) (dstHeight / srcHeight);
        
        // A zero scale occurs when a target dimension is 0; the region is then cut out at its own
        // size.
        if (mXScale == 0 || mYScale == 0) 
        {
        	//Just crop without scale
        	output = Bitmap.createBitmap(src, (int) srcX, (int) srcY, (int) srcWidth, (int) srcHeight);
        }
        else
        {
            m.postScale(mXScale, mYScale);
            output = Bitmap.createBitmap(src, (int) srcX, (int) srcY, (int) srcWidth, (int) srcHeight, m, true);
        }
		
		return output;
	}
	
	private Bitmap centerCropBitmap(Bitmap src, int maxWidth, int maxHeight)
	{
		Bitmap output = null;
		
		// If the source fits the target on either axis, it is cropped to the target aspect ratio
		// and scaled. Otherwise a centered target-sized region is cut out without scaling.
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		
		double newDstWidth, newDstHeight;
		
		double dstX, dstY;
	
		double refRatio = (double) maxWidth/maxHeight;
		
		double srcX = 0;
		double srcY = 0;
		
		if(srcWidth<=maxWidth || srcHeight<=maxHeight)
		{
			// The axis with the larger shortfall decides which side keeps its full length. For
			// example, a 320x240 source with a 487x288 target gives 320/1.691 = 189.2 rows,
			// starting at (240-189.2)/2 = 25.4, which are then scaled by 1.52 to 487x288.
			if(maxWidth-srcWidth>maxHeight-srcHeight)
			{
				newDstHeight = ((double) srcWidth)/refRatio;
				
				// The source is too short for the target aspect, so the whole image is kept and
				// stretched to the target.
				if(srcHeight<newDstHeight)
				{
			        srcY =      0;
			        srcX = 0;
			        newDstWidth = srcWidth;
			        newDstHeight = srcHeight;
				}
				else
				{
			        srcY =      (srcHeight - newDstHeight) / 2;
			        srcX = 0;
			        newDstWidth = srcWidth;
				}
			}
			else
			{
				newDstWidth = srcHeight*refRatio;
				
				if(srcWidth<newDstWidth)
				{
			        srcX =      0;
			        srcY =      0;
			        newDstWidth = srcWidth;
			        newDstHeight = srcHeight;
				}
				else
				{
					srcX =      (srcWidth - newDstWidth) / 2;
					srcY = 0;
					newDstHeight = srcHeight;
				}
			}

	        output = cropAndScaleBitmap(src, srcX, srcY, newDstWidth, newDstHeight, maxWidth, maxHeight);
		}
		else
		{
	        // For example, a 640x360 source with a 487x288 target gives x = 320-243 = 77 and y =
	        // 180-144 = 36. maxWidth/2 is integer division, and negative offsets are clamped to 0.
	        dstX = srcWidth / 2.0 - maxWidth / 2;
	        dstY = srcHeight / 2.0 - maxHeight / 2;
	        
	        if(dstX < 0)
	        {
	        	dstX = 0;
	        }
	        
	        if(dstY < 0)
	        {
	        	dstY = 0;
	        }
	        
	        output = Bitmap.createBitmap(src, (int) dstX, (int) dstY, maxWidth, maxHeight);
		}
		
		return output;
	}
	
	private String buildStoreUrl(String packageId)
	{
		// The system property store.url points the page at another store root (README "Settings").
		return System.getProperty("store.url", "https://play.google.com") + "/store/apps/details?id=" + packageId; 
	}
	
	private String replaceIconSize(String urlWithSize, int size)
	{
        // Replaces every "=h" followed by digits with "=h" plus the size, so "...=h300" with size
        // 540 becomes "...=h540"; a URL without the pattern comes back unchanged.
        return urlWithSize.replaceAll("=h\\d+", String.format(Locale.ENGLISH, "=h%d", size));
	}
	
    private void setRatingHearts(float rating)
    {
        // Needs at least five heart drawables indexed 0 to 4, where index 0 is the empty level.
        if ((heartDrawables != null) && (ratingIcon != null))
        {
            ArrayList<ImageView> hearts = new ArrayList<ImageView>();
            
            hearts.add((ImageView) rootView.findViewById(R.id.info_pane_heart1));
            hearts.add((ImageView) rootView.findViewById(R.id.info_pane_heart2));
            hearts.add((ImageView) rootView.findViewById(R.id.info_pane_heart3));
            hearts.add((ImageView) rootView.findViewById(R.id.info_pane_heart4));
            hearts.add((ImageView) rootView.findViewById(R.id.info_pane_heart5));
            
            ratingCountView = (TextView) rootView.findViewById(R.id.info_pane_rating_count);
            
            // Hearts are walked from the last to the first, and remainder is the amount of rating
            // at or above heart i. For example, 3.7 gives: heart 5 remainder -0.3 (empty), heart 4
            // remainder 0.7 (level 3), then rating becomes 3 and hearts 3, 2 and 1 each get
            // remainder 1.0 (level 4).
            for (int i = 4; i >= 0; i--)
            {
                float remainder = rating - i;
                if (remainder < 0)
                {
                    hearts.get(i).setImageDrawable(heartDrawables.get(0));
                }
                else
                {
                    int level = remainder > 0.8 ? 4 : remainder > 0.6 ? 3 : remainder > 0.39 ? 2 : remainder > 0.1 ? 1 : 0;
                    hearts.get(i).setImageDrawable(heartDrawables.get(level));
                    
                    rating -= remainder;
                }
            }
            
            /*
             * Set the ratingCount
             */
            if (ratingCountView != null)
            {
                Formatter rc = new Formatter();
                rc.format(Locale.ENGLISH, "%,d", ratingCount);
                // The displayed count comes from AppInfoTextUtils.formatCount; the icon is then
                // attached to the same view.
                ratingCountView.setText(AppInfoTextUtils.formatCount(ratingCount));

                updateRatingIcon(false);
                
                rc.close();
            }
        }
    }

	
	@SuppressLint("NewApi")
	final void setVideoSample(int p, Bitmap bm)
	{
		// The first arriving thumbnail clears the loading indicator and the thumbnail error label.
		hideVideoLoading();

		if(thumbnailErrorView!=null)
		{
			thumbnailErrorView.setVisibility(View.INVISIBLE);
		}
        View currentContainer = getVideoSampleView(p);
        if (currentContainer != null)
        {
            if (currentContainer.getVisibility() != View.VISIBLE)
                currentContainer.setVisibility(View.VISIBLE);

            SampleVideoView videoSample = (SampleVideoView) currentContainer.findViewById(R.id.id_appinfo_video_sample);
            if (videoSample != null)
            {
                if (videoSample.getVisibility() != View.VISIBLE)
                    videoSample.setVisibility(View.VISIBLE);
                
                videoSample.setViewPager(viewPager);
                
				// The thumbnail is cut to screenshotWidth x screenshotHeight before it is wrapped,
				// so every video card has the same size.
				bm = centerCropBitmap(bm, screenshotWidth, screenshotHeight);
                
				final float radiusRatio = 0.046434496f;
				// The corner radius grows with the height: 288 pixels times 0.046434496 gives 13.
				// The same radius rounds the meta container below.
				final int borderRadius = (int) (bm.getHeight() * radiusRatio);
				
				RoundedBitmapDrawable roundedBMDrawable = new RoundedBitmapDrawable(bm, borderRadius, appContext);
				
				// setBackground exists only from API 16, so older devices use the deprecated
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT < 16)
				{
					videoSample.setBackgroundDrawable(roundedBMDrawable);
				}
				else
				{
					videoSample.setBackground(roundedBMDrawable);
				}

                int duration; //in millisecond
                int views;
                
                synchronized(videoLock)
                {
                	// parseVideoList keeps duration in sortOrder (milliseconds) and views in rank.
                	// A position past the list shows 0 for both.
                	if (videoSamples.size() > p)
                    {
                        DisplayInfo displayInfo = videoSamples.get(p);
                        videoSample.setVideoSampleUrl(displayInfo.iconUrl);
                        duration = displayInfo.sortOrder;
                        views = displayInfo.rank;
                    }
                	else
                	{
                		duration = views = 0;
                	}
				}
                
                if(poweredByView.getVisibility() != View.VISIBLE)
                {
                	poweredByView.setVisibility(View.VISIBLE);
                }
                
                ((TextView) currentContainer.findViewById(R.id.id_appinfo_duration_value)).setText(formatDuration(duration) + "");
                ((TextView) currentContainer.findViewById(R.id.id_appinfo_views_value)).setText(views + "");
                View metaContainer = currentContainer.findViewById(R.id.id_appinfo_meta_container);
                
                // The cast below requires video_info_bg to inflate as a GradientDrawable. The
                // radii array holds pairs for the top-left, top-right, bottom-right and
                // bottom-left corners.
                metaContainer.setBackgroundResource(R.drawable.video_info_bg);
                
                // Round only the bottom corners
                ((GradientDrawable) metaContainer.getBackground()).setCornerRadii(new float[]{0, 0, 0, 0, 
                		borderRadius, borderRadius, borderRadius, borderRadius});
                
                if(metaContainer.getVisibility() != View.VISIBLE)
                {
                	metaContainer.setVisibility(View.VISIBLE);
                }
            }
        }
		
	}
	
	private void storeScreenshotUrl(int index, Bitmap bm, String screenshotUrl)
	{
		// For example, a 1280x720 bitmap on a 1080x1920 display rewrites "=h300" to "=h540".
		// screenshotUrls must already hold at least index+1 slots, as setScreenshots ensures.
		int screenHalf = getScreenHalf(bm.getWidth(), bm.getHeight());
		screenshotUrl = replaceIconSize(screenshotUrl, screenHalf);
		synchronized(urlsLock)
		{
			screenshotUrls[index] = screenshotUrl;
		}
	}
	
	final void setDescriptionLines(int lines, String learnMore)
	{
		if(descriptionView !=null )
		{
			// Setting the lines first means the text is laid out under the new line limit.
			// learnMoreView must be bound.
			descriptionView.setLines(lines);
			descriptionView.setText(description);
		}
		learnMoreView.setText(learnMore);
	}
	
	final void setScreenshot(int i, String screenshotUrl, Bitmap bitmap)
	{
		hideScreenshotProgress();
		
		if(screenshotErrorView!=null)
		{
			screenshotErrorView.setVisibility(View.INVISIBLE);
		}
		
		// Index i maps to the view named screenshotView(i+1), for example 0 to screenshotView1.
		int resourceId = appContext.getResources().getIdentifier("screenshotView" + (i+1), 
				"id", appContext.getPackageName());
		ScreenshotView screenshotView = null;
		if(rootView!=null)
		{
			screenshotView = (ScreenshotView) rootView.findViewById(resourceId); 
		}
		
		if(screenshotView != null)
		{
			screenshotView.setVisibility(View.VISIBLE);
			int maxRow = ((MainActivity) appContext).getMaxRow();
			// Flat location index as row-major: for example, locationParams {2, 3} with a max row
			// of 10 gives 23.
			int locIndex = locationParams[0] * maxRow + locationParams[1];
			
			screenshotView.setLocIndex(locIndex);
			screenshotView.setScreenshotUrl(screenshotUrl);
			screenshotView.setViewPager(viewPager);
			screenshotView.setImageBitmap(bitmap);
			screenshotView.setUrlIndex(i);
			
			// The first call here fixes screenshotHeightPx for the page.
			sizeScreenshotView(screenshotView, bitmap.getWidth(), bitmap.getHeight());
			
			screenshotsLoaded = true;
			
			// Records the URL rewritten to the screen-half size for this index, which
			// getScreenshotUrls later hands out.
			storeScreenshotUrl(i, bitmap, screenshotUrl);
				
			if(listenersEnabled)
			{
				screenshotView.refreshDetail(false);
			}
		}
	}
	
	private void setViewSize(View parent, int width, int height)
	{
		// Sizes both the inner sample view, when present, and the container itself to the same
		// width and height.
		View childView = parent.findViewById(R.id.id_appinfo_video_sample);
		if(childView != null)
		{
			ViewGroup.LayoutParams params = childView.getLayoutParams();
			params.width = width;
			params.height = height;
			childView.setLayoutParams(params);
		}
		
		ViewGroup.LayoutParams params = parent.getLayoutParams();
		params.width = width;
		params.height = height;
		parent.setLayoutParams(params);
		
		
	}
	private void sizeScreenshotView(ImageView screenshotView, int width, int height)
	{

    	Display display = getActivity().getWindowManager().getDefaultDisplay();
	    Point displayPt = new Point();
	    display.getSize(displayPt);
		// For example, a 1920-pixel-tall display caps the height at 768.
		int maxHeight = (int) (displayPt.y * heightRatio);
		
    	if(screenshotHeightPx == -1)
    	{
    		// With a video list the cap is used directly. Without one, the height comes from the
    		// measured text span, which needs the views to be laid out.
    		if(hasVideoList)
    		{
    			screenshotHeightPx = maxHeight;
    		}
    		else
    		{
    			int screenShotSpan = computeScrollOffset();
    			
    			if(hasTags && screenShotSpan > maxHeight)
    			{
    				screenshotHeightPx = screenShotSpan;
    			}
    			else
    			{
    				screenshotHeightPx = (int) (screenWidth - headerHeight - screenShotSpan 
        					- appContext.getResources().getDimension(R.dimen.app_info_screenshots_bottom_padding)); 
    			}
    		}
    	}
		ViewGroup.LayoutParams params = screenshotView.getLayoutParams();
		params.height = screenshotHeightPx;
		// Width keeps the bitmap's aspect ratio, plus 5 for the padding. For example, a 1280x720
		// bitmap at height 400 gives 711 + 5 = 716.
		params.width = (int) (((float) width)/height*screenshotHeightPx)+5;
		screenshotView.setLayoutParams(params);
		screenshotView.setPadding(5, 5, 5, 5);
	}
	
	
	final void handleError(com.android.volley.VolleyError error)
	{
		String errorString = "";
		
		// A 404 picks a region-specific message; other regions leave the text empty. The event is
		// logged as "na" with the map version and flat index.
		if (error.networkResponse != null && error.networkResponse.statusCode == 404)
        {
		    if (isBaidu)
		    {
		        errorString = getString(R.string.out_of_service_error);
		    }
		    else if (isAli)
		    {
		        errorString = getString(R.string.error_unknown);
		    }
		    
            JSONObject log = new JSONObject();
            try
            {
                log.put("v", ((MainActivity) appContext).getCurrentMapVersion());
                log.put("i", AppInfoTextUtils.toFlatIndex(locationParams[1], locationParams[0], ((MainActivity) appContext).getMaxRow()));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            
            AppSingleton.getInstance().onEvent(appContext, "na", log);
        }
        else
        {
    		// The order of these checks matters only where one error type extends another; the
    		// first match picks the message.
    		if(error instanceof com.android.volley.TimeoutError || error instanceof com.android.volley.NoConnectionError || error instanceof com.android.volley.NetworkError)
    		{
    			errorString = getString(R.string.network_error);
    		}
    		else if(error instanceof com.android.volley.ServerError)
    		{
    			errorString = getString(R.string.server_error);
    		}
    		else if(error instanceof com.android.volley.AuthFailureError)
    		{
    			errorString = getString(R.string.app_store_generic_error);
    		}
    		else if(error instanceof com.android.volley.ParseError)
    		{
    			errorString = getString(R.string.server_parse_error);
    		}
    		else
    		{
    			errorString = getString(R.string.unknown_error);
    		}
        }
		
        // Whichever message is chosen, the progress bar is hidden and, when the description view
        // exists, the message and retry button are shown.
        hideScreenshotProgress();
		if(descriptionView!=null)
		{
			descriptionView.setText(errorString);
			
			showRetryButton();
		}
	}
	
	final void openStore(String appId, int locationIndex, final String buttonEvent)
	{
	    if (isAli)
		{
		    // A failure to open the market scheme, such as no app handling it, falls back to the
		    // web page, with the single "+" in the template replaced by downloadUrl.
		    try
		    {
		        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("alimarket://details?id=" + appId)));
		    }
		    catch (Exception ex)
		    {
	            final String aliFallback = "http://mobile.baidu.com/#/item?pid=+&from=BAIDU_CHANNEL_ID";	            
	            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aliFallback.replace("+", downloadUrl))));   	
		    }
		}
	    else if (isBaidu)
	    {
	        String baiduUrl = "http://mobile.baidu.com/#/item?pid=+&from=BAIDU_CHANNEL_ID";
		    
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(baiduUrl.replace("+", downloadUrl))));    
	    }
	    else
	    {
    		// Other regions open the standard market scheme with the package id.
    		startActivity(
    				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
	    }
		
        // Logs the button event with the map version and the caller's location index after the
        // activity starts; an exception from startActivity in the last two branches skips the log.
        JSONObject log = new JSONObject();
        try
        {
            log.put("v", ((MainActivity) appContext).getCurrentMapVersion());
            log.put("i", locationIndex);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        AppSingleton.getInstance().onEvent(appContext, buttonEvent, log);
	    
	}
	
	 private void loadScreenshot(String url, int position, int total)
    {
        // Despite its name, this loads video thumbnails. The listener receives the position and
        // the total so it can place the bitmap and count completions.
        VideoThumbnailImageRequest imageRequest = new VideoThumbnailImageRequest(this, url, new VideoThumbnailBitmapListener(this, position, total), 
                0, 0, Bitmap.Config.ARGB_8888, new VideoThumbnailErrorListener(this, total));

		// Timeout of 5000 ms, 3 retries and a backoff multiplier of 1.0.
		imageRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 3, 1.0f));
		
        AppSingleton.getInstance().addToRequestQueue(imageRequest, videoRequestTag);
    }
	 
	 
	 final void loadVideos(String prefix, int maxSize, ArrayList<String> imageUrls)
		{
			// The sample URL is the caller's prefix followed by appId. maxSize and imageUrls go to
			// the response listener, and the request is neither cached nor tagged with the page
			// tags.
			String url = prefix + appId;
			
			PreviewStringRequest request = new PreviewStringRequest(this, 0, url, 
					new ContentResponseListener(this, maxSize, imageUrls), new ImageErrorListener(this));
			request.setShouldCache(false);
			AppSingleton.getInstance().addToRequestQueue(request, sampleRequestTag);
		}
	 
	  private void buildScreenshotUrls(ArrayList<String> screenshotUrls, int maxSize)
	    {
	    	synchronized(urlsLock)
	    	{
	    		// The array is replaced under the lock, then filled slot by slot, so a concurrent
	    		// getScreenshotUrls can see null slots. The list must hold at least maxSize URLs.
	    		this.screenshotUrls = new String[maxSize];
	    	}
			
			for(int i = 0; i < maxSize; i++)
			{
				String url = screenshotUrls.get(i);
				
				int screenshotScale = this.getScreenshotScale(i);
				
				// -1 means the view has no bitmap yet, so the URL is kept as given; a loaded view
				// gets the screen-half size.
				if(screenshotScale != -1)
				{
					url = replaceIconSize(url, screenshotScale);

				}

				synchronized(urlsLock)
				{
					this.screenshotUrls[i] = url;
				}
				
			}
	    }
	  
	  private void loadTagsFromDisk(SerializableSparseArray<String> dictTagging, 
		  SerializableSparseArray<ArrayList<Integer>> serverTagging)
	  {
		//get tag list by app index
	    int maxRow = ((MainActivity)(appContext)).getMaxRow();
	    // Looks up this cell's tag ids by flat index and maps each id through the dictionary.
	    int flatIndex = AppInfoTextUtils.toFlatIndex(locationParams[1], locationParams[0], maxRow);
	    ArrayList<Integer> list = serverTagging.get(flatIndex);
	    
	    // An empty or missing server list returns before mergeTags, so user tags are not added in
	    // that case.
	    if (list == null || (list != null && list.size() == 0))
	        return;
	    
	    for (int t = 0; t < list.size(); t++)
	    {
	        tags.add(dictTagging.get(list.get(t)));
	    }
	    
	    //merge with user tagging
	    this.mergeTags();
	  }

	  final void parseVideoList(JSONArray videoArray)
		{
			if(videoArray!=null)
			{
				int length = videoArray.length();
				// An empty array returns before videoSamples is cleared, so earlier samples stay
				// in place.
				if(length<=0)
				{
					return;
				}
				
				synchronized(videoLock)
				{
					videoSamples.clear();
				}
				
				for(int i = 0; i<length; i++)
				{
					DisplayInfo displayInfo = null;
					try
					{
						// Each entry needs video_url, thumbnail, aspect (a float string),
						// duration, source with a name, and views. Any missing key or bad number
						// throws and skips only that entry.
						JSONObject object = videoArray.getJSONObject(i);
						
						String videoUrl = object.getString("video_url");
						String screenshotUrl = object.getString("thumbnail");
						
						
						if(videoUrl !=null && screenshotUrl != null && videoUrl.length() > 0 && screenshotUrl.length() > 0)
						{
							displayInfo = new DisplayInfo();
							displayInfo.iconUrl = videoUrl;
							//temporary store thumbnail url in subtitle
							displayInfo.subtitle = screenshotUrl;
							displayInfo.ratio = Float.parseFloat(object.getString("aspect"));
							displayInfo.sortOrder = object.getInt("duration");

							//title = source["name"] , rank = views
							displayInfo.title = "";
							JSONObject source = object.getJSONObject("source");
							if(source !=null)
							{
								displayInfo.title = source.getString("name");
							}
							displayInfo.rank = object.getInt("views");
						}
					}
					catch (Exception e)
					{
						continue;
					}
					
					if(displayInfo == null)
					{
						continue;
					}
					
					synchronized(videoLock)
					{
						videoSamples.add(displayInfo);
						// Stops after maxVideos valid entries, so at most five samples are kept.
						if(videoSamples.size() >= maxVideos)
						{
							break;
						}
					}
				}

				synchronized(videoLock)
				{
					int size = videoSamples.size();
					if(size > 0)
					{
						// Thumbnail URLs were parked in subtitle and are collected here in list
						// order, so position i of the request matches videoSamples index i.
						String[] urls = new String[size];
						for(int i = 0; i < size; i++)
						{
							urls[i] = videoSamples.get(i).subtitle;
						}
						loadVideoThumbnails(urls);
					}
				}
			}
	}
	  
	  private void loadVideoThumbnails(String[] thumbnailUrls)
		{
			int totalLength = thumbnailUrls.length;
			for(int i = 0; i < maxVideos; i++)
			{
				// For example, 4 thumbnails with 3 visible loads positions 0 to 2 and hides
				// containers 3 and 4. The full length is still passed on for incrementLoaded.
				if(i < Math.min(totalLength, maxVisibleVideos))
				{
					loadScreenshot(thumbnailUrls[i], i, totalLength);
				}
				else
				{
					View view = getVideoSampleView(i);
					view.setVisibility(View.GONE);
				}
			}
		}
	  
	    private String buildDetailUrl(String id)
	    {
	    	String requestUrl = null;
	    	// Returns null for source 4 and unknown sources; fetchData never calls this for source
	    	// 4.
	    	switch(storeSource)
	    	{
	    		case 1:
	    			requestUrl = "http://mobile.baidu.com/app?action=content&type=detail&pid=" + id + "&from=BAIDU_CHANNEL_ID";
	    			break;
	    		case 2:
	    			requestUrl = "http://apps.yunos.com/api/app/acmedetail?source=acme&pkg=" + id;
	    			break;
	    		case 3:
					requestUrl = "http://www.wandoujia.com/apps/" + id;
					break;
	    		default:
	    			break;
	    	}
	    	
	    	return requestUrl;
	    }
	    
	    private void hideScreenshot(int ptr)
	    {
	    	if(rootView != null)
	    	{
				// Uses the same screenshotView(ptr+1) naming as setScreenshot.
				int resourceId = appContext.getResources().getIdentifier("screenshotView" + (ptr+1), 
						"id", appContext.getPackageName());
				View view = rootView.findViewById(resourceId);
				if(view != null)
				{
					view.setVisibility(View.GONE);
				}
	    	}
	    }
	  
	  private void loadImage(String url, int i)
	    {	
			// The listener receives the index and URL so the bitmap lands in the matching
			// screenshot view.
			ThumbnailImageRequest imageRequest = new ThumbnailImageRequest(this, url, 
					new ScreenshotBitmapListener(this, i, url), 0, 0, Bitmap.Config.ARGB_8888, 
					new ScreenshotErrorListener(this));

			
			AppSingleton.getInstance().addToRequestQueue(imageRequest, imageRequestTag);
	    }
	  
	  final void setScreenshots(ArrayList<String> screenshotUrls)
	    {
	    	// For example, 2 URLs with a maximum of 8 hide views 8 down to 3 and request 2; 10
	    	// URLs with a maximum of 5 hide none and request 5.
	    	int numOfScreenshotRequests = Math.min(screenshotUrls.size(), maxScreenshots);
			
			if(numOfScreenshotRequests < maxScreenshots)
			{
				for(int i = maxScreenshots-1; i >= numOfScreenshotRequests; i--)
				{
					hideScreenshot(i);
				}
			}
			
	    	// The URL array is built before any request is queued, so storeScreenshotUrl has a
	    	// slot to write into.
	    	buildScreenshotUrls(screenshotUrls, numOfScreenshotRequests);
			
			for(int i = 0; i < numOfScreenshotRequests; i++)
			{
				loadImage(screenshotUrls.get(i), i);
			}
	    }
	  
	    private void updateRatingIcon(boolean setRating)
	    {
	        if (ratingCountView != null)
	        {
	            // setCompoundDrawables draws only a drawable with bounds, so the shared icon is
	            // sized to the rating text size first.
	            int size = (int) appContext.getResources().getDimension(R.dimen.app_info_pane_rating_text_size);
	            
	            ratingIcon.setBounds(new Rect(0, 0, size, size));
	            ratingCountView.setCompoundDrawables(ratingIcon, null, null, null);
	        }
	    }
	 
	  private int getScreenshotScale(int ptr)
	  {
		  BitmapDrawable bitmapDrawable = null;
		  
		  try
		  {
			  // A missing view or a drawable that is not a BitmapDrawable, whose cast throws, is
			  // caught and leads to -1.
			  int resourceId = appContext.getResources().getIdentifier("screenshotView" + (ptr+1), 
					  "id", appContext.getPackageName());
			  
			  ImageView screenshotView = (ImageView) rootView.findViewById(resourceId);

			  if(screenshotView != null)
			  {
				  bitmapDrawable = (BitmapDrawable) screenshotView.getDrawable();
			  }
		  }
		  catch(Exception e)
		  {
			  e.printStackTrace();
		  }

		  if(bitmapDrawable==null)
		  {
			  //screenshot has not been loaded
			  return -1;
		  }
		  
		  // Half of the screen dimension along the bitmap's longer side.
		  DisplayMetrics dm = getResources().getDisplayMetrics();
		  
		  // The same rule as getScreenHalf, applied to the bitmap already shown in the view.
		  int screenHalf = bitmapDrawable.getBitmap().getHeight()< bitmapDrawable.getBitmap().getWidth() ? (int)(dm.widthPixels*0.5f):(int)(dm.heightPixels*0.5f);
		  
		  return screenHalf;
	  }
	  
	  private String formatDuration(int duration)
		{
			// For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, formatted with the
			// str_video_format resource.
			return String.format(Locale.ENGLISH, appContext.getString(R.string.str_video_format), 
					TimeUnit.MILLISECONDS.toMinutes(duration),
					TimeUnit.MILLISECONDS.toSeconds(duration) - 
					TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
		}
	  
	  private View getVideoSampleView(int p)
	  {
		  // Resolves the id by name at run time, for example index 0 gives videoContainerIdPrefix
		  // plus "1".
		  int videoSampleColumns = appContext.getResources().getIdentifier(videoContainerIdPrefix + (p+1), "id", appContext.getPackageName());
          return rootView.findViewById(videoSampleColumns);
	  }
	  
	  /**
	   * Counts finished thumbnails. The page data is requested once the count reaches maxVideos,
	   * maxVisibleVideos or totalLength.
	   */
	  final void incrementLoaded(int totalLength)
	  {
		  fetchedCount++;
		  
		  // For example, with 3 visible and 5 thumbnails, the count of 3 starts loading; the count
		  // of 5 matches again, but fetchData's one-shot guard makes that call do nothing.
		  if(fetchedCount == maxVideos || fetchedCount == totalLength || fetchedCount == maxVisibleVideos)
		  {
			  startLoad();
		  }
		  
		  
	  }
	  
	  private void bindViews() 
	    {
	    	// Returns before any view is touched when the shared drawables have not been supplied,
	    	// so nothing is fetched or bound.
	    	if((appId == null) || (appName == null) || (price == null) ||
	    			(heartDrawables == null) || (ratingIcon == null)) 
	    	{
	    		return;
	    	}
	    	
	    	// Requests start here, before the description and error views below are looked up.
	    	if(hasVideoList)
	    	{
	    		fetchVideos();
	    	}
	    	
	    	if(preloaded)
	    	{
	    		fetchData();
	    	}
	    	
	    	if(!hasVideoList)
	    	{
	    		hideVideoPart();
	    	}
	    	else
	    	{
	    		showVideoPart();	
	    	}
	    	
	    	if(taggingEnabled)
	    	{
	    	    // loadTags clears and returns the same list object, so this assignment keeps the
	    	    // field's list.
	    	    tags = loadTags();
	    	    if (tags != null && tags.size() != 0)
	    	    {
    	    		showTags(tags);
    	    		hasTags = true;
	    	    }
	    	    else
	    	    {
	    	        hasTags = false;
	    	    }

	            TagsDiskState diskState = ((MainActivity)(appContext)).getTagsFromDiskStatus();
	            // While the disk tag state is unknown, the tagging progress bar is shown.
	            if (diskState == TagsDiskState.TAGS_FROM_DISK_STATUS_UNKNOWN)
	            {
	                taggingProgressBar = (ProgressBar) rootView.findViewById(R.id.taggingProgressBar);
	                if (taggingProgressBar != null)
	                {
	                    taggingProgressBar.setVisibility(View.VISIBLE);
	                }
	            }
	    	}
	    	
	        setAppIcon(appIcon);
	        
	        setRatingHearts(rating);
	    	
	        titleView = (TextView) rootView.findViewById(R.id.apptitle);
	        titleView.setText(appName);
	        titleView.setSelected(true);

	        priceView = (TextView) rootView.findViewById(R.id.price);
	        String pricec = price;

	        dividerView = rootView.findViewById(R.id.divider);
	        placeHolderView = (TextView) rootView.findViewById(R.id.placeHolderTextView);
	        
	        try
	        {
	            // A price like "$0.00" or "0" becomes the localized free string, "$1.99" is kept,
	            // the literal "Free" is kept, and an unparseable price also becomes the free
	            // string.
	            if (!price.equals("Free") && (Float.parseFloat(pricec.replace("$", "")) == 0))
	                price = appContext.getString(R.string.free);
	        }
	        catch (Exception ex)
	        {
	            price = appContext.getString(R.string.free);
	        }

	        String regionType = AppSingleton.getInstance().getMapType();

	        // These two regions show no price text.
	        if(regionType.equals("ALI") || regionType.equals("BDU"))
	        {
	        	priceView.setText("");
	        }
	        else
	        {
	        	priceView.setText(price);
	        }

	        categoryView = (TextView) rootView.findViewById(R.id.app_info_category);
	        if(categoryView != null)
	        {
	            int categoryResourceId = 0;
	            
	            if (category != null)
	            {
	                // Spaces become underscores to form a string resource name, so "Role Playing"
	                // looks up Role_Playing. A missing resource resolves to id 0, which getString
	                // rejects, and the catch shows the raw category.
	                if (!category.isEmpty() && category.contains(" "))
	                {
	                    categoryResourceId = appContext.getResources().getIdentifier(category.replace(" ", "_"), 
	                            "string", appContext.getPackageName());
	                }
	                else
	                {
	                    categoryResourceId = appContext.getResources().getIdentifier(category, "string", appContext.getPackageName());
	                }
	            }
	            
	            try
	            {
	                categoryView.setText(getString(categoryResourceId));
	            }
	            catch (Exception e)
	            {
	                if (category != null)
	                {
	                    categoryView.setText(category);
	                }
	                else
	                {
	                    categoryView.setText("");
	                }
	            }
	        }

	        loadingView = (TextView) rootView.findViewById(R.id.id_appinfo_vido_loading);     
	        
	        videoPartView = rootView.findViewById(R.id.id_appinfo_video_part);
	        
	    	GestureDetector gestureDetector = new GestureDetector(appContext, new FlingDismissListener(this));
	        appInfoScrollView = (AppInfoScrollView) rootView.findViewById(R.id.id_appinfo_scroll_view);
	        // Scroll callbacks and fling or touch handling are wired only when a pager exists.
	        if(viewPager != null && appInfoScrollView != null)
	        {
	        	appInfoScrollView.setScrollViewListener(this);
	        	appInfoScrollView.setOnTouchListener(new DetailTouchListener(this, gestureDetector));
	        }

		    learnMoreView = (TextView) rootView.findViewById(R.id.learn_more);
		    if(learnMoreView != null)
		    {
		    	// Kept invisible until showDescription reveals it.
		    	learnMoreView.setVisibility(View.INVISIBLE);
		    	learnMoreView.setTypeface(typefaceCache.get("roboto_light"));
		    }
 
		    screenshotErrorView = (TextView) rootView.findViewById(R.id.screenshot_error);
		    if(screenshotErrorView != null)
		    {
		    	screenshotErrorView.setTypeface(typefaceCache.get("roboto_regular"));
		    }
		    
		    descriptionView = (TextView) rootView.findViewById(R.id.descriptions);   
		    if(descriptionView != null)
		    {
		    	descriptionView.setTypeface(typefaceCache.get("roboto_light"));
		    }
		    
		    if(taggingEnabled)
		    {
		    	// The add-tag button is wired only when tagging is on.
		    	Button addTagButton = (Button) rootView.findViewById(R.id.addTagButton);
			    if(addTagButton!=null)
			    {
			    	addTagButton.setOnClickListener(new OpenAppClickListener(this));
			    }
		    }
		    

		    applyTypefaces();
	    }
	    
    private void loadTagsFromJson()
    {
        // Each entry must be an integer tag index into MainActivity's map tag dictionary. User
        // tags are merged afterwards, except when the array is null or empty.
        if (appTagsJson == null || (appTagsJson != null && appTagsJson.length() <= 0 )) 
            return;
        
        for (int i = 0; i < appTagsJson.length(); i++) 
        {
            try
            {
                int tagIndex = (Integer) appTagsJson.get(i);

                SerializableSparseArray<String> tagDictionary = ((MainActivity) (appContext)).getMapTagDictionary();
                if (tagDictionary != null && tagDictionary.size() != 0) 
                {
                    tags.add(tagDictionary.get(tagIndex));
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        mergeTags();
    }
	    
	    
	    @Override
	    public void onReset() 
	    {
	    	// The divider is shown on reset and hidden in onDone.
	    	if(dividerView != null)
	    	{
	    		dividerView.setVisibility(View.VISIBLE);
	    	}
	    }


		@Override
		public void onProgress(int position)
		{
			// While the pager is not expanded, any non-zero progress scrolls the page back to the
			// top.
			if(!viewPager.isAppInfoExpanded() && position != 0)
			{
				scrollToTop();
			}
		}
	    
	    
	    public void setAppIcon(Bitmap image)
	    {
	    	// Only logs when the view is not created yet, so an icon set earlier is not retained.
	    	if (rootView == null)
	        {
	        	Log.i(TAG, "mRootView = null");
	        }
	        else
	        {
	        	((ImageView)rootView.findViewById(R.id.appicon)).setImageBitmap(image);
	        }
	    }
	    
	    public void setActivityResultListener(ActivityResultListener listener)
	    {
	    	// The listener is stored only when listenersEnabled is true.
	    	if (listenersEnabled)
	        {
	    		activityResultListener = listener;
	        }
	    }
	    
	    /**
	     * Show tags
	     */
	    public void showTags(ArrayList<String> tags)
	    {
	    	if(rootView != null)
	    	{
	    		// Rebuilds the tag row from scratch. Each button carries appId as its view tag. An
	    		// inflation failure returns early, leaving a partial row and the layout not yet
	    		// made visible.
	    		taggingLayout = rootView.findViewById(R.id.userTaggingLayout);
	    		LinearLayout tagsScrollViewLayout = (LinearLayout) taggingLayout.findViewById(R.id.tagsScrollViewLayout);
	    		
	    		tagsScrollViewLayout.removeAllViews();

	    		LayoutInflater layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		
	    		for (int i = 0; i < tags.size(); i++)
	    		{
	    			TagLayoutInAppInfo tagLayout = (TagLayoutInAppInfo) layoutInflater.inflate(R.layout.tag_layout_in_app_info, null);
	    			if (tagLayout == null)
	    				return;
	    			
	    			Button tagButton = (Button) tagLayout.findViewById(R.id.tag_button_in_appinfo);
	    			if (tagButton == null)
	    				return;

	    			tagButton.setText(tags.get(i));
	    			tagButton.setTag(this.appId);

	    			tagsScrollViewLayout.addView(tagLayout);
	    		}

                taggingLayout.setVisibility(View.VISIBLE);
	    	}
	    	
	    }
	    
	    public void setClickListeners(boolean addListeners)
	    {
	        ImageView icon = null;
	        if (rootView != null)
	        {
	        	icon = (ImageView) rootView.findViewById(R.id.appicon);
	        }
            // Computed even without a root view, which needs locationParams and a MainActivity
            // context.
            int locIndex = AppInfoTextUtils.toFlatIndex(locationParams[1], locationParams[0], ((MainActivity)appContext).getMaxRow());
	        
	        if (icon != null)
	        {
	            // The icon and the price get listeners when the flag is true and lose them when it
	            // is false.
	            if (addListeners)
	            {
	                icon.setClickable(true);
	                icon.setOnClickListener(new IconClickListener(this, locIndex));
	            }
	            else
	            {
                    icon.setOnClickListener(null);
                    icon.setClickable(false);
	            }
	        }

	        if (priceView != null)
	        {
	            if (addListeners)
	            {
	                priceView.setClickable(true);
	                priceView.setOnClickListener(new ThumbnailClickListener(this, locIndex));
	            }
	            else
	            {
	                priceView.setOnClickListener(null);
	                priceView.setClickable(false);
	            }
	        }
	        
	        // Learn more gets its listener on every call, whatever the flag.
	        if(learnMoreView != null)
	        {
	        	learnMoreView.setClickable(true);
	        	learnMoreView.setOnClickListener(new LearnMoreClickListener(this, locIndex));
	        }
	    }
	    
	    @Override
	    public void onDone()
	    {
	    	if(dividerView != null)
	    	{
	    		dividerView.setVisibility(View.INVISIBLE);
	    	}
	    }
	    
	    
	    public void clearActivityResultListener(ActivityResultListener listener)
	    {
	    	// Clears the listener only if the caller passes the one currently held.
	    	if(listenersEnabled && listener == activityResultListener)
	    	{
	    		activityResultListener = null;
	    	}
	    }
	    
	    @Override
	    public int getState() 
	    {
	    	// Reports the placeholder's height, or Integer.MAX_VALUE before the view is bound.
	    	return placeHolderView != null ? placeHolderView.getHeight() : Integer.MAX_VALUE;
	    }
	    
	    public ProgressBar getTaggingProgressBar()
	    {
	        return taggingProgressBar;
		}
	    
	    /** load tags
		 * 
		 * @return An array list of tags.
		 */
		public ArrayList<String> loadTags()
		{
		    // Clears the shared list first. An unknown disk state returns it empty; otherwise tags
		    // come from disk or from the page JSON.
		    tags.clear();
		    
		    SerializableSparseArray<String> dictTagging = ((MainActivity)(appContext)).getTagDictionary();
		    SerializableSparseArray<ArrayList<Integer>> serverTagging = ((MainActivity)(appContext)).getServerTags();
		    TagsDiskState diskState = ((MainActivity)(appContext)).getTagsFromDiskStatus();
		    
		    if (diskState == TagsDiskState.HAS_TAGS_FROM_DISK)
		    {
		        loadTagsFromDisk(dictTagging, serverTagging);
		    }
		    else if (diskState == TagsDiskState.NO_TAGS_FROM_DISK)
		    {
		        loadTagsFromJson();
		    }

		    return tags;
		}

		public int getPosition()
		{
			return position;
		}
		
		public int[] getLocationParams()
		{
			return locationParams;
		}
	
	public AppInfoFragment()
	{
		
	}
	
	public AppInfoFragment(Context context, PageArguments arguments, boolean preLoaded)
	{
		// appContext, viewPager and the drawables are static, so each new page overwrites them for
		// all pages.
		appContext = context;
		
		preloaded = preLoaded;
		
		if(arguments != null)
		{
			netHelper = arguments.dataSource;
			heartDrawables = arguments.starDrawables;
			ratingIcon = arguments.userRatingDrawable;
			headerHeight = arguments.mode;
			screenWidth = arguments.activityState;
			// For example, a screenWidth of 720 gives 192 for the height and (int)(192*1.6912) =
			// 324 for the width.
			screenshotHeight = (int) (screenWidth * 0.26666666666666666);
			screenshotWidth = (int) (screenshotHeight * 1.6911764705882353);
			viewPager = arguments.viewPager;
			position = arguments.position;
			locationParams = arguments.rating;
			typefaceCache = arguments.fontCache;

			// The random suffix keeps each page's tag distinct, so cancelling one page does not
			// cancel its neighbours.
			this.appPageRequestTag = "app_page_request" + org.apache.commons.lang3.RandomStringUtils.randomAlphanumeric(20);
			this.imageRequestTag = "image_background_request" + org.apache.commons.lang3.RandomStringUtils.randomAlphanumeric(20);
			this.videoRequestTag = "video_background_request" + org.apache.commons.lang3.RandomStringUtils.randomAlphanumeric(20);
			this.sampleRequestTag = "sample_request" + org.apache.commons.lang3.RandomStringUtils.randomAlphanumeric(20);
			
			if(arguments.item != null)
			{
				appId = arguments.item.app_id;
				appName = arguments.item.app_name;

				rating = arguments.item.rating;
				category = arguments.item.category;
				ratingCount = arguments.item.rating_count;
				downloadUrl = arguments.item.download_url;
				price = arguments.item.price;
				
				if(taggingEnabled)
				{
					appTagsJson = arguments.item.app_tags_jsonarray;
				}

				hasVideoList = arguments.item.has_video_list;
				
				// A null video array keeps the empty default, so parseVideoList then has nothing
				// to load.
				if(hasVideoList && arguments.item.video_url_jsonarray !=null)
				{
					videoUrlsJson = arguments.item.video_url_jsonarray;
				}
			}
			
            appIcon = arguments.bitmap;
		}
		
		// Sets the static screenshot limit and the per-page visible video limit: 3 and 3 for tiny
		// or small heaps, 5 and 3 for medium, and 8 and 5 otherwise.
		switch(MainActivity.heapClass)
		{
			case TINY_HEAP:
			case SMALL_HEAP:
				maxScreenshots = 3;
				maxVisibleVideos = 3;
				break;
			case MEDIUM_HEAP:
			case MEDIUM_LARGE_HEAP:
				maxScreenshots = 5;
				maxVisibleVideos = 3;
				break;
			case LARGE_HEAP:
			case HUGE_HEAP:
				maxScreenshots = 8;
				maxVisibleVideos = 5;
				break;
			default:
				maxScreenshots = 8;
				maxVisibleVideos = 5;
				break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
    	// Results are forwarded only when listenersEnabled is true and a listener is held.
    	if (listenersEnabled)
        {
            Log.i("AppInfoSlidePageFrag", "onActivityResult called + " + requestCode);
	    	if (activityResultListener != null)
	    	{
	    		activityResultListener.onActivityResult(requestCode, resultCode, data);
	    	}
        }
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) 
    {
    	this.inflater = inflater;
    	
    	// The layout choice depends on hasVideoList from the constructor, and bindViews later
    	// relies on the matching ids existing.
    	if(!hasVideoList)
    	{
    		this.rootView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_screen_slide_page, container, false);
    	}
    	else
    	{
    		this.rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_screen_scroll_page, container, false);
    	}
        
        return rootView;
    }
    
    @Override
	public void onDestroy()
    {
    	// Requests are cancelled first, so that responses are dropped before the bitmaps are
    	// recycled.
    	cancelRequests();
    	recycleScreenshotBitmaps();
    	recycleVideoBitmaps();
		super.onDestroy();
	}
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
    	super.onViewCreated(view, savedInstanceState);
    	
        /*Disable child and padding clipping up the view hierarchy*/
        Object viewGroup = view;
        // Walks from this view up through every ViewGroup parent, turning off child and padding
        // clipping so content can draw beyond each parent's bounds.
        while (viewGroup != null)
        {
        	((ViewGroup)viewGroup).setClipChildren(false);
	        ((ViewGroup)viewGroup).setClipToPadding(false);
	        
        	viewGroup = ((ViewGroup)viewGroup).getParent() instanceof ViewGroup ? ((ViewGroup)viewGroup).getParent() : null;
        }
    	
    	bindViews();
        
        // Pages created while the pager is already expanded get their click listeners right away.
        if (viewPager != null && viewPager.isAppInfoExpanded())
        {
            setClickListeners(true);
        }
    }

	public String getAppId()
	{
		return appId;
	}

	public String getAppName()
	{
		return appName;
	}

	public float getRating()
	{
		return rating;
	}

	public int getRatingCount()
	{
		return ratingCount;
	}

	public String getCategory()
	{
		return category;
	}

	public String getPrice()
	{
		return price;
	}

	public String getDownloadUrl()
	{
		return downloadUrl;
	}
	
	public String[] getScreenshotUrls()
	{
		synchronized(urlsLock)
		{
			// Returns a copy made under the lock, or null when no URLs have been built or the
			// array is empty.
			if(screenshotUrls != null && screenshotUrls.length > 0)
			{
				String[] output = new String[screenshotUrls.length];
				for(int i = 0; i < screenshotUrls.length; i++)
				{
					output[i] = screenshotUrls[i];
				}
				return output;
			}
		}
		
		return null;
	}
	
	
	public ScrollView getScrollView()
	{
		return appInfoScrollView;
	}
}
