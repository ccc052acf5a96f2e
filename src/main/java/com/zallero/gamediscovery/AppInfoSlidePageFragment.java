/*
 * Shows one app's detail page inside a swipeable pager. The constructor copies shared values into
 * static fields and page values into instance fields, onCreateView picks a layout with or without
 * a video section, and onViewCreated runs initViews to fill the header and start loading. Every
 * network load goes through one shared Volley queue with tags unique to this page, so
 * cancelRequests in onDestroy drops only this page's work before its bitmaps are recycled.
 * loadAppData runs from initViews when the fetch flag was passed, and on video pages also once
 * enough thumbnails finish; the requested flag keeps it to a single run. A details response fills
 * the description and queues screenshot bitmaps, which are sized to fill the space below the
 * header, while their larger-size URLs are cached under urlLock for getBigScreenshotUrls.
 */
package com.zallero.gamediscovery;

import com.zallero.base.R;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.baidu.mobstat.StatService;
import com.zallero.net.AppSetStore;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.GridIndex;
import com.zallero.utils.RoundedBitmapDrawable;
import org.apache.commons.lang3.RandomStringUtils;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the scroll listener callbacks so the page can snap its scroll view back to the top
 * while pager swiping is disabled, show or hide the header divider, and report the header height.
 */
public class AppInfoSlidePageFragment extends Fragment implements ScrollViewListener
{
  private final int maxVideos = 5;             // maximum allowed count of retrieved videos
  /**
   * Lowered to 3 by the constructor on tiny to medium-large heaps; loadScreenshotImages never
   * requests more thumbnails than this, even when more videos were parsed.
   */
  private int visibleScreenshots = 5;          // maximum amount of visible video sample views

  /**
   * Static, so the value chosen by the most recently constructed page applies to every page's
   * screenshot loops, recycleScreenshotViews included.
   */
  private static int screenshotCount = 8;      // max number of screenshots is adjusted upon application heap size

  // debugging
  private boolean debugLogging = true;

  /**
   * Inflated in onCreateView; the helpers that search it with findViewById, directly or through
   * initViews, assume it is already set.
   */
  ViewGroup rootView;
  
  // parameters passed in
  String appId = "";
  private String appName = "";
  private float rating;
  private int ratingCount;
  private String category = "";
  private String price = "";
  String description = "";
  String downloadUrl = "";
  
  private Bitmap appIcon;
  
  /**
   * Static like context, viewPager, the star drawables, typefaces and screen sizes: each
   * constructor call with arguments overwrites them for every page.
   */
  static AppSetStore appSetStore;

  /**
   * Single star drawn to the left of the rating count; setRatingCountDrawable sizes its bounds to
   * the rating text size.
   */
  private static Drawable ratingStarDrawable;
  /**
   * Star images indexed by fill level, read by updateRatingStars: index 0 for a star the rating
   * does not reach, up to index 4 for a fully reached one, so it needs at least five entries.
   */
  private static ArrayList ratingStarDrawables;
  private static android.support.v4.util.SimpleArrayMap<String, Typeface> typefaces;
  /**
   * Together with screenHeight, subtracted in sizeScreenshotView to find how much vertical room is
   * left for screenshots.
   */
  private static int topOffset;
  private static int screenHeight;
  /**
   * -1 means not yet computed; sizeScreenshotView fills it once, on the first screenshot, because
   * it needs measured on-screen positions.
   */
  private int screenshotHeight = -1;

  private TextView appTitleView;
  private TextView priceView;
  private TextView categoryView;
  private TextView ratingCountView;
  private View dividerView;
  private TextView placeHolderView;
  
  static Context context;
  static ScrollViewPager viewPager;
  /**
   * Only stored or cleared when hasCallback is true; onActivityResult forwards results to it.
   */
  private ActivityResultCallback callback;

  private int fragmentIndex;
  /**
   * Needs at least two elements when non-null; elements 0 and 1 feed GridIndex.computeIndex (in
   * swapped order) and the grid index in showScreenshot, and several of those uses do not check
   * for null.
   */
  private int[] locationInfo;

  // page fetch control
  boolean requested = false;
  /**
   * The random suffix makes each page's tags unique, so cancelPendingRequests on the shared queue
   * drops only this page's requests.
   */
  private String appRequestTag;
  private String screenshotRequestTag;
  /**
   * Tags the video thumbnail requests from loadScreenshotImage, while screenshotRequestTag tags
   * the screenshot bitmaps from loadBackgroundImage.
   */
  private String imageRequestTag;
  private String videoRequestTag;
  /**
   * When true, initViews calls loadAppData right away instead of waiting for thumbnails to finish.
   */
  private boolean fetchOnCreate = false;

  /**
   * One URL per shown screenshot, created by storeScreenshotUrls and rewritten per index by
   * updateScreenshotUrl after each bitmap arrives; every read and write holds urlLock because
   * getBigScreenshotUrls may be called from other code.
   */
  private String[] bigScreenshotUrls = null;
  private Object urlLock = new Object();

  TextView screenshotErrorView;
  TextView descriptionView;
  TextView learnMoreView;
  boolean screenshotsLoaded = false;
  private boolean descriptionCollapsed = false;

  TextView thumbnailErrorView;
  private  TextView videoLoadingView;
  private View poweredByView;
  private boolean hasCallback = false;

  /**
   * Computed from screenHeight in the constructor and used both for the sample container sizes and
   * as the crop target in showVideoSample; they stay 0 when no arguments are passed.
   */
  private int thumbWidth = 0;
  private int thumbHeight = 0;
  private boolean hasVideo;

  // video data list
  private int videoSampleCount = 0;
  private Object videoLock = new Object();
  /**
   * Holds VideoItem entries in the same order as the sample containers, so index i of this list
   * supplies the URL, duration and views for container i; capped at maxVideos.
   */
  private ArrayList videoList = new ArrayList();
  /**
   * Starts empty and is replaced only when the item reports videos and carries a non-null array.
   */
  JSONArray videoUrls = new JSONArray();
  
  /**
   * Counts finished thumbnail requests, successful or failed, for onScreenshotLoaded.
   */
  private int loadedScreenshotCount = 0;

  private LayoutInflater inflater = null;
  /**
   * Followed by a 1-based index, so video index 0 resolves to the container whose id name ends in
   * _1.
   */
  private String videoContainerIdPrefix = "id_appinfo_video_sample_container_";
  private View videoPartView = null;

  AppInfoScrollView scrollView;
  
  /**
   * Moves to Fetching on the first fetchVideosIfNeeded call, after which later calls return at
   * once.
   */
  private FetchState fetchState = FetchState.NotStart;

  /**
   * Leaves every instance field at its default, so whether initViews proceeds depends on static
   * fields a page built with arguments may have set.
   */
  public AppInfoSlidePageFragment()
  {
  }
  
