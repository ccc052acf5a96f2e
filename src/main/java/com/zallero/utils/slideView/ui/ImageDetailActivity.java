/*
 * Full-screen screenshot viewer: it reads an array of image URLs and app details from the
 * launching intent and pages through them with a ViewPager backed by ImagePagerAdapter. Images
 * load through an ImageRequestManager that the activity creates, pauses, resumes and tears down
 * along its lifecycle. Where ImmersiveSupport reports support, it wires overlay bars with share,
 * download and back buttons and an index label that is updated on each page change. Sharing builds
 * a chooser limited to preferred installed targets with per-target text, and both sharing and
 * store opening send a StatService event carrying the map version, an index, the device id and a
 * timestamp.
 */
package com.zallero.utils.slideView.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zallero.gamediscovery.MainActivity;
import com.zallero.base.R;
import com.zallero.imaging.util.DiskImageCache;
import com.zallero.imaging.util.ImageRequestManager;
import com.zallero.imaging.util.ImmersiveSupport;
import com.zallero.utils.DeviceIdUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageDetailActivity
extends FragmentActivity
implements ViewPager.OnPageChangeListener, ImageDetailCallbacks
{

	private final String downloadAction = "android.intent.action.DOWNLOAD_COMPLETE";
	private final IntentFilter downloadFilter = new IntentFilter(downloadAction);
	String appId =null;
	/**
	 * Holds -1 until onCreate reads extra_app_index, which defaults to 0.
	 */
	int appIndex = -1;
	private int mapVersion = 0;
	String appName = "";
	String downloadUrl = "";
	private String shareImageUri = "";
	private int imageCount = 0;
	ScreenshotItem[] items = null;
	private ImageRequestManager imageRequestManager;
	private Set sharedPackages = new HashSet();
	private String deviceId = null;
	
	/**
	 * Assigned only when ImmersiveSupport is supported, so both stay null otherwise.
	 */
	View topBar, bottomBar;
	/**
	 * Gates the reload path in onNewIntent; starts false.
	 */
	private boolean needsReload = false;
	/**
	 * URLs from the intent; their count fixes the adapter's number of pages.
	 */
	String[] urls;
	private ImagePagerAdapter pagerAdapter;
	private ViewPager mPager;
    /**
     * Null without immersive support, hence the null checks before each label update.
     */
    private TextView indexText;
    
    
    /**
     * Tries to open the store item page for productId in a viewer activity, ignoring any failure
     * to start it, then always logs reportDescription as the event id with a JSON payload of map
     * version, the given index, device id and current time.
     */
    protected void openStoreAndReport(String description, String md5, int index, String productId, String reportDescription){
    	try {
	    	// String.replace swaps every '+' in the address template for productId before parsing.
	    	Intent countlyIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://mobile.baidu.com/#/item?pid=+&from=CHANNEL_ID".replace("+", productId)));
			startActivity(countlyIntent);
		}
		catch(Exception e) {
		}
		// A failed put is only printed; the event is still sent with whichever fields were added.
		JSONObject eventDetail = new JSONObject();
        try {
			eventDetail.put("v", mapVersion);
			eventDetail.put("i", index);
			eventDetail.put("id", deviceId);
			eventDetail.put("time", System.currentTimeMillis());
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	StatService.onEvent(this,reportDescription, eventDetail.toString()); 
	}
    

    /**
     * Queries the activities that handle the prototype's action and type, skips excluded packages,
     * keeps those whose class name is in the preferred list and sorts them with
     * SharePackageComparator. Each kept entry gets a clone of the prototype with an explicit
     * component and target-specific text, and the clones become one chooser. If nothing handles
     * the query or no handler is preferred, it falls back to a plain chooser over the prototype.
     */
    @SuppressWarnings("rawtypes")
	private Intent createShareChooser(Intent prototype, PackageManager pm) {
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        List<SimpleArrayMap<String, String>> preferredShare = new ArrayList<SimpleArrayMap<String, String>>();
        // Only action and type are copied, so the prototype's extras and flags don't narrow the
        // query.
        Intent dummyShareIntent = new Intent(prototype.getAction());
        dummyShareIntent.setType(prototype.getType());
        List<ResolveInfo> resInfoShare = pm.queryIntentActivities(dummyShareIntent, 0);
        if (!resInfoShare.isEmpty()) {
        	for (ResolveInfo resInfo : resInfoShare) {
                if (resInfo.activityInfo == null) {
                    continue;
                }
                if (Arrays.asList(MainActivity.excludedSharePackages).contains(resInfo.activityInfo.packageName)) {
                	continue;

                }
                SimpleArrayMap<String, String> info = new SimpleArrayMap<String, String>();
                info.put("packageName", resInfo.activityInfo.packageName);
                String className = resInfo.activityInfo.name;
                info.put("className", className);
                info.put("simpleName", String.valueOf(resInfo.activityInfo.loadLabel(pm)).toLowerCase(Locale.getDefault()));
            	if (Arrays.asList(MainActivity.preferredShareActivities).contains(className)) {
                    preferredShare.add(info);
            	}
            }
            if (!preferredShare.isEmpty()) {
            	Collections.sort(preferredShare, new SharePackageComparator(this));
            	for (SimpleArrayMap<String, String> item : preferredShare) {
                    // The clone keeps the prototype's type, subject, stream and flags; only text
                    // and component are added per target.
                    Intent targetedShareIntent = (Intent) prototype.clone();

                    // In the share string, '+' becomes the app name and '@' becomes a fixed name
                    // that keeps a leading '@'; the site address and a topic tag are then
                    // appended.
                    if (((String) item.get("className")).equals("com.sina.weibo.composerinde.ComposerDispatchActivity")
                    		|| ((String) item.get("className")).equals("com.sina.weibo.EditActivity")) {
                    	String website = getString(R.string.general_share_text)
                    			.replace("+", appName)
                    			.replace("@", "@乐玩盒子");
                    	website = website + "http://www.gamebox.example/";
                    	String topic = "＃乐玩盒子带我玩遍手游世界＃";
                    	website += topic;
                    	targetedShareIntent.putExtra(Intent.EXTRA_TEXT, website);

                    }
                    else if (((String) item.get("className")).equals("com.renren.xiaonei.android.publisher.UploadPhotoEffect")
                    			|| ((String) item.get("className")).equals("com.renren.mobile.android.publisher.photo.PhotoEditActivity")
                    			|| ((String) item.get("className")).equals("com.qzonex.module.operation.ui.QZonePublishMoodActivity")) {
                    	// Same text as the first group, except that '@' is replaced by the name
                    	// without a leading '@' and no topic is appended.
                    	String website = getString(R.string.general_share_text)
                    			.replace("+", appName)
                    			.replace("@", "乐玩盒子");
                    	website = website + "http://www.gamebox.example/";
                    	
                    	targetedShareIntent.putExtra(Intent.EXTRA_TEXT, website);
                    }
                    else if (((String) item.get("className")).equals("com.facebook.composer.shareintent.ImplicitShareIntentHandler") 
                    		|| ((String) item.get("className")).equals("com.twitter.android.composer.ComposerActivity") 
                    		|| ((String) item.get("className")).equals("com.instagram.android.activity.MainTabActivity")) {
                    	String website = getString(R.string.general_share_text)
                    			.replace("+", appName)
                    			.replace("@", "乐玩盒子");
                    	website = website + "http://www.gamebox.example/";
                    	
                    	targetedShareIntent.putExtra(Intent.EXTRA_TEXT, website);
                    }
                    else if (((String) item.get("className")).equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                    	String website = getString(R.string.general_share_text)
                    			.replace("+", appName)
                    			.replace("@", "乐玩盒子");
                    	website = website + "http://www.gamebox.example/";

                    	targetedShareIntent.putExtra(Intent.EXTRA_TEXT, website);
                    	// This target also receives the same text under the extra key
                    	// Kdescription.
                    	targetedShareIntent.putExtra("Kdescription", website);
                    }
        	        targetedShareIntent.setPackage((String) item.get("packageName"));
                    // The explicit component makes the chooser entry launch exactly this activity.
                    targetedShareIntent.setClassName((String) item.get("packageName"), (String) item.get("className"));

                    targetedShareIntents.add(targetedShareIntent);
            	}
            	// create the custom intent list
                String title = getString(R.string.offer_share_via);
                // Capitalizes only the first character, using the default locale.
                title = title.substring(0, 1).toUpperCase(Locale.getDefault()) + title.substring(1);

                // Removing the last targeted intent makes it the chooser's main intent and the
                // rest become initial intents, so each preferred target appears once; with a
                // single preferred target the initial-intents array is empty.
                Intent chooserIntent = Intent.createChooser(
                        targetedShareIntents.remove(targetedShareIntents.size() - 1), title);

                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toArray(new Parcelable[] {}));
                return chooserIntent;
            }
        }
        // Fallback when no activity handles the bare intent or none of them is preferred: a system
        // chooser over the unmodified prototype.
        Intent chooserIntent = Intent.createChooser(prototype, getString(R.string.offer_share_via));
        return chooserIntent;
    }

    private void closeActivity(View view) {
        try {
            finish();
        } catch (final Exception e) {
        }
    }
    
    private void shareScreenshot(View view) {
    	
    	Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Carried into every targeted clone, because createShareChooser clones this intent.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.general_share_title));
        if (shareImageUri != null && shareImageUri.length() > 0) {
        	shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(shareImageUri));
        }
        shareIntent = createShareChooser(shareIntent, getPackageManager());
        startActivity(shareIntent);
        JSONObject eventDetail = new JSONObject();
        try {
			eventDetail.put("v", mapVersion);
			eventDetail.put("i", appIndex);
			eventDetail.put("id", deviceId);
			eventDetail.put("time", System.currentTimeMillis());
		} catch (JSONException e) {
			e.printStackTrace();
		}
        StatService.onEvent(this,"sb", eventDetail.toString());    
    }
    
    /**
     * Sizes images to half the longer screen side, e.g. 1080x1920 gives 1920 / 2 = 960, and
     * attaches a disk cache in the "images" directory, a quarter of it in memory; fade-in is
     * disabled.
     */
    private void initImageLoader() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int h = dm.heightPixels;
        int w = dm.widthPixels;
        // Taking the longer side gives the same size in either orientation.
        if (h<w) h = w;
        h = h / 2;

    	
    	DiskImageCache bitmapCache = new DiskImageCache(this, "images");
    	bitmapCache.setMemoryCacheFraction(0.25f);
        imageRequestManager = new ImageRequestManager(this, h);
        imageRequestManager.initialize();
        imageRequestManager.addImageCache(f(), bitmapCache);
        imageRequestManager.setFadeInEnabled(false);
    }
    
    /**
     * Clears and closes the old cache before dropping the manager and building a fresh one, so it
     * needs a non-null manager on entry.
     */
    private void resetImageLoader() {
    	imageRequestManager.clearCache();
        imageRequestManager.closeCache();
        imageRequestManager = null;
        initImageLoader();
    }
    
    @TargetApi(11)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        deviceId = getDeviceId();
        
        final Intent intent = getIntent();
        urls = intent.getStringArrayExtra("extra_urls");
        // Without extra_urls there is nothing to page, so the activity finishes before any loader
        // or pager is created.
        if (urls != null) appId = intent.getStringExtra("extra_app_id");
        else {
        	finish();
        	return;
        }
        
        appIndex = intent.getIntExtra("extra_app_index", 0);
        mapVersion = intent.getIntExtra("extra_map_version", 0);
        appName = intent.getStringExtra("extra_app_name");
        downloadUrl = intent.getStringExtra("extra_app_download_url");
        shareImageUri = intent.getStringExtra("extra_share_image_uri");
        // Fixed here and used as the total shown in the index label.
        imageCount = urls.length;
        initImageLoader();
			
		// One page per URL; initImageLoader runs first so getImageRequestManager returns a manager
		// once pages are built.
		pagerAdapter = new ImagePagerAdapter(this, f(), urls.length);
        
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(pagerAdapter);
        mPager.setPageMargin((int) getResources().getDimension(R.dimen.horizontal_page_margin));
        // Keeps two pages on each side alive, so up to five pages exist at once.
        mPager.setOffscreenPageLimit(2);
        
        mPager.setOnPageChangeListener(this);
        
        // Set up activity to go full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Low profile system UI and the overlay bars where supported
        if (ImmersiveSupport.isSupported()) {
        	mPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            
            View buttonShare, buttonDownload, buttonBack;
            topBar = findViewById(R.id.id_screenshot_top_bar_holder);
            bottomBar = (View) findViewById(R.id.id_screenshot_bottom_bar_holder);
            indexText = (TextView) findViewById(R.id.id_screenshot_index);

            buttonShare = topBar.findViewById(R.id.id_screenshot_share);
            buttonShare.setOnClickListener(new ShareClickListener(this));
            
            buttonDownload = topBar.findViewById(R.id.id_screenshot_download);
            buttonDownload.setOnClickListener(new DownloadClickListener(this));
            
            buttonBack = bottomBar.findViewById(R.id.id_screenshot_back);
            buttonBack.setOnClickListener(new BackClickListener(this));
            
		} 

        // extra_image is zero-based; the label is given position + 1 and imageCount, e.g. position
        // 0 of 5 images passes 1 and 5.
        int imagePosition = getIntent().getIntExtra("extra_image", -1);
        if (imagePosition != -1) {
            mPager.setCurrentItem(imagePosition);
            if (indexText != null)
            indexText.setText(String.format(Locale.ENGLISH, getResources().getString(R.string.str_screenshot_index), imagePosition+1, imageCount));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads extras from getIntent(), the intent the activity holds, not from the intent
        // argument.
        if (needsReload) {
        	urls = this.getIntent().getStringArrayExtra("extra_urls");
            int imagePosition = getIntent().getIntExtra("extra_image", -1);
            if (imagePosition != -1) {
                mPager.setCurrentItem(imagePosition);
            }
            // The manager is rebuilt before the new adapter is created, so the new pages use the
            // fresh cache.
            resetImageLoader();
            pagerAdapter = new ImagePagerAdapter(this, f(), urls.length);
            mPager = (ViewPager) findViewById(R.id.pager);
            mPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void hideBars() {
    	// Both bars are made visible first so their slide animations can play; HideBarsListener
    	// receives the top bar's animation events.
    	topBar.setVisibility(View.VISIBLE);
    	Animation a = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        a.setAnimationListener(new HideBarsListener(this));
        topBar.startAnimation(a);
        
        bottomBar.setVisibility(View.VISIBLE);
        Animation a2 = AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom);
        bottomBar.startAnimation(a2);
    }

    @Override
    public void showBars() {
    	// Does nothing when the bars were never set up because immersive mode is unsupported.
    	if (topBar != null) {
    	Animation a = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        a.setAnimationListener(new ShowBarsListener(this));
        topBar.startAnimation(a);
        bottomBar.setVisibility(View.VISIBLE);
        Animation a2 = AnimationUtils.loadAnimation(this, R.anim.slide_down_from_bottom);
        a2.setAnimationListener(new ShowBottomBarListener(this));
        bottomBar.startAnimation(a2);
    	}
    }

    @Override
    public boolean areBarsVisible() {
        // True only when both bars report VISIBLE.
        return (topBar.getVisibility() == View.VISIBLE && bottomBar.getVisibility() == View.VISIBLE);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // Implement up button
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when onCreate finished early because the URLs were missing.
		if (imageRequestManager != null) {
		imageRequestManager.clearCache();
		imageRequestManager.closeCache();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with setPaused(false) in onResume; the cache is flushed each time the activity
		// pauses.
		imageRequestManager.setPaused(true);
		imageRequestManager.flushCache();
		// Pairs with StatService.onResume so StatService receives both lifecycle calls.
		StatService.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		imageRequestManager.setPaused(false);
		StatService.onResume(this);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int index, float offset, int pos) {
	}

	@Override
	public void onPageSelected(int index) {
		// Converts the zero-based page index to the one-based number shown in the label.
		if (indexText != null)
		indexText.setText(String.format(Locale.ENGLISH, getResources().getString(R.string.str_screenshot_index), index+1, imageCount));
	}

	/**
	 * resetImageLoader replaces the manager, so callers should fetch it each time rather than hold
	 * on to it.
	 */
	public ImageRequestManager getImageRequestManager() {
		return imageRequestManager;
	}
	
	/**
	 * A RuntimeException from DeviceIdUtils is printed and yields null; org.json's put then
	 * removes the key, so events carry no id field.
	 */
	private String getDeviceId() {
        String retval = null;
        try {
        	retval = DeviceIdUtils.getDeviceId(this);

        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return retval;
    }
}
