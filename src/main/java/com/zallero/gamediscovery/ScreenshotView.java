/*
 * Shows one app screenshot as an ImageView and reacts to touches on it. Each touch event goes
 * first to a GestureDetector built with ScreenshotTapListener. openScreenshot logs an "sv" event,
 * then either starts ImageDetailActivity through the current AppInfoFragment or opens a
 * full-screen ScreenshotDialog that loads a larger copy through the shared request queue. While
 * the detail activity is open, refreshDetail can resend the kept intent with new URLs, and an
 * onActivityResult with request code 1029 marks it closed. A downward swipe, made while the
 * fragment's scroll view is at its top, dismisses the app info through the static pager.
 */
package com.zallero.gamediscovery;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.zallero.base.R;
import com.zallero.bitmapcache.util.BitmapUtils;
import com.zallero.gamediscovery.activities.ImageDetailActivity;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.gamediscovery.fragments.AppInfoFragment;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All logic regarding clicking a screenshot goes here
 */
public class ScreenshotView extends ImageView implements ActivityResultListener {
    /**
     * Gates only the "SLIDEVIEW" logs; the "ScreenshotView" logs print regardless.
     */
    private boolean logEnabled = false;

    /**
     * openScreenshot casts this to MainActivity without a check, while openDetailActivity checks
     * with instanceof first.
     */
    Context context;

    // position of the screenshot in the current slide, aka index
    private int locIndex = -1;

    // URL of the screenshot
    private String screenshotUrl = null;

    // the order of the screenshot
    private int urlIndex = 0;

    /**
     * Set by openScreenshot on each open; showDetailView, onActivityResult and refreshDetail all
     * return early while it is false.
     */
    private boolean detailEnabled = false;
    private boolean loadOnShow = false;
    /**
     * True from showDetailView until onActivityResult sees request code 1029; refreshDetail
     * restarts the activity only while it is true.
     */
    private boolean detailShown = false;
    /**
     * Kept after openDetailActivity builds it, so refreshDetail can add new extras to the same
     * intent and start it again; null before the first detail open.
     */
    private Intent detailIntent = null;

    // event tracking variables
    float downRawX;
    float downRawY;
    float upRawX;
    float upRawY;

    /**
     * Armed on ACTION_DOWN and cleared on the following up or cancel, so one gesture can dismiss
     * the app info at most once.
     */
    private boolean swipeArmed = false;
    private int touchSlop;
    private GestureDetector gestureDetector;

    /**
     * Static, so every ScreenshotView shares the pager from the most recent setViewPager call;
     * onTouchEvent checks it for null, but openDetailActivity, onActivityResult and refreshDetail
     * use it directly.
     */
    private static ScrollViewPager pager;