  public AppInfoSlidePageFragment(Context ctx, FragmentArgs args, boolean fetch)
  {
    // Stored in a static field and cast to MainActivity in several methods, so the caller must
    // pass that activity.
    context = ctx;
    fetchOnCreate = fetch;
    
    if(args != null)
    {
      appSetStore = args.appSetStore;
      ratingStarDrawables = args.ratingStarDrawables;
      ratingStarDrawable = args.ratingStarDrawable;
      topOffset = args.topOffset;
      screenHeight = args.screenHeight;
      // Thumbnail size follows screen height; for example a 1920-pixel screen gives a thumbHeight
      // of 512 and a thumbWidth of 865, truncated from 865.88.
      thumbHeight = (int)(screenHeight * 0.26666666666666666);
      thumbWidth = (int)(1.6911764705882353 * thumbHeight);
  
      viewPager = args.viewPager;
      
      fragmentIndex = args.fragmentIndex;
      locationInfo = args.locationInfo;
      typefaces = args.typefaces;
      
      // Three tags are built here; videoRequestTag is not assigned anywhere in this class.
      appRequestTag = "app_page_request" + RandomStringUtils.randomAlphanumeric(20);
      screenshotRequestTag = "image_background_request" + RandomStringUtils.randomAlphanumeric(20);
      imageRequestTag = "video_background_request" + RandomStringUtils.randomAlphanumeric(20);
  
      if(args.appItem != null)
      {
        appId = args.appItem.app_id;
        appName = args.appItem.app_name;
        rating = args.appItem.rating;
        category = args.appItem.category;
        ratingCount = args.appItem.rating_count;
        downloadUrl = args.appItem.download_url;
        price = args.appItem.price;
        hasVideo = args.appItem.has_video_list;
  
        // extract video url list if available
        if(hasVideo && args.appItem.video_url_jsonarray != null)
        {
          videoUrls = args.appItem.video_url_jsonarray;
        }
      }
      
      appIcon = args.appIcon;
    }
    
    // Runs even without arguments; because screenshotCount is static, this choice replaces the
    // count used by every existing page, while visibleScreenshots changes only this page.
    switch(MainActivity.heapSize)
    {
      case TINY_HEAP:
      case SMALL_HEAP: 
        screenshotCount = 3;
        visibleScreenshots = 3;
        break;
      case MEDIUM_HEAP:
      case MEDIUM_LARGE_HEAP:
        screenshotCount = 5;
        visibleScreenshots = 3;
        break;
      case LARGE_HEAP:
      case HUGE_HEAP:
        screenshotCount = 8;
        visibleScreenshots = 5;
        break;
      default:
        screenshotCount = 8;
        visibleScreenshots = 5;
        break;
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.inflater = inflater;
    // The layout choice must match hasVideo, since later code looks up the video part, loading
    // view and sample containers only in the scroll layout.
    if(hasVideo) rootView = (ViewGroup)inflater.inflate(R.layout.fragment_screen_scroll_page, container, false);
    else rootView = (ViewGroup)inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
    return rootView;
  }

  @Override
  public void onDestroy()
  {
    // Requests are cancelled before bitmaps are recycled so a late response is not delivered into
    // a page whose images were just freed.
    cancelRequests();
    recycleScreenshotViews();
    recycleVideoSamples();
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) 
  {
    super.onViewCreated(view, savedInstanceState);
    
    // disable child clipping from this view up to the root
    ViewGroup container = (ViewGroup)view;
    // Walks from this page's view up through every ViewGroup ancestor turning off child and
    // padding clipping, which lets content draw outside its parents' bounds.
    while(container != null)
    {
      container.setClipChildren(false);
      container.setClipToPadding(false);
      
      if(container.getParent() instanceof ViewGroup)
        container = (ViewGroup)container.getParent();
      else container = null;
    }
    
    // initViews must run before setClickListeners, because the click setup reads priceView and
    // learnMoreView, which initViews assigns.
    initViews();

    // Click targets are only wired while the pager allows swiping and a location is known, since
    // the listener setup computes a grid index from locationInfo.
    if(viewPager != null && viewPager.isSwipeEnabled() && locationInfo != null)
    {
      setClickListeners(true);
    }
  }

  /**
   * Frees thumbnail bitmaps for all maxVideos slots; any exception, such as a missing view, ends
   * the loop silently and leaves the sample count unchanged.
   */
  private void recycleVideoSamples()
  {
    try {
      // recycle sample view and bitmaps
      SampleVideoView sampleView;
      for(int i = 0; i < maxVideos; i++)
      {
        View sampleContainer = getVideoSampleContainer(i);
        sampleView = (sampleContainer != null) ? (SampleVideoView)sampleContainer.findViewById(R.id.id_appinfo_video_sample) : null;
               
        if(sampleView != null)
        {
          Drawable sampleDrawable = sampleView.getDrawable();
          if(sampleDrawable != null && sampleDrawable instanceof BitmapDrawable)
          {
            // The view's drawable is detached first so it never tries to draw the bitmap after
            // recycle.
            sampleView.setImageDrawable(null);
            ((BitmapDrawable)sampleDrawable).getBitmap().recycle();
          }
        }
      }
      
      videoSampleCount = 0;
    } catch (Exception e) {}
  }
  
  /**
   * With webChoice fixed at 1, the switch always takes the first case and returns the template
   * with the given string as its pid parameter; the other cases are not reached.
   */
  private String buildDetailUrl(String appString)
  {
    String requestUrl = null;
    int webChoice = 1;

    switch(webChoice)
    {
      case 1: // baidu
        requestUrl = "http://mobile.baidu.com/app?action=content&type=detail&pid=" + appString + "&from=CHANNEL_ID";
        break;
      case 2: // app market
        requestUrl = "";
        break;
      case 3: // wandoujia
        requestUrl = "http://www.wandoujia.com/apps/" + appString;
        break;
    }
    
    return requestUrl;
  }
  
  private JSONObject buildExtraParams()
  {
    JSONObject extraParams = new JSONObject();
    
    try
    {
      extraParams.put("ai", "DGA-"+getAppId()); 
    } catch (JSONException e)
    {
      extraParams = null;
    }
    
    return extraParams;
  }

  /**
   * First step of the details chain, keyed by downloadUrl: a successful response fills the
   * description and screenshots, malformed JSON shows the service error, and a network failure
   * moves on to fetchAppDetailsAlternate.
   */
  private void fetchAppDetailsFromApi()
  {
    String fetchUrl = buildDetailUrl(downloadUrl);
    
    JsonObjectRequest request = new JsonObjectRequest(Method.GET,
            fetchUrl,
            null,
            new Listener<JSONObject>()
            {
              @Override
              public void onResponse(JSONObject jsonObject)
              {
                try
                {
                  description = jsonObject.getString("description");
                  // A response without description or screenshot_ss throws JSONException here and
                  // lands in showServiceError without touching the screenshots.
                  JSONArray screenshotUrlArray = jsonObject.getJSONArray("screenshot_ss");
                  ArrayList screenshotUrls = new ArrayList();
                  for(int i = 0; i < screenshotUrlArray.length(); i++)
                  {
                    screenshotUrls.add(screenshotUrlArray.getString(i));
                  }
                  showDescription();
                  // The description is shown before the screenshots are queued, so text appears
                  // even if every image request later fails.
                  updateScreenshots(screenshotUrls);
                } catch (JSONException e)
                {
                  showServiceError();
                }
              }
            },
            new ErrorListener()
            {
      
              @Override
              public void onErrorResponse(VolleyError error)
              {
                fetchAppDetailsAlternate();
              }
            });
    
    AppSingleton.getInstance().addToRequestQueue(request, appRequestTag);
  }

  /**
   * Last step of the details chain: it requests the page for appId as raw HTML, pulls the
   * description out of it, and sends any failure to showRequestError.
   */
  private void fetchAppPageHtml()
  {
    String pageUrl = buildDetailUrl(appId);

    StringRequest request = new StringRequest(Method.GET, pageUrl, new Listener<String>()
    {
      @Override
      public void onResponse(String html)
      {
        int partStart;
        int partEnd;
        
        partStart = html.indexOf("<span itemprop=\"description\">");
        if(partStart >= 0)
        { 
          // 29 is the length of the opening description marker, so partStart now points at the
          // first character of the text itself.
          partStart += 29;
          partEnd = html.indexOf("</span>", partStart);
          
          // Text is taken only when a closing span follows the marker; otherwise description keeps
          // its previous value and showDescription shows that.
          if(partEnd > partStart)
          {
            description = html.substring(partStart, partEnd).replace("<br>", "\n");
          }
        }

        showDescription();
      }
    }, new ErrorListener()
    {
      
      @Override
      public void onErrorResponse(VolleyError error)
      {
        showRequestError(error);
      }
    });
    
    // Caching is turned off so each retry or revisit fetches the page again.
    request.setShouldCache(false);

    AppSingleton.getInstance().addToRequestQueue(request, appRequestTag);
  }

  /**
   * Wires the retry button to a RetryClickListener bound to this page; it is called from both
   * error paths once descriptionView exists.
   */
  final void showRetryButton()
  {
    TextView retryButton = (TextView)rootView.findViewById(R.id.retryButton);
    retryButton.setVisibility(View.VISIBLE);
    retryButton.setOnClickListener(new RetryClickListener(this, retryButton));
  }

  /**
   * Puts the description in its view and, when the laid-out text spans more than three lines,
   * clamps it to three and reveals the learn-more view that initViews left invisible.
   */
  final void showDescription()
  {
    if(descriptionView != null)
    {
      descriptionView.setText(description);
      descriptionCollapsed = true;
      
      // collapse long descriptions and offer to show more
      if(descriptionView.getLineCount() > 3)
      {
        descriptionView.setLines(3);
        if(learnMoreView != null) learnMoreView.setVisibility(View.VISIBLE);
      }
    }
  }

  private void setDescriptionLines(int lines, String learnMoreText)
  {
    if(descriptionView != null)
    {
      descriptionView.setLines(lines);
      descriptionView.setText(description);
    }
    learnMoreView.setText(learnMoreText);
  }

  /**
   * Maps a failed request to a user message: a 404 status becomes the out-of-service text and is
   * logged, then timeouts and connection failures, server or auth failures, parse failures, and
   * anything else each get their own string.
   */
  private void showRequestError(VolleyError error)
  {
    String errorMessage;
    
    // The status check runs before the type checks, so a 404 is reported as out of service even
    // when the error class is ServerError.
    if(error.networkResponse != null && error.networkResponse.statusCode == 404)
    {
      errorMessage = getString(R.string.out_of_service_error);
      JSONObject jsonObject = new JSONObject();
      
      try
      {
        jsonObject.put("v", ((MainActivity)context).getMapVersion());
        jsonObject.put("i", GridIndex.computeIndex(locationInfo[1], locationInfo[0], ((MainActivity)context).getCurrentTileVersion()));
        jsonObject.put("id", ((MainActivity)context).getUserId());
        jsonObject.put("time", System.currentTimeMillis());
      } catch (JSONException e)
      {
        e.printStackTrace();
      }
      // Logged with the same map version, grid index, user id and time fields as the other
      // analytics events in this class.
      StatService.onEvent(context, "na", jsonObject.toString());
    }
    else if(error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError)
    {
      errorMessage = getString(R.string.network_error);
    }
    else if(error instanceof ServerError || error instanceof AuthFailureError)
    {
      errorMessage = getString(R.string.server_error);
    }
    else if(error instanceof ParseError)
    {
      errorMessage = getString(R.string.server_parse_error);
    }
    else
    {
      errorMessage = getString(R.string.unknown_error);
    }
    
    // The progress bar is hidden in every branch so a failed page does not keep spinning.
    hideScreenshotProgress();
    
    if(descriptionView != null)
    {
      descriptionView.setText(errorMessage);
      showRetryButton();
    }
  }

  /**
   * Replaces every occurrence of =h followed by digits with the requested height; for example a
   * URL ending in =h900 with height 540 ends in =h540, and a URL without that pattern comes back
   * unchanged.
   */
  private String withImageHeight(String imageUrl, int height)
  {
    String regex = "=h\\d+";
    
    String newUrl = imageUrl.replaceAll(regex, String.format(Locale.ENGLISH, "=h%d", height));
    
    return newUrl;
  }
  
  /**
   * Shows at most screenshotCount screenshots; for example with 3 URLs and a count of 5, views 5
   * and 4 are hidden, three URLs are stored and three bitmaps are requested, while 10 URLs with a
   * count of 8 load only the first 8.
   */
  private void updateScreenshots(ArrayList screenshotUrls)
  {
    int urlCount = Math.min(screenshotUrls.size(), AppInfoSlidePageFragment.screenshotCount);
    
    if(urlCount < AppInfoSlidePageFragment.screenshotCount)
    {
      // hide not loaded
      for(int i = AppInfoSlidePageFragment.screenshotCount - 1; i >= urlCount; i--)
      {
        hideScreenshotView(i);
      }
    }

    storeScreenshotUrls(screenshotUrls, urlCount);

    for(int i = 0; i < urlCount; i++)
    {
      String screenshotUrl = (String)screenshotUrls.get(i);
        
      loadBackgroundImage(screenshotUrl, i);
    }
  }
  
  /**
   * Screenshot views are found by resource name, so index 0 maps to the id named screenshotView1;
   * a name missing from the layout leaves nothing to hide.
   */
  private void hideScreenshotView(int screenshotIndex)
  {
    String barId = "screenshotView" + (screenshotIndex + 1);
    int id = context.getResources().getIdentifier(barId, "id", context.getPackageName());
  
    View screenshotView = rootView.findViewById(id);
    if(screenshotView != null) screenshotView.setVisibility(View.GONE);
  }
  
  /**
   * Builds the URL cache handed out by getBigScreenshotUrls, sized to urlCount so its indexes
   * match the screenshot views.
   */
  private void storeScreenshotUrls(ArrayList screenshotUrls, int urlCount)
  {
    // update URLs in parallel screenshot URL cache
    // with a fixed height to be used for display according to device size
    synchronized(urlLock)
    {
      // A fresh array is built on each call, so URLs from an earlier response are dropped rather
      // than mixed in.
      bigScreenshotUrls = new String[urlCount];
    }

    for(int i = 0; i < urlCount; i++)
    {
      String screenshotUrl = (String)screenshotUrls.get(i);
  
      // On the first load a view holds no bitmap yet, so this returns -1 and the URL is stored
      // unchanged; updateScreenshotUrl rewrites it once the bitmap arrives.
      int screenshotMaxSize = computeScreenshotMaxSize(i);
      if(screenshotMaxSize != -1) screenshotUrl = withImageHeight(screenshotUrl, screenshotMaxSize);
  
      synchronized(urlLock)
      {
        bigScreenshotUrls[i] = screenshotUrl;
      }
    }
  }

  /**
   * Entry point for the video section; the state check keeps repeated calls from parsing the list
   * and queuing thumbnails twice.
   */
  public void fetchVideosIfNeeded()
  {
    if(fetchState == FetchState.Fetched || fetchState == FetchState.Fetching)
      return;
   
    // fetch parse start
    fetchState = FetchState.Fetching;

    parseVideoList(videoUrls);
  }
  
  /**
   * Turns the JSON array into VideoItem entries and starts thumbnail loads; a null or empty array
   * returns early, leaving the list and the loading view as they were.
   */
  private void parseVideoList(JSONArray videoJArray)
  {
    if(videoJArray == null)
      return;

    int videoCount = videoJArray.length();
    if(videoCount == 0)
      return;

    synchronized(videoLock)
    {
      // The list is cleared under the lock because showVideoSample reads it from the thumbnail
      // callbacks.
      videoList.clear();
    }

    for(int videoIndex = 0; videoIndex < videoCount; videoIndex++)
    {
      VideoItem videoItem;
      
      try
      {
        // Each lookup throws when its key is missing, and the catch below then skips only that one
        // entry, so a malformed item never stops the rest of the list.
        JSONObject videoObject = videoJArray.getJSONObject(videoIndex);
        String videoUrl = videoObject.getString("video_url");
        String imageUrl = videoObject.getString("thumbnail");

        if(videoUrl != null && imageUrl != null && videoUrl.length() > 0 && imageUrl.length() > 0)
        {
          videoItem = new VideoItem();
          videoItem.videoUrl = videoUrl;
          videoItem.thumbnailUrl = imageUrl;
  
          // The aspect comes as a string and is parsed here; an unparsable value throws and is
          // skipped by the same catch.
          videoItem.aspect = Float.parseFloat(videoObject.getString("aspect"));
          videoItem.duration = videoObject.getInt("duration");
          
          videoItem.sourceName = "";
          
          JSONObject sourceObject = videoObject.getJSONObject("source");
          if(sourceObject != null) videoItem.sourceName = sourceObject.getString("name");
          
          videoItem.views = videoObject.getInt("views");
        }
        else
        {
          videoItem = null;
        }
        
        if(videoItem == null)
          continue;
      } catch (Exception e)
      {
        continue;
      }
      
      synchronized(videoLock)
      {
        videoList.add(videoItem);
        // Parsing stops once maxVideos valid items are collected, even if more entries remain in
        // the array.
        if(videoList.size() >= maxVideos) 
            break;
      }
    }

    // load thumbnail images
    synchronized(videoLock)
    {
      // Thumbnail URLs are collected in list order, so thumbnail i lands in sample container i and
      // matches videoList entry i.
      int videoListCount = videoList.size();
      if(videoListCount > 0)
      {
        String imageUrls[] = new String[videoListCount];
        for(int i = 0; i < videoListCount; i++)
        {
          imageUrls[i] = ((VideoItem)videoList.get(i)).thumbnailUrl;
        }
        loadScreenshotImages(imageUrls);
      }
    }
  }

  /**
   * Loads the first min(count, visibleScreenshots) thumbnails and hides the rest of the maxVideos
   * containers; for example 4 URLs with 3 visible load indexes 0 to 2, hide 3 and 4, and pass 3 as
   * the completion target.
   */
  private void loadScreenshotImages(String[] imageUrls)
  {
    int imageUrlCount = imageUrls.length;

    for(int i = 0; i < maxVideos; i++)
    {
      if(i < Math.min(imageUrlCount, visibleScreenshots)) 
         loadScreenshotImage(imageUrls[i], i, Math.min(imageUrlCount, visibleScreenshots));
      else
        getVideoSampleContainer(i).setVisibility(View.GONE);
    }
  }

  /**
   * One thumbnail request; success shows the sample and failure shows an error text, and both
   * report completion so the details fetch still starts when some thumbnails fail.
   */
  private void loadScreenshotImage(String url, final int loadIndex, final int imageUrlCount)
  {
    ImageRequest imageRequest = new ImageRequest(url,
        new Listener<Bitmap>() 
        {
          @Override
          public void onResponse(Bitmap response)
          {
            showVideoSample(loadIndex, response);
            
            onScreenshotLoaded(imageUrlCount);
          }
        },

        0, 0, Bitmap.Config.ARGB_8888, new ErrorListener()
        {
          @Override
          public void onErrorResponse(VolleyError error)
          {
            if(thumbnailErrorView != null) 
             thumbnailErrorView.setText(getString(R.string.unknown_error));
            
            onScreenshotLoaded(imageUrlCount);
          }
        });

    // Each attempt waits up to 5000 ms and is retried up to three times with a backoff multiplier
    // of 1, so the timeout does not grow between attempts.
    int defaultTimeoutMs = 5 * 1000;
    int maxNumRetries = 3;
    float backoffMultiplier = 1;
    
    imageRequest.setRetryPolicy(new DefaultRetryPolicy(defaultTimeoutMs, maxNumRetries, backoffMultiplier));
    
    AppSingleton.getInstance().addToRequestQueue(imageRequest, imageRequestTag);
  }
  
  /**
   * Volley treats a maximum width and height of 0 as no limit, so the screenshot is decoded at
   * full size and scaled later by the view's layout size.
   */
  private void loadBackgroundImage(final String downloadUrl, final int urlIndex)
  {
    int maxWidth = 0;
    int maxHeight = 0;
    
    ImageRequest imageRequest = new ImageRequest(downloadUrl,
        new Listener<Bitmap>() 
        {
          @Override
          public void onResponse(Bitmap response)
          {
            showScreenshot(urlIndex, downloadUrl, response);
          }
        },

        maxWidth, maxHeight, Bitmap.Config.ARGB_8888, new ErrorListener()
        {
          @Override
          public void onErrorResponse(VolleyError error)
          {
            // A failed screenshot only sets the error text; its view keeps the visibility it had,
            // and the progress bar stays until another screenshot or error hides it.
            if(screenshotErrorView != null) screenshotErrorView.setText(getString(R.string.unknown_error));
          }
        });

    AppSingleton.getInstance().addToRequestQueue(imageRequest, screenshotRequestTag);
  }

  /**
   * Opens the store page in an external viewer by substituting downloadUrl for the plus sign in
   * the template, then logs an analytics event under the given id with pageVer as its index field.
   */
  private void openAppStorePage(String appId, int pageVer, String eventId)
  {
    String downloadLinkTemplate = "http://mobile.baidu.com/#/item?pid=+&from=CHANNEL_ID";
    final String downloadLink = downloadLinkTemplate.replace("+", downloadUrl);
    
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink));
    startActivity(intent);

