/*
 * Shows an app's screenshots in a full-screen pager and lets the user share an image or open the
 * app's store page. onCreate reads the URLs and app details from the launching intent and builds
 * the pager. It also wires the bar buttons to small listener classes that call back into
 * shareImage and the other methods. The channel read in the constructor decides the share text,
 * the link suffix and the store URI. shareImage and openStore each send an analytics event through
 * AppSingleton carrying the map version and an index.
 */
package com.zallero.gamediscovery.activities;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zallero.base.R;
import com.zallero.common.util.SystemUiSupport;
import com.zallero.gamediscovery.fragments.ImageDetailFragment;
import com.zallero.gamediscovery.fragments.ZoomListener;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.DeviceIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen pager for the screenshots of an app, with share and store
 * actions.
 */
public class ImageDetailActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,
		ZoomListener {
	private ImagePagerAdapter pagerAdapter;
	private ViewPager pager;

	private TextView indexText;
	View topBar, bottomBar;

	private final String downloadCompleteAction = DownloadManager.ACTION_DOWNLOAD_COMPLETE;
	private final IntentFilter downloadFilter = new IntentFilter(
			DownloadManager.ACTION_DOWNLOAD_COMPLETE);
	/**
	 * These are filled from the launching intent in onCreate. Until then appId is null and
	 * appIndex is -1.
	 */
	String appId = null;
	int appIndex = -1;
	private int mapVersion = 0;
	String appName = "";
	String appDownloadUrl = "";
	private String shareImageUri = "";
	private int imageCount = 0;
	String[] imageUrls;

	ImageDetailFragment[] shareTargets = null;

	/**
	 * onNewIntent rebuilds the pager only while this is true.
	 */
	private boolean reloadPending = false;
	private Set<String> seenIds = new HashSet<String>();

	// Session key derived from the device
	private String sessionKey = null;

	/**
	 * Set once in the constructor. Each flag compares the same channel string against different
	 * values, so at most one of them is true.
	 */
	private final boolean isGoogleChannel, isAliChannel, isBaiduChannel;
	private final String channel;
	private final AppSingleton appSingleton = AppSingleton.getInstance();

	/**
	 * Each installed handler of the base intent's action and type is kept only if its package is
	 * not in excludedSharePackages and its class is in preferredShareActivities. Each kept target
	 * then gets a copy of baseIntent aimed at its exact class, plus channel-specific share text.
	 * If no target is kept, or none resolve, the plain system chooser over baseIntent is returned.
	 */
	private Intent createShareChooser(Intent baseIntent, PackageManager pm) {
		// Collect the supported share targets.
		List<Intent> allShareIntents = new ArrayList<Intent>();
		// Each kept ResolveInfo adds one map holding packageName, className and the lowercased
		// label under simpleName.
		List<SimpleArrayMap<String, String>> deduped = new ArrayList<SimpleArrayMap<String, String>>();
		// The query uses only the base intent's action and MIME type.
		Intent intent = new Intent(baseIntent.getAction());
		intent.setType(baseIntent.getType());

		List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
		if (!resInfos.isEmpty()) {
			for (ResolveInfo resInfo : resInfos) {
				// Skips entries without activity info and packages listed in
				// MainActivity.excludedSharePackages.
				if (resInfo.activityInfo == null
						|| Arrays.asList(MainActivity.excludedSharePackages).contains(
								resInfo.activityInfo.packageName)) {
					continue;
				}
				SimpleArrayMap<String, String> info = new SimpleArrayMap<String, String>();
				info.put("packageName", resInfo.activityInfo.packageName);
				info.put("className", resInfo.activityInfo.name);
				info.put(
						"simpleName",
						String.valueOf(resInfo.activityInfo.loadLabel(pm))
								.toLowerCase(Locale.getDefault()));
				// Only activities named in MainActivity.preferredShareActivities survive. An app
				// whose share activity has a different class name is left out even when its
				// package is not excluded.
				if (!Arrays.asList(MainActivity.preferredShareActivities).contains(
						resInfo.activityInfo.name)) {
					continue;
				}
				deduped.add(info);
			}

			if (!deduped.isEmpty()) {
				// Sort the candidates
				Collections.sort(deduped, new SimpleNameComparator2(this));

				// Create an intent for each targeted share
				for (final SimpleArrayMap<String, String> pkgAndCls : deduped) {
					// The clone carries the base action, type, flags, subject and image stream, so
					// each target gets the image plus any text added below.
					Intent targetedShare = (Intent) baseIntent.clone();
					// For ali and baidu, include the share text for the
					// supported social apps
					if (isAliChannel || isBaiduChannel) {
						// These text extras apply only when isAliChannel or isBaiduChannel is set.
						// The first pair of class names also gets a fixed suffix string appended
						// to the text.
						if (pkgAndCls.get("className").equals(
								"com.sina.weibo.composerinde.ComposerDispatchActivity")
								|| pkgAndCls.get("className").equals(
										"com.sina.weibo.EditActivity")) {
							targetedShare.putExtra(Intent.EXTRA_TEXT,
									buildShareText(getString(R.string.shared_content_name), "＃示例应用带我玩遍手游世界＃"));
						}
						if (pkgAndCls.get("className").equals(
								"com.renren.xiaonei.android.publisher.UploadPhotoEffect")
								|| pkgAndCls.get("className").equals(
										"com.renren.mobile.android.publisher.photo.PhotoEditActivity")
								|| pkgAndCls.get("className").equals(
										"com.qzonex.module.operation.ui.QZonePublishMoodActivity")) {

							targetedShare.putExtra(Intent.EXTRA_TEXT,
									buildShareText(getString(R.string.shared_content_name), null));
						}
					}

					// These four class names get the share text in every channel.
					if (pkgAndCls
							.get("className")
							.equals("com.facebook.composer.shareintent.ImplicitShareIntentHandler")
							|| pkgAndCls
									.get("className")
									.equals("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias")
							|| pkgAndCls.get("className").equals(
									"com.twitter.android.composer.ComposerActivity")
							|| pkgAndCls.get("className").equals(
									"com.instagram.android.activity.MainTabActivity")) {
						targetedShare.putExtra(Intent.EXTRA_TEXT,
								buildShareText(getString(R.string.shared_content_name), null));
					}
					// WeChat timeline also takes the text as Kdescription.
					if (pkgAndCls.get("className").equals(
							"com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
						// Uses app_name instead of shared_content_name as the prefix. The same
						// text also goes under the Kdescription key.
						String text = buildShareText(getString(R.string.app_name), null);
						targetedShare.putExtra(Intent.EXTRA_TEXT, text);
						targetedShare.putExtra("Kdescription", text);
					}
					// Setting both the package and the class makes each intent open only the
					// activity it was built for.
					targetedShare.setPackage(pkgAndCls.get("packageName"));
					targetedShare.setClassName(pkgAndCls.get("packageName"),
							pkgAndCls.get("className"));
					allShareIntents.add(targetedShare);
				}
				// Use the last entry for the chooser, the others as initial intents.
				String title = getString(R.string.offer_share_via);
				// Uppercases only the first character, so "share via" becomes "Share via". The
				// string resource must not be empty.
				title = title.substring(0, 1).toUpperCase(Locale.getDefault())
						+ title.substring(1);
				// With three targets A, B and C, C becomes the chooser's target and A and B go in
				// as initial intents. With one target the array is empty.
				Intent last = allShareIntents.remove(allShareIntents.size() - 1);
				Intent chooser = Intent.createChooser(last, title);
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						allShareIntents.toArray(new Parcelable[0]));
				return chooser;
			}
		}

		// No other targets.
		return Intent.createChooser(baseIntent, getString(R.string.offer_share_via));
	}

	/**
	 * Fills the general_share_text template. Every '+' becomes appName and, when sharePrefix is
	 * non-null, every '@' becomes sharePrefix. The channel's link part is then appended, followed
	 * by specificText. For example, a template "@: +" with prefix X and appName Y gives "X: Y"
	 * before the suffixes.
	 */
	private String buildShareText(String sharePrefix, String specificText) {
		String generalShareText = getString(R.string.general_share_text).replace("+",
				appName);

		if (sharePrefix != null)
			generalShareText = generalShareText.replace("@", sharePrefix);

		String lastPart = null;
		if (isGoogleChannel) {
			// The store link embeds appId, so this text is only meaningful after onCreate has read
			// the intent.
			lastPart = " play.google.com/store/apps/details?id=" + this.appId + " !";
		} else if (isAliChannel) {
			lastPart = "http://www.sample-app.example/";
		} else if (isBaiduChannel) {
			lastPart = "http://www.sample-app.example/";
		}
		generalShareText += lastPart;
		if (specificText != null) {
			generalShareText += specificText;
		}
		return generalShareText;
	}

	/**
	 * Constructor. Reads the distribution channel that picks the store and
	 * share links.
	 */
	public ImageDetailActivity() {
		// Field initializers run before this body, so appSingleton is already set. getMapType must
		// return non-null here, since equals is called on the result.
		channel = appSingleton.getMapType();
		// Either DGA or DED sets isGoogleChannel. The ternary yields the same boolean as the
		// condition.
		isGoogleChannel = channel.equals("DGA") ||
				channel.equals("DED") ? true : false;
		isAliChannel = channel.equals("ALI");
		isBaiduChannel = channel.equals("BDU");

	}

	/**
	 * Closes the activity.
	 * 
	 * @param v
	 */
	void onCloseClicked(View v) {
		// Any exception from finish is swallowed, so the close click never raises.
		try {
			finish();
		} catch (Exception e) {
		}
	}

	/**
	 * Starts sharing the screenshot through a chooser of the supported share
	 * targets.
	 * 
	 * @param shareButton
	 */
	void shareImage(View shareButton) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.general_share_title));
		// The stream extra is added only for a non-empty shareImageUri. Without it, targets get
		// the subject plus any text createShareChooser adds.
		if (shareImageUri != null && shareImageUri.length() > 0) {
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(shareImageUri));
		}
		startActivity(createShareChooser(shareIntent, getPackageManager()));

		// The "sb" event is sent after startActivity returns, with v as mapVersion and i as
		// appIndex. If put throws, the event is still sent with whatever props holds.
		JSONObject props = new JSONObject();
		try {
			props.put("v", mapVersion);
			props.put("i", appIndex);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AppSingleton.getInstance().onEvent(this, "sb", props);
	}

	@Override
	public void onPageSelected(int position) {
		// position is zero-based, so with 5 images the first page shows 1 and 5 in the
		// str_screenshot_index format. Locale.ENGLISH keeps the digits in ASCII whatever the
		// device locale.
		indexText.setText(String.format(Locale.ENGLISH,
				getResources().getString(R.string.str_screenshot_index),
				Integer.valueOf(position + 1), Integer.valueOf(imageCount)));
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	private String buildSessionKey() {
		return DeviceIdentifier.getDeviceId2(this);
	}

	/**
	 * Opens the app's store page for the current channel, then logs a "ds" event with v as
	 * mapVersion and i as mapIndex. Start failures are caught, so the event is logged whether or
	 * not a page opened.
	 */
	protected void openStore(String pName, String iName, int mapIndex,
			String playStoreId) {
		if (isGoogleChannel) {
			Intent intent;
			// Try to call google play to open the app
				try {
					// The market scheme needs an installed store app. When none handles it,
					// ActivityNotFoundException leads to the web page built from the same pName.
					// Other exceptions are only printed.
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
							+ pName));
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					try {
						intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://play.google.com/store/apps/details?id="
										+ pName));
						startActivity(intent);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				JSONObject props = new JSONObject();
				try {
					props.put("v", mapVersion);
					props.put("i", mapIndex);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				AppSingleton.getInstance().onEvent(this, "ds", props);

				return;
			
		} else {
			Intent intent;
			// isAliChannel tries its market scheme with pName first and falls back to a web page
			// with playStoreId put in place of '+'. isBaiduChannel goes straight to that web page.
			// With neither flag set, nothing is started but the event is still logged.
			if (isAliChannel) {
				// Try to call ali market first
				try {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alimarket://details?id="
							+ pName));
					startActivity(intent);
				} catch (Exception e) {
					try {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
								"http://mobile.baidu.com/#/item?pid=+&from=1012685z"
										.replace("+", playStoreId)));
						startActivity(intent);
					} catch (Exception ex) {
					}
				}
			} else if (isBaiduChannel) {
				try {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
							"http://mobile.baidu.com/#/item?pid=+&from=1012685z"
									.replace("+", playStoreId)));
					startActivity(intent);
				} catch (Exception ex) {

				}
			}
			JSONObject props = new JSONObject();
			try {
				props.put("v", mapVersion);
				props.put("i", mapIndex);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			AppSingleton.getInstance().onEvent(this, "ds", props);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Animates the top and bottom bars out.
	 */
	@Override
	public void zoomOut() {
		// The guard is needed because onCreate looks up the bars only when
		// SystemUiSupport.isSupported(). Both bars are found together, so bottomBar is also
		// non-null here.
		if (topBar != null) {
			Animation animationTop = AnimationUtils.loadAnimation(this,
					R.anim.slide_up);
			animationTop.setAnimationListener(new ImageDetailAnimationListener(
					this));
			topBar.startAnimation(animationTop);

			// bottomBar is made visible first so that its slide-down animation is drawn.
			bottomBar.setVisibility(View.VISIBLE);
			Animation animationBottom = AnimationUtils.loadAnimation(this,
					R.anim.slide_down_from_bottom);
			animationBottom.setAnimationListener(new HideAnimationListener(this));
			bottomBar.startAnimation(animationBottom);
		}
	}

	/**
	 * Shows the top and bottom bars with an animation.
	 */
	@Override
	public void zoomIn() {
		// Requires topBar and bottomBar, which onCreate sets only when
		// SystemUiSupport.isSupported().
		topBar.setVisibility(View.VISIBLE);
		Animation animationTop = AnimationUtils.loadAnimation(this,
				R.anim.slide_down);
		animationTop.setAnimationListener(new AnimationToggleListener(this));
		topBar.startAnimation(animationTop);

		bottomBar.setVisibility(View.VISIBLE);
		Animation animationBottom = AnimationUtils.loadAnimation(this,
				R.anim.slide_up_from_bottom);
		bottomBar.startAnimation(animationBottom);
	}

	/**
	 * 
	 * @return true if both the top and the bottom bar are visible, false
	 *         otherwise.
	 */
	@Override
	public boolean isZoomed() {
		return (topBar.getVisibility() == View.VISIBLE && bottomBar
				.getVisibility() == View.VISIBLE);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_detail_pager);

		// The key is computed before the extras check, so it is set even when the activity
		// finishes right away.
		sessionKey = buildSessionKey();

		Intent intent = getIntent();
		imageUrls = intent.getStringArrayExtra("extra_urls");
		// Without URLs there is nothing to page through. The return skips the setup below, which
		// reads imageUrls.length.
		if (imageUrls == null) {
			finish();
			return;
		}

		appId = intent.getStringExtra("extra_app_id");
		// A missing int extra defaults to 0. Missing string extras leave the field null.
		appIndex = intent.getIntExtra("extra_app_index", 0);
		mapVersion = intent.getIntExtra("extra_map_version", 0);
		appName = intent.getStringExtra("extra_app_name");
		appDownloadUrl = intent.getStringExtra("extra_app_download_url");
		shareImageUri = intent.getStringExtra("extra_share_image_uri");
		imageCount = imageUrls.length;

		pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager(),
				imageUrls.length);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		int pageMargin = (int) getResources().getDimension(R.dimen.horizontal_page_margin);
		pager.setPageMargin(pageMargin);
		// Keeps two pages on each side of the current one, so nearby screenshots are ready when
		// swiped.
		pager.setOffscreenPageLimit(2);
		pager.setOnPageChangeListener(this);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The bars, the index text and the button listeners are wired only here. Elsewhere topBar,
		// bottomBar and indexText stay null.
		if (SystemUiSupport.isSupported()) {
			pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			topBar = findViewById(R.id.id_screenshot_top_bar_holder);
			bottomBar = findViewById(R.id.id_screenshot_bottom_bar_holder);

			indexText = (TextView) findViewById(R.id.id_screenshot_index);

			topBar.findViewById(R.id.id_screenshot_share)
					.setOnClickListener(new ShareClickListener(this));

			topBar.findViewById(R.id.id_screenshot_download)
					.setOnClickListener(new ImageDetailShareClickListener(this));

			bottomBar.findViewById(R.id.id_screenshot_back)
					.setOnClickListener(new ImageDetailTapListener(this));
		}

		// A value of -1 keeps page 0. For example, 2 with 6 images selects the third page and
		// shows 3 and 6 in the index format.
		int newImage = getIntent().getIntExtra("extra_image", -1);
		if (newImage != -1) {
			pager.setCurrentItem(newImage);
			indexText.setText(String.format(Locale.ENGLISH,
					getResources().getString(R.string.str_screenshot_index),
					newImage + 1, imageCount));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items added lets the options menu be displayed, though empty.
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Rebuilds the adapter from the activity's intent extras only while reloadPending is true.
		// Otherwise the new intent is ignored.
		if (reloadPending) {
			imageUrls = getIntent().getStringArrayExtra("extra_urls");
			int newImage = getIntent().getIntExtra("extra_image", -1);
			if (newImage != -1) {
				pager.setCurrentItem(newImage);
			}
			pagerAdapter = new ImagePagerAdapter(this,
					getSupportFragmentManager(), imageUrls.length);
			pager = (ViewPager) findViewById(R.id.pager);
			pager.setAdapter(pagerAdapter);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Moves to the parent activity declared for this one within the same task.
			NavUtils.navigateUpFromSameTask(
					this);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The pause and resume calls are paired, so every AppSingleton resume is matched by a
		// pause.
		AppSingleton.getInstance().onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		AppSingleton.getInstance().onResume(this);
	}

}