    public void setViewPager(ScrollViewPager v) {
        pager = v;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public void setLocIndex(int locIndex) {
        this.locIndex = locIndex;
    }

    public ScreenshotView(Context context, AttributeSet att) {
        super(context, att);
        this.context = context;
        // required for registering swipe down event
        initTouch();
    }

    /**
     * Replaces the height (=h*) value in the screenshot URL with the given value
     * @param val height value
     * @return URL string with the height value
     */
    private String withLocIndex(int val) {
        // With no URL there is nothing to rewrite, and loadLargeScreenshot then sends no request.
        if (screenshotUrl == null)
            return null;
        // Every "=h" followed by digits is replaced, e.g. "...=h300" with 960 becomes "...=h960";
        // a URL without that pattern is returned unchanged, and -1 gives "=h-1".
        return screenshotUrl.replaceAll("=h\\d+",
                String.format(Locale.ENGLISH, "=h%d", val));
    }

    private void initTouch() {
        createGestureDetector();
        // The scaled touch slop is the minimum downward travel, in pixels, before a swipe counts
        // as a dismiss.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Hides the dialog's progress bar and puts the bitmap in the full-screen image; a null bitmap
     * returns at once, before the spinner is hidden.
     */
    void showScreenshot(Bitmap bitmap, ScreenshotDialog dialog) {
        if (bitmap == null) {
            return;
        }

        View spinner = dialog.findViewById(R.id.fullscreen_screenshot_ProgressBar);
        if (spinner != null)
            spinner.setVisibility(View.GONE);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.fullscreen_screenshot_image);

        // landscape screenshots are shown rotated
        if (bitmap.getHeight() < bitmap.getWidth()) {
            // A landscape bitmap, e.g. 1280x720, is rotated 90 degrees so it fills the tall
            // dialog; the source is recycled right after, so callers must not draw it again.
            Bitmap rotated = BitmapUtils.rotate(bitmap, 90.0f);
            bitmap.recycle();
            imageView.setImageBitmap(rotated);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * large screenshot has different URL than small screenshot
     * @param listener callback listener
     * @param cacheKey request tag
     */
    private void loadLargeScreenshot(BitmapCallback listener, String cacheKey) {
        // The height in the URL follows getPreferredSize, which depends on the drawable currently
        // shown in this view.
        String imageUrl = withLocIndex(getPreferredSize());
        if (imageUrl != null) {
            ImageRequest screenshotRequest = new ScreenshotRequest(this, imageUrl,
                    new ScreenshotBitmapListener(this, listener), 0, 0,
                    Bitmap.Config.ARGB_8888,
                    new ScreenshotErrorListener(this, listener));
            // The full-size image skips Volley's cache, and the request is tagged with cacheKey,
            // the same key given to the dialog's dismiss listener.
            screenshotRequest.setShouldCache(false);
            AppSingleton.getInstance().addToRequestQueue(screenshotRequest, cacheKey);

        }
    }

    public void setUrlIndex(int val) {
        this.urlIndex = val;
    }

    /**
     * Registers this view with the fragment as its ActivityResultListener and sets detailShown,
     * which refreshDetail depends on.
     */
    private void showDetailView(AppInfoFragment params) {
        if (!detailEnabled) {
            return;
        }
        Log.i("ScreenshotView", "show detail view");

        detailShown = true;

        params.setActivityResultListener(this);

        if (loadOnShow) {
            new Thread(new ScreenshotWaitTask(this)).start();
        }
    }

    private void createGestureDetector() {
        gestureDetector = new GestureDetector(context, new ScreenshotTapListener(this));
    }

    final void openScreenshot(boolean detailEnabled) {

        // Extras are "v", the map version, and "i", this screenshot's locIndex; a JSONException is
        // only printed, and the event is still sent with whatever was put.
        JSONObject firebaseExtra = new JSONObject();
        try {
            firebaseExtra.put("v", ((MainActivity) context).getCurrentMapVersion());
            firebaseExtra.put("i", this.locIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSingleton.getInstance().onEvent(context, "sv", firebaseExtra);

        // The parameter chooses the path here and is stored in the field, which showDetailView,
        // onActivityResult and refreshDetail check.
        this.detailEnabled = detailEnabled;
        if (detailEnabled) {
            openDetailActivity();
        } else {
            showSingleScreenshot();
        }
    }

    /**
     * Returns half the display width for a landscape drawable, or half the display height
     * otherwise, e.g. 960 for a portrait screenshot on a 1080x1920 display; -1 when no drawable is
     * set.
     */
    private int getPreferredSize() {
        Drawable d = getDrawable();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        if (d != null) {
            if (d.getIntrinsicHeight() < d.getIntrinsicWidth()) {
                return (int) (displayMetrics.widthPixels * 0.5f);
            } else {
                return (int) (displayMetrics.heightPixels * 0.5f);
            }
        } else {
            return -1;
        }
    }

    private void showSingleScreenshot() {
        if (logEnabled)
            Log.i("SLIDEVIEW", "showSingleScreenshot");

        // Each call builds a new dialog; closing and dismissal are handled by the two listeners
        // attached below.
        ScreenshotDialog dialog = new ScreenshotDialog(context, R.style.FullHeightDialog);

        dialog.getWindow()
              .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.screenshot_dialog);

        // A random 20-character alphanumeric suffix gives each dialog's request its own tag,
        // separate from any other open dialog.
        String cacheKey = "large_screenshot_" + org.apache.commons.lang3.RandomStringUtils.randomAlphanumeric(20);
        // With a null or empty URL no request is made, and the dialog opens with only its progress
        // bar.
        if (screenshotUrl != null && !screenshotUrl.isEmpty()) {
            loadLargeScreenshot(new ScreenshotLoadCallback(this, dialog), cacheKey);
        }

        FrameLayout closeHandler = (FrameLayout) dialog.findViewById(R.id.fullscreen_screenshot_wrapper);
        closeHandler.setOnClickListener(new ScreenshotCloseListener(this, dialog));
        dialog.setOnDismissListener(new ScreenshotDismissListener(this, cacheKey, dialog));

        dialog.show();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void openDetailActivity() {
        // Nothing is started, and detailShown stays false, when there is no current fragment or it
        // has no screenshot URLs.
        String[] urls = null;

        AppInfoFragment params = pager.getCurrentFragment();
        if (params != null) {
            if (logEnabled)
                Log.i("SLIDEVIEW", "get urls");
            urls = params.getScreenshotUrls();
        }
        if (urls != null && urls.length > 0) {
            detailIntent = new Intent(this.context, ImageDetailActivity.class);
            // urlIndex tells the detail activity which of the URLs to show first.
            detailIntent.putExtra("extra_image", urlIndex);
            detailIntent.putExtra("extra_urls", urls);
            detailIntent.putExtra("extra_app_name", params.getAppName());

            // add share image uri
            if (this.context instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) this.context;
                detailIntent.putExtra("extra_map_version",
                        mainActivity.getCurrentMapVersion());
                // The fragment's location pair, second element then first, plus the map's max row,
                // is flattened into one app index for the detail activity.
                int mapRow = mainActivity.getMaxRow();
                detailIntent.putExtra("extra_app_index",
                        AppInfoTextUtils.toFlatIndex(params.getLocationParams()[1],
                                params.getLocationParams()[0],
                                mapRow));
                String shareUri = mainActivity.createShareImage();
                if (shareUri != null)
                    detailIntent.putExtra("extra_share_image_uri",
                            shareUri);


            }

            detailIntent.putExtra("extra_app_id", params.getAppId());

            detailIntent.putExtra("extra_app_download_url", params.getDownloadUrl());

            // Always true here, since openScreenshot stores the flag before calling; SINGLE_TOP
            // lets refreshDetail's later startActivity reach the instance already on top instead
            // of stacking another.
            if (detailEnabled) {
                detailIntent.setFlags(detailIntent.getFlags() |
                        android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

            // On Jelly Bean and later the activity scales up from this view's own bounds; older
            // versions start it without the animation.
            if (BitmapUtils.hasJellyBean()) {
                ActivityOptions options =
                        ActivityOptions.makeScaleUpAnimation(ScreenshotView.this,
                                0, 0,
                                ScreenshotView.this.getWidth(),
                                ScreenshotView.this.getHeight());
                // Started through the fragment so its result can come back; 1029 is the code
                // onActivityResult matches.
                params.startActivityForResult(detailIntent,
                        1029, options.toBundle());
            } else {
                params.startActivityForResult(detailIntent, 1029);
            }

            showDetailView(params);
        }
    }

    /**
     * Handles closing of the detail view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!detailEnabled) {
            return;
        }

        // Results for other request codes are ignored, and detailShown stays as it was.
        if (requestCode == 1029) {
            Log.i("ScreenshotView", "hide detail view");
            detailShown = false;

            AppInfoFragment params = pager.getCurrentFragment();
            if (params != null) {
                // Removes this view from the fragment that is current now, which may not be the
                // one it was registered with if the pager has moved.
                params.clearActivityResultListener(this);
            }
        }
    }

    /**
     * Only acts while the detail activity is shown; update=true also resets the starting image to
     * index 0.
     */
    public void refreshDetail(boolean update) {
        if (!detailEnabled) {
            return;
        }

        if (detailShown) {
            Log.i("ScreenshotView", "url is updated, refresh detail view");
            String[] urls = null;
            AppInfoFragment params = pager.getCurrentFragment();
            if (params != null) {
                if (logEnabled)
                    Log.i("SLIDEVIEW", "get urls");
                urls = params.getScreenshotUrls();
            }
            if (urls != null && urls.length > 0) {
                detailIntent.putExtra("extra_urls", urls);
                // The update flag marks this start as a refresh of an already-open detail view.
                detailIntent.putExtra("extra_update_flag", true);
                if (update) {
                    detailIntent.putExtra("extra_image", 0);
                }

                // Started with startActivity, not for a result, so no new 1029 result is tied to
                // this start.
                context.startActivity(detailIntent);
            }

        } else {
            Log.i("ScreenshotView", "url is updated, but detail view is not shown");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // detect the screenshot view and absorb the swipe event.
        // otherwise, the swipe leaks to the below layout.
        if (ev == null)
            return true;

        // When the gesture detector consumes an event, swipe tracking is skipped for that event.
        if (gestureDetector == null || gestureDetector.onTouchEvent(ev)) {
            return true;
        }

        if (pager == null)
            return true;

        AppInfoFragment frag = pager.getCurrentFragment();
        // Swipe tracking runs only while the fragment's scroll view is at its top, so a downward
        // drag inside scrolled content does not dismiss.
        if (frag != null && frag.getScrollView() != null && frag.getScrollView().getScrollY() == 0) {

            float deltaX, deltaY;
            switch (ev.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    downRawX = ev.getRawX();
                    downRawY = ev.getRawY();
                    swipeArmed = true;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    upRawX = ev.getRawX();
                    upRawY = ev.getRawY();
                    deltaX = upRawX - downRawX;
                    deltaY = upRawY - downRawY;
                    // The slope is |dy/dx|, or 999 when there is no horizontal movement. Example:
                    // down (100,200), up (120,300) gives 5; with a touch slop of 24, 300 > 224, so
                    // the app info is dismissed.
                    float slope = (upRawX == downRawX) ? 999f : Math.abs(deltaY / deltaX);
                    if (swipeArmed) {
                        if (slope > 1f && upRawY > (downRawY + touchSlop)) {
                            pager.dismissAppInfo();
                            swipeArmed = false;
                        } else {
                            swipeArmed = false;
                        }
                    }
                    break;
            }
        }
        // Every event is consumed, so touches on the screenshot never reach the views below.
        return true;
    }

}