    JSONObject jsonObject = new JSONObject();
    
    try
    {
      jsonObject.put("v", ((MainActivity)context).getMapVersion());
      jsonObject.put("i", pageVer);
      jsonObject.put("id", ((MainActivity)context).getUserId());
      jsonObject.put("time", System.currentTimeMillis());
    } catch (JSONException e)
    {
      e.printStackTrace();
    }
    
    StatService.onEvent(context, eventId, jsonObject.toString());
  }

  /**
   * Gives each of five stars a fill level from the rating; for example 3.5 leaves star 5 empty at
   * index 0, draws star 4 at index 2 because the remainder 0.5 is above 0.39, and fills stars 3 to
   * 1 at index 4.
   */
  private void updateRatingStars(float rating)
  {
    if(ratingStarDrawables == null || ratingStarDrawable == null)
      return;
    
    int filledStar = 0;
    int clearedStar = 0;
    
    ArrayList ratingStars = new ArrayList();
    ratingStars.add((ImageView)rootView.findViewById(R.id.info_pane_heart1));
    ratingStars.add((ImageView)rootView.findViewById(R.id.info_pane_heart2));
    ratingStars.add((ImageView)rootView.findViewById(R.id.info_pane_heart3));
    ratingStars.add((ImageView)rootView.findViewById(R.id.info_pane_heart4));
    ratingStars.add((ImageView)rootView.findViewById(R.id.info_pane_heart5));
    
    ratingCountView = (TextView)rootView.findViewById(R.id.info_pane_rating_count);
    
    float starRating = rating;
    
    // draw each of five stars
    for(int starIndex = 4; starIndex >= 0; starIndex--)
    {
      // Walking from the highest star down, threshold is how far the rating reaches past this
      // star's start; a negative value means the star is not reached at all.
      float threshold = (starRating - starIndex);
      
      if(threshold < 0)
      {
        clearedStar = 0;
        ((ImageView)ratingStars.get(starIndex)).setImageDrawable((Drawable)ratingStarDrawables.get(clearedStar));
      }
      else
      {
        if(threshold > 0.8) filledStar = 4;
        else if(threshold > 0.6) filledStar = 3;
        else if(threshold > 0.39) filledStar = 2;
        else if(threshold > 0.1) filledStar = 1;
        else filledStar = 0;
        
        ((ImageView)ratingStars.get(starIndex)).setImageDrawable((Drawable)ratingStarDrawables.get(filledStar));

        // Subtracting the threshold leaves starRating equal to starIndex, so every lower star sees
        // a threshold of exactly 1 and is drawn full.
        starRating -= threshold;
      }
      
    }

    // The rating count is formatted by GridIndex.formatCount, and the star drawable is attached
    // next to it.
    if(ratingCountView != null)
    {
      Formatter numberFormatter = new Formatter();
      numberFormatter.format(Locale.ENGLISH, "%,d", ratingCount);
      ratingCountView.setText(GridIndex.formatCount(ratingCount));
      setRatingCountDrawable(false);
      numberFormatter.close();
    }
  }
  
  /**
   * setCompoundDrawables draws the drawable with whatever bounds it has, so the bounds are set to
   * a square matching the rating text size first.
   */
  private void setRatingCountDrawable(boolean alternate)
  {
    if(ratingCountView != null)
    {
      int textSize = (int)context.getResources().getDimension(R.dimen.app_info_pane_rating_text_size);
      ratingStarDrawable.setBounds(new Rect(0, 0, textSize, textSize));
      ratingCountView.setCompoundDrawables(ratingStarDrawable, null, null, null);
    }
  }

  /**
   * Starts the details request chain once per page; the requested flag makes later calls from
   * initViews or onScreenshotLoaded do nothing.
   */
  public void loadAppData()
  {
    if(!requested)
    {
      requested = true;
      
      // Fixed at 1, so the chain always begins with fetchAppDetailsFromApi and moves through the
      // alternate and HTML steps only on network errors.
      int webChoice = 1;
      
      switch(webChoice)
      {
      // fetch app details from api
      case 1:
        fetchAppDetailsFromApi();
        break;
      case 2:
        fetchAppDetailsAlternate();
        break;
      // extract info from market page
      case 3:
        fetchAppPageHtml();
        break;
      }
    }
  }
  
  /**
   * Second step of the details chain: it repeats the same request and parsing as the first step,
   * and on a network error falls through to the HTML page.
   */
  private void fetchAppDetailsAlternate()
  {
    String fetchUrl = buildDetailUrl(downloadUrl);
    
    JsonObjectRequest request = new JsonObjectRequest(Method.GET,
            fetchUrl,
            null,
            new Listener<JSONObject>()
            {
              @Override
              public void onResponse(JSONObject jsonObject)
              {
                try
                {
                  description = jsonObject.getString("description");
                  JSONArray screenshotUrlArray = jsonObject.getJSONArray("screenshot_ss");
                  ArrayList screenshotUrls = new ArrayList();
                  for(int i = 0; i < screenshotUrlArray.length(); i++)
                  {
                    screenshotUrls.add(screenshotUrlArray.getString(i));
                  }
                  showDescription();
                  updateScreenshots(screenshotUrls);
                } catch (JSONException e)
                {
                  showServiceError();
                }
              }
            }, new ErrorListener()
            {
              @Override
              public void onErrorResponse(VolleyError error)
              {
                fetchAppPageHtml();
              }
            });
    
    AppSingleton.getInstance().addToRequestQueue(request, appRequestTag);
  }

  /**
   * Clears the stored callback only if it is the same instance that was set, so a caller cannot
   * remove a callback it did not register.
   */
  protected void clearCallback(ActivityResultCallback callback)
  {
    if(hasCallback && callback == this.callback)
    {
      this.callback = null;
    }
  }

  protected void setCallback(ActivityResultCallback callback)
  {
    if(hasCallback) this.callback = callback;
  }
  
  /**
   * Drops every pending request with this page's tags; a tag that was never assigned is passed
   * through as it is.
   */
  public void cancelRequests()
  {
    AppSingleton singleton = AppSingleton.getInstance();

    if(singleton != null) 
    {
      singleton.cancelPendingRequests(screenshotRequestTag);
      singleton.cancelPendingRequests(appRequestTag);
      
      singleton.cancelPendingRequests(imageRequestTag);
      singleton.cancelPendingRequests(videoRequestTag);
    }
  }
  
  public int[] getLocationInfo()
  {
    return locationInfo;
  }

  /**
   * The flag adds or removes click handling on the icon and price views, while the learn-more view
   * gets its listener in either case; all listeners receive the grid index for the current
   * location and tile version.
   */
  public void setClickListeners(boolean setListeners)
  {
    final ImageView appIconView = ((ImageView)rootView.findViewById(R.id.appicon));
    
    // use index for pixel data on location and current map state
    final int pageIndex = GridIndex.computeIndex(locationInfo[1], locationInfo[0], ((MainActivity)context).getCurrentTileVersion());
    
    // Both the icon and price listeners receive this same index.
    int detailPageIndex = pageIndex;
    
    if(appIconView != null)
    {
      if(setListeners)
      {
        appIconView.setClickable(true);
        appIconView.setOnClickListener(new AppIconClickListener(this, detailPageIndex));
      }
      else
      {
        appIconView.setOnClickListener(null);
        appIconView.setClickable(false);
      }
    }
    
    if(priceView != null)
    {
      if(setListeners)
      {
        priceView.setClickable(true);
        priceView.setOnClickListener(new PriceClickListener(this, detailPageIndex));
      }
      else
      {
        priceView.setOnClickListener(null);
        priceView.setClickable(false);
      }
    }

    if(learnMoreView != null)
    {
      learnMoreView.setClickable(true);
      learnMoreView.setOnClickListener(new LearnMoreClickListener(this, detailPageIndex));
    }
  }

  /**
   * Returns the screen Y of the video loading view, which is valid only after layout has run.
   */
  private int getVideoLoadingY()
  {
    View videoLoadView = rootView.findViewById(R.id.id_appinfo_vido_loading);
    int[] vloadPos = new int[2];
    videoLoadView.getLocationOnScreen(vloadPos);
    
    return vloadPos[1];
  }
  
  private int getLearnMoreY()
  {
    View learnMoreView = rootView.findViewById(R.id.learn_more);
    int[] learnMoreY = new int[2];
    learnMoreView.getLocationOnScreen(learnMoreY);
    
    return learnMoreY[1];
  }
  
  private int getTopMiddleY()
  {
    LinearLayout container = (LinearLayout)rootView.findViewById(R.id.appinfo_top_middle_container);
    int[] pos = new int[2];
    container.getLocationOnScreen(pos);
    
    return pos[1];
  }
  
  /**
   * Measures the vertical space taken by the header and caption from on-screen positions, so it
   * must run after layout; for example a learn-more top at Y 900, a top-middle container at Y 300
   * and a learn-more height of 40 give 640.
   */
  private int computeScreenshotHeight()
  {
    // computed after layout size and position is known and measured
    int screenshotHeight;
    
    if(!hasVideo)
    {
      int captionBottom = getLearnMoreY();
      int captionTop = getTopMiddleY();
      int loadingViewOffset = learnMoreView.getHeight();

      screenshotHeight = captionBottom - captionTop + loadingViewOffset;
    }
    else
    {
      int captionBottom = getVideoLoadingY();
      int captionTop = getTopMiddleY();
      int loadingViewOffset = learnMoreView.getHeight();
      // Video layouts add a padding dimension, since the loading view rather than learn-more marks
      // the bottom of the caption area there.
      float topOffset = context.getResources().getDimension(R.dimen.app_info_screenshot_video_padding);
      
      screenshotHeight = (int)(captionBottom - captionTop + loadingViewOffset + topOffset);
    }
    
    return screenshotHeight;
  }
  
  /**
   * Crops the source to the destination aspect and scales it to the destination size; for example
   * 400x300 into 865x512 keeps the width, crops the height to about 236 from an offset of about
   * 32, and scales that band up to 865x512.
   */
  private Bitmap centerCropBitmap(Bitmap source, int destVideoSampleWidth, int destVideoSampleHeight)
  {
    Bitmap croppedBitmap;
    
    int srcWidth = source.getWidth();
    int srcHeight = source.getHeight();
    
    double croppedWidth = 0d;
    double croppedHeight = 0d;
    
    double dstAspectRatio = (double)destVideoSampleWidth/(double)destVideoSampleHeight;
    
    // if bitmap is smaller in width and height than the view
    if(srcWidth <= destVideoSampleWidth && srcHeight <= destVideoSampleHeight)
    {
      // When both sides are smaller, the side with the larger shortfall decides which dimension is
      // kept whole and which is trimmed to match the aspect ratio.
      if(destVideoSampleWidth - srcWidth > destVideoSampleHeight - srcHeight)
      {
        // keep full width, crop height to the destination aspect ratio
        croppedWidth = (double)srcWidth;
        croppedHeight = croppedWidth/dstAspectRatio;
        
        // If the source is already shorter than the aspect needs, nothing can be trimmed, so the
        // whole bitmap is stretched to the destination instead.
        if(srcHeight < croppedHeight)
        {
          // scale to destination size
          croppedBitmap = cropAndScaleBitmap(source, 0, 0, srcWidth, srcHeight, destVideoSampleWidth, destVideoSampleHeight);
        }
        else
        {
          // The trimmed band is centered by splitting the excess height evenly above and below it.
          double croppedVerticalOffset = ((double)srcHeight - croppedHeight)/2d;
          
          // crop height
          croppedBitmap = cropAndScaleBitmap(source, 0, croppedVerticalOffset, srcWidth, croppedHeight, destVideoSampleWidth, destVideoSampleHeight);
        }
      }
      else
      {
        // keep full height, crop width to the destination aspect ratio
        croppedHeight = (double)srcHeight;
        // The mirror case: full height is kept and the width needed for the destination aspect is
        // centered horizontally.
        croppedWidth = srcHeight * dstAspectRatio;
        
        if(srcWidth < croppedWidth)
        {
          // scale to destination size
          croppedBitmap = cropAndScaleBitmap(source, 0, 0, srcWidth, srcHeight, destVideoSampleWidth, destVideoSampleHeight);
        }
        else
        {
          double croppedHorizontalOffset = ((double)srcWidth - croppedWidth)/2d;
          
          // crop width
          croppedBitmap = cropAndScaleBitmap(source, croppedHorizontalOffset, 0, croppedWidth, srcHeight, destVideoSampleWidth, destVideoSampleHeight);
        }
      }
    }
    else if(srcWidth <= destVideoSampleWidth)
    {
      // keep full width, crop height to the destination aspect ratio
      croppedWidth = (double)srcWidth;
      croppedHeight = croppedWidth/dstAspectRatio;
      if(srcHeight < croppedHeight)
      {
        // scale to destination size
        croppedBitmap = cropAndScaleBitmap(source, 0, 0, srcWidth, srcHeight, destVideoSampleWidth, destVideoSampleHeight);
      }
      else
      {
        // crop height
        croppedBitmap = cropAndScaleBitmap(source, 0, (srcHeight - croppedHeight)/2d, srcWidth, croppedHeight, destVideoSampleWidth, destVideoSampleHeight);
      }
    }
    else if(srcHeight <= destVideoSampleHeight)
    {
      // keep full height, crop width to the destination aspect ratio
      croppedHeight = (double)srcHeight;
      croppedWidth = srcHeight * dstAspectRatio;
      
      if(srcWidth < croppedWidth)
      {
        // scale to destination size
        croppedBitmap = cropAndScaleBitmap(source, 0, 0, srcWidth, srcHeight, destVideoSampleWidth, destVideoSampleHeight);
      }
      else
      {
        // crop width
        croppedBitmap = cropAndScaleBitmap(source, (srcWidth - croppedWidth)/2d, 0, croppedWidth, srcHeight, destVideoSampleWidth, destVideoSampleHeight);
      }
    }
    else
    {
      // crop the middle section of an oversized source bitmap
      double cropOffsetX =(double)srcWidth/2d - destVideoSampleWidth/2;
      // When both source sides exceed the destination, a destination-sized block is taken from the
      // center with no scaling; negative offsets are clamped to 0.
      double cropOffsetY = (double)srcHeight/2d - destVideoSampleHeight/2;
      cropOffsetX = (cropOffsetX < 0d) ? 0d : cropOffsetX;
      cropOffsetY = (cropOffsetY < 0d) ? 0d : cropOffsetY;
      croppedBitmap = Bitmap.createBitmap(source, (int)cropOffsetX, (int)cropOffsetY, destVideoSampleWidth, destVideoSampleHeight);
    }

    return croppedBitmap;
  }
  
    /* scales by relative scale factor during crop and scale into the destination size
     */
    private Bitmap cropAndScaleBitmap(Bitmap bitmap, double cropX, double cropY, double cropWidth, double cropHeight, double destinationWidth, double destinationHeight)
    {
      Matrix scaleMatrix = new Matrix();
      Bitmap scaledBitmap;
      // Scale factors map the cropped region onto the destination size; they are only 0 when a
      // destination dimension is 0, and then the crop is returned unscaled.
      float widthFactor = (float)(destinationWidth/cropWidth);
      float heightFactor = (float)(destinationHeight/cropHeight);
      
      // return bitmap size as cropped
      if(widthFactor == 0f || heightFactor == 0f)
      {
        scaledBitmap = Bitmap.createBitmap(bitmap, (int)cropX, (int)cropY, (int)cropWidth, (int)cropHeight);
      }
      else
      {
        // crop to the caller expected size and scale to that destination size
        scaleMatrix.postScale(widthFactor, heightFactor);
        // The matrix scale is applied inside createBitmap with filtering on, so cropping and
        // resizing happen in one allocation.
        scaledBitmap = Bitmap.createBitmap(bitmap, (int)cropX, (int)cropY, (int)cropWidth, (int)cropHeight, scaleMatrix, true);
      }
      
      return scaledBitmap;
    }

  /**
   * Returns null until initViews has looked up the scroll view.
   */
  public ScrollView getScrollView()
  {
    return scrollView;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Results are forwarded only when callback mode is on and a callback is set; otherwise they
    // are dropped after the log line is skipped.
    if(hasCallback)
    {
       Log.i("AppInfoSlidePageFrag", "onActivityResult called + " + requestCode);
      
      if(callback != null)
      {
        callback.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  final void hideVideoLoading()
  {
    View videoloadingProgressView = rootView.findViewById(R.id.id_appinfo_video_loading_progress);
    
    if(videoloadingProgressView != null) videoloadingProgressView.setVisibility(View.GONE);
  }
  
  /**
   * Shows one thumbnail: it hides the loading indicator and error text, crops the bitmap to
   * thumbWidth by thumbHeight, sets it as a rounded background, logs a view event, and fills the
   * duration and view-count labels from videoList.
   */
  @SuppressLint("NewApi")
  private void showVideoSample(int index, Bitmap thumbnail)
  {
    hideVideoLoading();
    
    if(thumbnailErrorView != null)
      thumbnailErrorView.setVisibility(View.INVISIBLE);
    
    View videoSampleContainer = getVideoSampleContainer(index);
    
    if(videoSampleContainer != null) 
    {
      if(videoSampleContainer.getVisibility() != View.VISIBLE)
      {
        videoSampleContainer.setVisibility(View.VISIBLE);
      }

      SampleVideoView sampleView = (SampleVideoView)videoSampleContainer.findViewById(R.id.id_appinfo_video_sample);
      
      if(sampleView != null)
      {
        if(sampleView.getVisibility() != View.VISIBLE) 
          sampleView.setVisibility(View.VISIBLE);

        // The pager is passed down so the sample view can reach it.
        sampleView.setViewPager(viewPager);

        // crop bitmap to view aspect ratio
        Bitmap croppedBitmap = centerCropBitmap(thumbnail, thumbWidth, thumbHeight);
        
        // The corner radius scales with the cropped height; for example a 512-pixel thumbnail gets
        // a radius of 23.
        int borderRadius = (int)(croppedBitmap.getHeight() * 0.046434496f);
        
        RoundedBitmapDrawable roundedBitmapDrawable = new RoundedBitmapDrawable(croppedBitmap, borderRadius, context);
        
        // setBackground exists only from API 16, so older devices use the earlier
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT < 16)
        {
          sampleView.setBackgroundDrawable(roundedBitmapDrawable);
        }
        else
        {
          sampleView.setBackground(roundedBitmapDrawable);
        }
        
        JSONObject subJsonObject = new JSONObject();

        // log video sample views
        try
        {
          subJsonObject.put("v", ((MainActivity)context).getMapVersion());
          subJsonObject.put("i", GridIndex.computeIndex(locationInfo[1], locationInfo[0], ((MainActivity)context).getCurrentTileVersion()));
          subJsonObject.put("id", ((MainActivity)context).getUserId());
          subJsonObject.put("time", System.currentTimeMillis());
        } catch (JSONException e)
        {
          e.printStackTrace();
        }

        // Every displayed sample is logged under the vv event with the same fields as the other
        // analytics events here.
        StatService.onEvent(context, "vv", subJsonObject.toString());

        int duration;
        int views;

        // check if we have video info
        synchronized(videoLock)
        {
          // A thumbnail without a matching list entry keeps no video URL and shows zero duration
          // and views.
          if(videoList.size() > index)
          {
            VideoItem videoItem = (VideoItem)videoList.get(index);
            
            sampleView.setVideoSampleUrl(videoItem.videoUrl);
    
            duration = videoItem.duration;
            views = videoItem.views;
          }
          else
          {
            views = 0;
            duration = 0;
          }
        }
        
        // poweredByView is looked up in applyTypefaces, so this method relies on initViews having
        // run first.
        if(poweredByView.getVisibility() != View.VISIBLE) 
          poweredByView.setVisibility(View.VISIBLE);
        
        TextView durationView = (TextView)videoSampleContainer.findViewById(R.id.id_appinfo_duration_value);
        // The duration value is treated as milliseconds by formatDuration.
        durationView.setText("" + formatDuration(duration));

        TextView viewsView = (TextView)videoSampleContainer.findViewById(R.id.id_appinfo_views_value);
        viewsView.setText("" + views);

        final int radius = borderRadius;
        
        View metaInfoView = videoSampleContainer.findViewById(R.id.id_appinfo_meta_container);
        metaInfoView.setBackgroundResource(R.drawable.video_info_bg);
        GradientDrawable metaGradient = (GradientDrawable) metaInfoView.getBackground();
        // The eight values are x and y radii for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the bottom corners of the info strip are rounded, to match
        // the thumbnail.
        metaGradient.setCornerRadii(new float[] {0, 0, 0, 0, radius, radius, radius, radius});
        
        if(metaInfoView.getVisibility() != View.VISIBLE) metaInfoView.setVisibility(View.VISIBLE);
        
      }
    }

  }
  
  private SampleVideoView getVideoSampleView()
  {
    SampleVideoView videoSampleView = null;
    
    View sampleContainer = rootView.findViewById(R.id.id_appinfo_video_sample_container);
    if(sampleContainer != null)
    {
      videoSampleView = (SampleVideoView)sampleContainer.findViewById(R.id.id_appinfo_video_sample);
    }
    
    return videoSampleView;
  }
  
  /**
   * Displays one screenshot bitmap, wires the view for enlarging, sizes it to the free vertical
   * space, and rewrites its cache URL for the bitmap's orientation.
   */
  private void showScreenshot(int index, String downloadUrl, Bitmap response)
  {
    hideScreenshotProgress();
    
    if(screenshotErrorView != null) screenshotErrorView.setVisibility(View.INVISIBLE);

    String barId = "screenshotView" + (index + 1);
    int id = context.getResources().getIdentifier(barId, "id", context.getPackageName());

    ScreenshotView screenshotView = (ScreenshotView)rootView.findViewById(id);
    
    if(screenshotView != null)
    {
      screenshotView.setVisibility(View.VISIBLE);
      
      // set context references needed for long click enlarging
      int gridIndex = ((MainActivity)context).getCurrentTileVersion() * locationInfo[0] + locationInfo[1];
      // The grid index here is tile version times locationInfo[0] plus locationInfo[1].
      screenshotView.setLocIndex(gridIndex);
      
      screenshotView.setScreenshotUrl(downloadUrl);
  
      screenshotView.setViewPager(viewPager);
  
      screenshotView.setImageBitmap(response);
      
      screenshotView.setUrlIndex(index);
  
      int responseWidth = response.getWidth();
      int responseHeight = response.getHeight();
  
      // Sizing uses the bitmap's own aspect ratio, so screenshots of different shapes share a
      // height but not a width.
      sizeScreenshotView(screenshotView, responseWidth, responseHeight);
  
      screenshotsLoaded = true;
      
      // Must run after storeScreenshotUrls has created the array, since it writes into
      // bigScreenshotUrls at this index.
      updateScreenshotUrl(index, response, downloadUrl);

      if(hasCallback)
      {
        // Screenshots are switched out of callback mode whenever this page forwards activity
        // results.
        screenshotView.setCallbackMode(false);
      }
    }
    
  }
  
  final void hideScreenshotProgress()
  {
    View progressBar = rootView.findViewById(R.id.screenshotProgressBar);
    if(progressBar != null) progressBar.setVisibility(View.GONE);
  }
  
  final void showScreenshotProgress()
  {
    View progressBar = rootView.findViewById(R.id.screenshotProgressBar);
    if(progressBar != null) progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Rewrites the cached URL so the larger image is requested at half the screen dimension that
   * matches the bitmap's orientation.
   */
  private void updateScreenshotUrl(int index, Bitmap response, String downloadUrl)
  {
    // update in big screenshot cache URLs to match bitmap size display
    int heightPixels = computeHalfScreenSize(response.getWidth(), response.getHeight());
    
    String newUrl = withImageHeight(downloadUrl, heightPixels);
    
    synchronized(urlLock)
    {
      bigScreenshotUrls[index] = newUrl;
    }
    
    if(debugLogging) Log.i("SLIDEVIEW", "url update to: " + newUrl);
    
  }

  /**
   * Returns -1 when the view is missing or holds no BitmapDrawable; otherwise half the screen
   * width for a landscape bitmap or half the screen height otherwise.
   */
  private int computeScreenshotMaxSize(int screenshotIndex)
  {
    int maxSize;
    
    BitmapDrawable bitmapDrawable = null;
    
    try
    {
      String barId = "screenshotView" + (screenshotIndex + 1);
      int id = context.getResources().getIdentifier(barId, "id", context.getPackageName());

      ImageView screenshotView = (ImageView)rootView.findViewById(id);
      // A drawable of another type throws ClassCastException here, which the catch turns into the
      // -1 result.
      if(screenshotView != null) bitmapDrawable = (BitmapDrawable)screenshotView.getDrawable();
    } catch (Exception e)
    {
      e.printStackTrace();
      bitmapDrawable = null;
    }
    
    if(bitmapDrawable == null)
    {
      maxSize = -1;
    }
    else
    {
      maxSize = computeHalfScreenSize(bitmapDrawable.getBitmap().getWidth(), bitmapDrawable.getBitmap().getHeight());
    }
    
    return maxSize;
  }
  
  /**
   * Sets the view height to screenshotHeight and the width by the bitmap aspect plus 5 pixels; for
   * example a 540x960 bitmap at a height of 800 gets a width of 455, with 5 pixels of padding on
   * every side.
   */
  private void sizeScreenshotView(ImageView screenshotView, int bitmapWidth, int bitmapHeight)
  {
    ViewGroup.LayoutParams screenshotLP;
    
    // compute screenshot height once after screen elements are measured
    if(screenshotHeight == -1)
    {
      int captionHeight = computeScreenshotHeight();
      
      float bottomPadding = context.getResources().getDimension(R.dimen.app_info_screenshots_bottom_padding);

      // The available height is the screen height minus the top offset, the measured caption
      // height and the bottom padding dimension.
      screenshotHeight = (int)(screenHeight - topOffset - captionHeight - bottomPadding);
    }

    screenshotLP = screenshotView.getLayoutParams();
    screenshotLP.height = screenshotHeight;
    screenshotLP.width = (int)(((float)bitmapWidth/(float)bitmapHeight) * screenshotHeight) + 5;

    screenshotView.setLayoutParams(screenshotLP);
    screenshotView.setPadding(5, 5, 5, 5);
  }
  
  // half of the screen dimension matching the bitmap orientation
  private int computeHalfScreenSize(int bitmapWidth, int bitmapHeight)
  {
    int targetSize;
    
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    
    float halfFraction = 0.5f;
    
    // A landscape bitmap uses the width; square or portrait bitmaps use the height, so 800x600 on
    // a 1080x1920 display gives 540.
    if(bitmapHeight < bitmapWidth)
    {
      targetSize = (int)(displayMetrics.widthPixels * halfFraction);
    }
    else
    {
      targetSize = (int)(displayMetrics.heightPixels * halfFraction);
    }
    
    return targetSize;
  }

  /**
   * Shows the out-of-service message with a retry button when the description view exists, then
   * logs the na event whether or not the view exists.
   */
  final void showServiceError()
  {
    if(descriptionView != null)
    {
      descriptionView.setText(getString(R.string.out_of_service_error));
      showRetryButton();
    }
    
    JSONObject jsonObject2 = new JSONObject();
   
    try
    {
      jsonObject2.put("v", ((MainActivity)context).getMapVersion());
      jsonObject2.put("i", GridIndex.computeIndex(locationInfo[1], locationInfo[0], ((MainActivity)context).getCurrentTileVersion()));
      jsonObject2.put("id", ((MainActivity)context).getUserId());
      jsonObject2.put("time", System.currentTimeMillis());
    } catch (JSONException e)
    {
      e.printStackTrace();
    }
    StatService.onEvent(context, "na", jsonObject2.toString());
  }
  
  /**
   * Frees every screenshot bitmap up to the static screenshotCount; an exception such as a missing
   * resource id stops the loop and is only printed.
   */
  private void recycleScreenshotViews()
  {   
    try {
    for(int i = 0; i < screenshotCount; i++)
    {
      int gridId = context.getResources().getIdentifier("screenshotView" + (i + 1), "id", context.getPackageName());
      
      ImageView screenshotView = (ImageView)rootView.findViewById(gridId);
      
      if(screenshotView != null)
      {
        Drawable imageDrawable = screenshotView.getDrawable();
        
        if(imageDrawable != null && imageDrawable instanceof BitmapDrawable)
        {
          // The drawable is detached before its bitmap is recycled so the view will not draw a
          // recycled bitmap.
          screenshotView.setImageDrawable(null);
  
          BitmapDrawable bitmapDrawable = (BitmapDrawable)imageDrawable;
          Bitmap screenshot = bitmapDrawable.getBitmap();
  
          screenshot.recycle();
        }
      }
    }
    } catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Assumes the layout has an appicon view; a null icon leaves the view empty.
   */
  public void setAppIcon(Bitmap icon)
  {
    ((ImageView)rootView.findViewById(R.id.appicon)).setImageBitmap(icon);
  }

  /**
   * Fills the header and wires scrolling and typefaces; it returns early, leaving the page blank
   * and nothing fetched, when any required value or the static star drawables are missing.
   */
  private void initViews()
  {
    // if parameters have not loaded yet return without updating the view
    if(appId == null || appName == null || price == null || ratingStarDrawables == null || ratingStarDrawable == null)
    {
      return;
    }

    // embedded video
    if(hasVideo) fetchVideosIfNeeded();

    // loadAppData is guarded by the requested flag, so calling it here and later from
    // onScreenshotLoaded still starts one fetch.
    if(fetchOnCreate)
    {
      loadAppData();
    }

    // hide or show video part based on existance of video
    if(!hasVideo) 
    {
      // showVideoPart and hideVideoPart must run before videoPartView is assigned below, because
      // showVideoPart sizes the sample containers only while that field is still null.
      hideVideoPart();
    }
    else
    {
      // set video views sizes
      showVideoPart();
    }

    setAppIcon(appIcon);

    // layout info-pane title info
    updateRatingStars(rating);

    appTitleView = ((TextView)rootView.findViewById(R.id.apptitle));
    appTitleView.setText(appName);
    // Selecting the title lets a marquee ellipsis scroll, if the layout sets one.
    appTitleView.setSelected(true);

    priceView = ((TextView)rootView.findViewById(R.id.price));

    String priceTmp = price;

    dividerView = rootView.findViewById(R.id.divider);
    placeHolderView = (TextView)rootView.findViewById(R.id.placeHolderTextView);

    try
    {
      // A price that is not Free but parses to 0 after removing the dollar sign is replaced with
      // the localized free string, and an unparsable price is treated as free too; the result is
      // what getPrice returns.
      if(!price.equals("Free") && Float.parseFloat(priceTmp.replace("$", "")) == 0f)
      {
        price = context.getString(R.string.free);
      }
    } catch(Exception e)
    {
      price = context.getString(R.string.free);
    }

    // The price view is left empty; the normalized price is kept only in the field.
    priceView.setText("");
    
    categoryView = ((TextView)rootView.findViewById(R.id.app_info_category));
    if(categoryView != null)
    {
      // lookup category string from resources
      if(category != null && !category.isEmpty() && category.contains(" "))
      {
        // resource names cannot contain blanks
        category = category.replace(" ", "_");
      }

      // getIdentifier returns 0 for an unknown category, and getString(0) throws, so the catch
      // shows the Unknown string instead.
      int resId = context.getResources().getIdentifier(category, "string", context.getPackageName());
      
      try
      {
        categoryView.setText(getString(resId));
      } catch(Exception e)
      {
        categoryView.setText(getString(R.string.Unknown));
      }
    }
    
    videoLoadingView = (TextView)rootView.findViewById(R.id.id_appinfo_vido_loading);
    videoPartView = rootView.findViewById(R.id.id_appinfo_video_part);
    
    
    final GestureDetector scrollGestureDetector = new GestureDetector(context, new GestureListener(this));

    scrollView = (AppInfoScrollView)rootView.findViewById(R.id.id_appinfo_scroll_view);
    
    // Scroll and touch handling are attached only when both a pager and a scroll view exist, since
    // the no-video layout may lack the scroll view.
    if(viewPager != null && scrollView != null)
    {
      
      scrollView.setScrollViewListener(this);

      scrollView.setOnTouchListener(new ScrollTouchListener(this, scrollGestureDetector));
    }

    learnMoreView = (TextView)rootView.findViewById(R.id.learn_more);
    if(learnMoreView != null)
    {
      // hidden until the description is filled 
      learnMoreView.setVisibility(View.INVISIBLE);

      // typefaces must be set by the constructor; a missing key yields null and the view keeps its
      // default font.
      learnMoreView.setTypeface(typefaces.get("roboto_regular"));
    }
    
    screenshotErrorView = (TextView)rootView.findViewById(R.id.screenshot_error);
    if(screenshotErrorView != null) 
    {
      screenshotErrorView.setTypeface(typefaces.get("roboto_regular"));
    }
    
    descriptionView = (TextView)rootView.findViewById(R.id.descriptions);
    if(descriptionView != null)
    {
      descriptionView.setTypeface(typefaces.get("roboto_regular"));
    }

    applyTypefaces();
  }

  /**
   * Besides setting fonts, this assigns thumbnailErrorView and poweredByView, which the thumbnail
   * callbacks use later.
   */
  private void applyTypefaces()
  {
    if(priceView != null)
      priceView.setTypeface(typefaces.get("top_container_font_price"));
    if(appTitleView != null)
      appTitleView.setTypeface(typefaces.get("top_container_font_appname"));
    if(categoryView != null)
      categoryView.setTypeface(typefaces.get("top_container_font_download"));
    if(ratingCountView != null)
      ratingCountView.setTypeface(typefaces.get("top_container_font_rating"));
    
    if(videoLoadingView != null)
      videoLoadingView.setTypeface(typefaces.get("roboto_light"));
    thumbnailErrorView = (TextView)rootView.findViewById(R.id.id_appinfo_thumbnail_error);
    if(thumbnailErrorView != null)
      thumbnailErrorView.setTypeface(typefaces.get("roboto_regular"));

    poweredByView = rootView.findViewById(R.id.poweredByEveryplay);
  }
  
  /**
   * Sizes every sample container to the thumbnail dimensions only the first time, while
   * videoPartView is still unset, then makes the video part visible.
   */
  private void showVideoPart()
  {
    if(videoPartView == null && rootView != null)
    {
      videoPartView = rootView.findViewById(R.id.id_appinfo_video_part);
      
      // set video sample view sizes based on screen height
      for(int i = 0; i < maxVideos; i++)
      {
        setViewSize(getVideoSampleContainer(i), thumbWidth, thumbHeight);
      }
    }
    
    if(videoPartView != null)
    {
      videoPartView.setVisibility(View.VISIBLE);
    }
  }
  
  private void hideVideoPart()
  {
    if(videoPartView == null && rootView != null)
    {
      videoPartView = rootView.findViewById(R.id.id_appinfo_video_part);
    }

    if(videoPartView != null)
    {
      videoPartView.setVisibility(View.GONE);
    }
  }

  /**
   * Gives the container and its inner sample view the same width and height; the container must
   * exist, since its layout params are read without a check.
   */
  private void setViewSize(View containerView, int width, int height)
  {
    ViewGroup.LayoutParams layoutParams;
    
    // size video sample view to match
    View sampleView = (View)containerView.findViewById(R.id.id_appinfo_video_sample);
    
    if(sampleView != null)
    {
      layoutParams = sampleView.getLayoutParams();
      layoutParams.width = width;
      layoutParams.height = height;
      sampleView.setLayoutParams(layoutParams);
    }
    
    layoutParams = containerView.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    containerView.setLayoutParams(layoutParams);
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
  
  /**
   * Returns a copy of the cached URLs so the caller cannot change the cache, or null when none are
   * stored yet.
   */
  public String[] getBigScreenshotUrls()
  {
    String[] urls = null;
    
    synchronized(urlLock)
    {
      if(bigScreenshotUrls == null || bigScreenshotUrls.length <= 0)
      {
        if(debugLogging) Log.d("SLIDEVIEW", "fetched empty big sceenshot list");
      }
      else
      {
        urls = new String[bigScreenshotUrls.length];
        
        for(int i = 0; i < bigScreenshotUrls.length; i++)
        {
          if(debugLogging) Log.i("SLIDEVIEW", "copy url " + bigScreenshotUrls[i]);
          
          urls[i] = bigScreenshotUrls[i];
        }
      }
    }
    
    return urls;
  }

  @Override
  public void onScrollChanged(int scrollY)
  {
    // While the pager blocks swiping, any scroll away from the top is undone at once, keeping the
    // page pinned.
    if(!viewPager.isSwipeEnabled() && scrollY != 0) resetScroll();
  }
  
  // scrolls views back to top for next view swiped to
  public void resetScroll()
  {
    // Used so the next page swiped to starts at its top.
    if(scrollView != null) scrollView.setScrollY(0);
  }
  
  @Override
  public void hideDivider()
  {
    if(dividerView != null) dividerView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showDivider()
  {
    if(dividerView != null) dividerView.setVisibility(View.VISIBLE);
  }
  
  @Override
  public int getHeaderHeight()
  {
    // Reports the largest int when there is no placeholder, so a comparison against the header
    // height never passes.
    return (placeHolderView != null) ? placeHolderView.getHeight() : Integer.MAX_VALUE;
  }
  
  public int getFragmentIndex()
  {
    return fragmentIndex;
  }

  public void onScrollStopped() 
  {
  }

  /**
   * Resolves a sample container by its 1-based resource name, so the layout must define ids for
   * indexes 1 through maxVideos.
   */
  private View getVideoSampleContainer(int videoIndex)
  {
    String videoSampleId = videoContainerIdPrefix + (videoIndex+1);
    
    int videoSamplerId = context.getResources().getIdentifier(videoSampleId, "id", context.getPackageName());
    View videoSampleContainer = (View) rootView.findViewById(videoSamplerId);
    
    return videoSampleContainer;
  }

  final void onScreenshotLoaded(int imageUrlCount)
  {
    ++loadedScreenshotCount;

    // The fetch starts when 5 thumbnails have finished or when all requested ones have; for
    // example with 3 requested it fires on the third completion.
    if(loadedScreenshotCount == 5 ||  loadedScreenshotCount == imageUrlCount)
    {
      startFetch();
    }
  }

  private void startFetch()
  {
    loadAppData();
  }

  /**
   * Splits milliseconds into whole minutes and leftover seconds for the format resource; for
   * example 125000 gives 2 minutes and 5 seconds.
   */
  private String formatDuration(int milliseconds) 
  {
    return String.format(Locale.ENGLISH, context.getString(R.string.str_video_format),
            TimeUnit.MILLISECONDS.toMinutes(milliseconds),
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) - 
            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
            );
}

}
