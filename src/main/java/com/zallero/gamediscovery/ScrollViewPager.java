/*
 * A ViewPager that sits under the map, pages through app info fragments horizontally and also
 * moves the app info view vertically between expanded (y 0) and collapsed (collapsedY).
 * onInterceptTouchEvent and onTouchEvent decide for each gesture whether the base pager pages or
 * moveAppInfo drags the view; on release they call expandAppInfo or dismissAppInfo. Those methods
 * update the MapView, the history bar carousel, the adapter's fragments and the host PagerControl,
 * which is the context itself. setRootView must run before touches and bindHistoryBar before any
 * expand, shrink or dismiss. ensureLayout fills the positions lazily from the host's content
 * height and dimension resources.
 */
package com.zallero.gamediscovery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.zallero.base.R;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.gamediscovery.adapters.DiscoveryPagerAdapter;
import com.zallero.gamediscovery.fragments.AppInfoFragment;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom pager for underneath the map
 */

public class ScrollViewPager extends ViewPager {

    View appInfoView;   // app details view (aka appInfo)
    CustomHorizontalScrollView historyBar; // one line carousel for details view
    MapView mapView;

    /**
     * Updated on every onPageScrolled call, including mid-scroll positions.
     */
    int currentPosition;    // the viewpager page index currently shown by the pager

    /**
     * Cast to PagerControl in the constructor and to MainActivity in moveAppInfo, so the hosting
     * activity must be both.
     */
    private Context context; //  main Activity

    private final int animDuration = 200;        // animation duration in millis
    private final int animDurationOut = 200;     // animation duration in millis

    /**
     * Read once from a dimension resource in the constructor; ensureLayout copies it into
     * overlayY.
     */
    private float topOverlaySize;    // height of overlay in details view, above the app info

    /**
     * -1 until ensureLayout sets it to the rounded absolute app icon top margin; release logic
     * uses it as the distance in pixels that decides between expanding and dismissing.
     */
    private float dragThreshold = -1;
    private int touchSlop;

    /**
     * Fraction of a pixel left over from the last moveAppInfo, carried into the next move so slow
     * drags are not lost to truncation.
     */
    private float scrollRemainder;

    /**
     * True when the touch began with the app info resting at expandedY or collapsedY; with
     * horizontalDrag set, the gesture goes to the base pager for paging.
     */
    private boolean startedOnAppInfo = false;
    /**
     * Set on ACTION_DOWN and cleared by the first move beyond the touch slop, which is when
     * horizontalDrag is decided.
     */
    private boolean touchDown = false;       // in a down touch event
    private boolean horizontalDrag = false;  // a horizontal drag action was initiated

    /**
     * While set, onTouchEvent consumes every event and does nothing else; onInterceptTouchEvent
     * still runs.
     */
    boolean locked = false;          // prevents touch events

    PagerControl host;

    /**
     * -1 until ensureLayout sets it to the content height minus the map's tooltip height.
     */
    int collapsedY = -1;        // y position of the details view when collapsed

    /**
     * expandAppInfo scrolls the carousel to historyOffsetX * page + historyHalfSlotOffset, e.g.
     * 200 * 3 + 100 = 700.
     */
    int historyOffsetX;         // x offset to move the carousel in the right direction
    int historyHalfSlotOffset;  // x shift of half a slot when an even number of slots shows, else 0

    /**
     * A third of the content height, e.g. 500 for 1500; during a move the history bar is hidden
     * while the view's Y is below this value.
     */
    private float halfwayY;     // above this y position the history bar is shown

    /**
     * ensureLayout always sets this to 0, the top of the parent.
     */
    private int expandedY = -1;      // y position of the details view when expanded

    private int overlayY = -1;        // height of the top overlay
    private int topMarginY = -1;     // negative of the app icon top margin

    boolean appInfoExpanded = false; // whether the details view is expanded

    // event position related properties
    float downX, downY;
    float upX, upY;

    float downRawX, downRawY;
    float upRawX, upRawY;

    /**
     * Raw Y of the previous move event, so each move drags the view only by the distance since the
     * last one.
     */
    private float lastRawY;

    /**
     * Three times the touch slop, e.g. 72 for a slop of 24; on a mostly vertical release, local
     * movement beyond this dismisses (downward) or expands (upward).
     */
    public int pageShift;           // vertical drag distance that counts as a swipe

    public void setHistoryBarHeight(int height) {
        this.historyBarHeight = height;
    }
    /**
     * Subtracted from the content height whenever the app info's layout height is set.
     */
    private int historyBarHeight = 0;// height of the history bar below the app info
    /**
     * Starts at 0, so settling on page 0 posts no carousel scroll until another page has settled
     * first.
     */
    private int lastPage;            // last settled page position

    public ScrollViewPager(Context context, AttributeSet att) {
        super(context, att);

        this.context = context;
        this.touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
        this.pageShift = this.touchSlop * 3;
        this.topOverlaySize = this.context.getResources()
                        .getDimension(R.dimen.app_info_top_overlay_size);

        // The context must implement PagerControl, or construction fails with a
        // ClassCastException.
        this.host = (PagerControl) context;
    }

    /**
     * Each value is computed only once, guarded by its -1 sentinel, while halfwayY is recomputed
     * on every call; collapsedY needs mapView, so setRootView must have run.
     */
    private void ensureLayout() {
        if (this.collapsedY == -1) {
            this.collapsedY = this.host.getContentHeight() - this.mapView.getToolTipHeight();
        }
        if (this.expandedY == -1) {
            this.expandedY = 0;
        }
        if (this.topMarginY == -1) {
            this.topMarginY = -(int) this.context
                            .getResources()
                            .getDimension(R.dimen.app_info_appicon_margin_top);
        }
        if (dragThreshold == -1) {
            dragThreshold = Math.round(
                    Math.abs(
                            this.context
                                    .getResources()
                                    .getDimension(R.dimen.app_info_appicon_margin_top)
                    )
            );
        }
        if (this.overlayY == -1) {
            this.overlayY = (int) topOverlaySize;
        }
        this.halfwayY = ((float) this.host.getContentHeight()) / 3.0f;
    }

    private void moveAppInfo(float deltaY, boolean up, float currentY) {
        // Example: moves of 2.6 then 2.6 apply 2 px (remainder 0.6), then 3 px (3.2, remainder
        // 0.2).
        float deltaPlusRem = Math.abs(deltaY) + scrollRemainder;
        int deltaPlusRemInt = (int) deltaPlusRem;
        scrollRemainder = deltaPlusRem - deltaPlusRemInt;

        float currentAppInfoY = this.appInfoView.getY();
        float newAppInfoY;
        // up is true when raw Y grew, i.e. the finger moved down the screen, which pushes the view
        // down; the result is clamped to [0, collapsedY].
        if (up) {
            newAppInfoY = Math.min(this.collapsedY,
                            Math.max(0, currentAppInfoY + deltaPlusRemInt));
        } else {
            newAppInfoY = Math.min(this.collapsedY,
                            Math.max(0, currentAppInfoY - deltaPlusRemInt));
        }

        updateShadow(newAppInfoY);

        // Zoom progress runs from 0 when fully expanded to 1 when collapsed, e.g. Y 600 with
        // collapsedY 1200 gives 0.5.
        float scale = newAppInfoY / this.collapsedY;
// update pager
        this.host.setZoomProgress(scale);

// update appInfoView
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                this.appInfoView.getWidth(),
                this.host.getContentHeight() - historyBarHeight);
        this.appInfoView.setLayoutParams(lp);
        this.appInfoView.setY(newAppInfoY);

// animate the action bar
        int pagerHeight = this.host.getContentHeight() / 2;
        if (((MainActivity) this.context).isActionBarAvailable() && currentY <= pagerHeight) {
            ActionBar bar = ((MainActivity) this.context).getActionBar();
            View view = bar.getCustomView();
            View actionbarView = view.findViewById(R.id.actionbarView);
            View appinfoLayout = view.findViewById(R.id.appInfoLayout);
            final int barHeight = bar.getHeight();

            appinfoLayout.setVisibility(VISIBLE);
            // The app info bar slides from 0 to barHeight as currentY goes from 0 to pagerHeight,
            // fading out, while the regular bar sits one bar height above it and fades in.
            // Example: bar 150, pagerHeight 800, currentY 400 gives y 75 and both alphas 0.5.
            appinfoLayout.setY(barHeight / (float) pagerHeight * currentY);

            float ratio = appinfoLayout.getY() / barHeight;
            appinfoLayout.setAlpha(1 - ratio);

            actionbarView.setVisibility(VISIBLE);
            actionbarView.setY(appinfoLayout.getY() - barHeight);
            actionbarView.setAlpha(ratio);
        }
    }

    /**
     * The top shadow shows only when Y is within 0.001 of collapsedY; needs rootView from
     * setRootView.
     */
    private void updateShadow(float appInfoY) {
        View shadow = this.rootView.findViewById(R.id.appinfo_top_shadow);
        if (Math.abs(appInfoY - this.collapsedY) > 0.001) {
            if (shadow.getVisibility() == VISIBLE) {
                shadow.setVisibility(GONE);
            }
        } else {
            if (shadow.getVisibility() != VISIBLE) {
                shadow.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Adjust the pager to the dimension when the app info view is completely
     * expanded
     */
    final void lockScroll() {
        // Locks the host's drawer and hides the shadow, since 0 is never collapsedY, without
        // moving the view.
        this.host.lockDrawer();
        updateShadow(0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                this.appInfoView.getWidth(),
                this.host.getContentHeight() - historyBarHeight);
        this.appInfoView.setLayoutParams(lp);
    }

    /**
     * Adjust the pager to the dimension when the app info view is completely
     * folded
     */
    final void collapseAppInfo() {
        // Unlocks the drawer and shows the shadow, since collapsedY always matches itself, without
        // moving the view.
        this.host.unlockDrawer();
        updateShadow(this.collapsedY);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                this.appInfoView.getWidth(),
                this.host.getContentHeight() - historyBarHeight);
        this.appInfoView.setLayoutParams(lp);
    }

    /**
     *  positionOffset: [0, 1), 0, 0.25, 0.5, 0.75. (screen width * positionOffset = offset pixel value)
     *  positionOffsetPixels: pixels offset from the current page
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        currentPosition = position;
        // A zero offset means the pager has settled exactly on that page; the carousel scroll is
        // posted so it runs later on the UI thread.
        if (position != this.lastPage && positionOffset == 0) {    // moved to a new page
            this.lastPage = position;
            if (this.historyBar != null) {
                this.historyBar.post(new ScrollToPageTask(this, position));
            }
        }
    }

    public void bindHistoryBar(HorizontalScrollView v, int offsetX, int halfSlotOffset) {
        this.historyBar = (CustomHorizontalScrollView) v;
        this.historyOffsetX = offsetX;
        this.historyHalfSlotOffset = halfSlotOffset;
    }

    public boolean isAppInfoExpanded() {
        // Judged from the view's current Y rather than the appInfoExpanded field; false when no
        // view is bound.
        return (this.appInfoView != null && this.appInfoView.getY() < this.collapsedY);
    }

    public int[] getColRowPairOfPrimaryPage() {
        DiscoveryPagerAdapter adapter = (DiscoveryPagerAdapter) getAdapter();
        if (adapter != null) {
            return adapter.getPageRating(getCurrentItem());
        } else {
            return null;
        }
    }

    public AppInfoFragment getCurrentFragment() {
        DiscoveryPagerAdapter adapter = (DiscoveryPagerAdapter) getAdapter();
        if (adapter != null) {
            return (AppInfoFragment) adapter.getCurrentFragment();
        } else {
            return null;
        }
    }

    /**
     * Animate and set the details view to the maximum,
     * and also inflate the details view
     */
    public void expandAppInfo() {
        // Does nothing until setRootView has found both views.
        if (this.appInfoView == null || this.mapView == null) {
            return;
        }

        DiscoveryPagerAdapter adapter = (DiscoveryPagerAdapter) getAdapter();
        if (adapter != null) {
            adapter.pauseFragments();
            adapter.setAllUserVisible(true);
        }

        ensureLayout();
        this.appInfoExpanded = true;
        this.mapView.setNeedDrawAnchor(false);

        // Zooms the map to 85% of its maximum scale, e.g. 3.4 for a maximum of 4, over the same
        // 200 ms as the slide to y 0.
        this.mapView.animateScale(0.85f * this.mapView.getMaxScale(), null)
                .setDuration(animDuration)
                .setAnimateScale(false)
                .start();


        AnimatorSet appInfoAnim = new AnimatorSet();
        appInfoAnim.play(ObjectAnimator.ofFloat(
                this.appInfoView,
                View.Y,
                this.appInfoView.getY(), 0f));
        appInfoAnim.setDuration(animDuration);
        appInfoAnim.addListener(new PagerStartListener(this));
        appInfoAnim.start();

        // The host stays non-interactive while expanded; shrinkAppInfo turns interaction back on.
        this.host.setInteractive(false);
        this.mapView.stopAnimation();
        this.mapView.onAppInfoExpanded();

        final int currentItem = getCurrentItem();

        // position and show the history bar
        this.historyBar.setVisibility(View.VISIBLE);
        this.historyBar.scrollTo(this.historyOffsetX * currentItem + this.historyHalfSlotOffset, 0);
        this.historyBar.setCurrentIndex(currentItem);
        this.historyBar.updateItemAlpha(false);

        this.mapView.setSelectedIndex(currentItem);

        AppInfoFragment params = (AppInfoFragment) adapter.getCurrentFragment();
        if (params != null) {
            ItemInfo info = new ItemInfo(params.getAppName(),
                    params.getAppId(),
                    params.getRating(),
                    params.getRatingCount(),
                    params.getCategory(),
                    params.getPrice());

            // The history entry and the "iv" event are added only when the fragment has location
            // params; the entry's total and count are the first and second elements.
            if (params.getLocationParams() != null) {
                info.setTotal(params.getLocationParams()[0]);
                info.setCount(params.getLocationParams()[1]);
                info.setPosition(0);
                this.host.addToHistory(info);

                // log the app info view event
                JSONObject firebaseExtra = new JSONObject();
                // When getPageRating returns null, the "iv" event is still sent, with empty
                // extras.
                int[] rowIndexPair = adapter.getPageRating(currentItem);
                if (rowIndexPair != null) {
                    try {
                        firebaseExtra.put("v", this.host.getCurrentMapVersion());
                        firebaseExtra.put("i", AppInfoTextUtils.toFlatIndex(rowIndexPair[1],
                                rowIndexPair[0],
                                mapView.getMaxRow()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                AppSingleton.getInstance().onEvent(this.context, "iv", firebaseExtra);
            }
        }
    }

    /**
     * Animate and set the details view to the collapsed position,
     * snap the map row to the row the details view represents
     */
    public void shrinkAppInfo() {

        // Unlike dismissAppInfo, the view jumps straight to collapsedY with no animation;
        // fragments are paused during the change and resumed at the end.
        DiscoveryPagerAdapter adapter = (DiscoveryPagerAdapter) getAdapter();
        if (adapter != null) {
            adapter.pauseFragments();
            adapter.setAllUserVisible(false);
        }

        ensureLayout();

        this.historyBar.setVisibility(View.INVISIBLE);
        this.mapView.onAppInfoCollapsed();

        collapseAppInfo();
        this.host.hideAppInfoBar(animDuration);

        this.appInfoExpanded = false;
        this.host.setInteractive(true);

        this.appInfoView.setY(this.collapsedY);

        adapter.resumeFragments();
    }

    /**
     *  Animate the details view back to the collapsed position when it is expanded,
     *  otherwise to the dismissed position, resetting the map
     */
    public void dismissAppInfo() {

        // When expanded (Y above collapsedY), animates back to collapsedY; otherwise it slides
        // from collapsedY to the map's height, off the bottom, and resets the map's highlight, pan
        // limit, zoom and anchor.
        DiscoveryPagerAdapter adapter = (DiscoveryPagerAdapter) getAdapter();
        if (adapter != null) {
            adapter.pauseFragments();
            adapter.setAllUserVisible(false);
        }

        ensureLayout();

        // Captured before the animation changes Y and handed to PagerEndListener along with the
        // adapter, so the listener sees which case ran.
        final float currentAppInfoY = this.appInfoView.getY();
        float startY = this.collapsedY;
        float stopY = this.mapView.getHeight();

        if (currentAppInfoY < this.collapsedY) {
            startY = currentAppInfoY;
            stopY = this.collapsedY;
        } else {
            this.mapView.stopAnimation();
            // As GameGridView.hideInfoBar: no cell mark, and the map pans again down to the bottom.
            this.mapView.highlighted = false;
            this.mapView.setPanLimit(GameGridView.PAN_LIMIT_INSIDE);
            this.mapView.resetZoom();
            this.mapView.setNeedDrawAnchor(true);
        }

        this.historyBar.setVisibility(View.INVISIBLE);
        this.mapView.onAppInfoCollapsed();

        AnimatorSet appInfoAnim = new AnimatorSet();
        // The accelerate interpolator makes the slide start slowly and leave fast.
        appInfoAnim.setInterpolator(new AccelerateInterpolator());
        appInfoAnim.play(ObjectAnimator.ofFloat(
                this.appInfoView,
                View.Y,
                startY, stopY));
        appInfoAnim.setDuration(animDurationOut);
        appInfoAnim.addListener(new PagerEndListener(this, currentAppInfoY, adapter));
        appInfoAnim.start();

    }

    /**
     * Makes onTouchEvent consume all touches without acting on them.
     */
    public void setLocked() {
        this.locked = true;
    }

    public void setUnlocked() {
        this.locked = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Without a bound app info view every gesture is intercepted.
        if (this.appInfoView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = ev.getX();
                    this.downY = ev.getY();
                    this.downRawX = ev.getRawX();
                    this.downRawY = ev.getRawY();

                    float appInfoY = this.appInfoView.getY();
                    // A touch that starts mid-animation, between the two rest positions, cannot
                    // page horizontally.
                    this.startedOnAppInfo = AppInfoTextUtils.approxEquals(appInfoY, expandedY)
                            || AppInfoTextUtils.approxEquals(appInfoY, collapsedY);
                    this.touchDown = true;
                    break;
            }

            // A folded page's touches all go to onTouchEvent, which drags, opens or dismisses it.
            // An exception from the base pager counts as intercepted.
            try {
                return super.onInterceptTouchEvent(ev) || !isAppInfoExpanded();
            }
            catch (Exception e)
            {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.locked) {
            return true;    // absorb all touch events
        }

        // Called for every event, not only taps; the override returns true.
        performClick();

        if (this.appInfoView != null) {
            ensureLayout();

            int pointerCount = ev.getPointerCount();
            float deltaX, deltaY;

            for (int index = 0; index < pointerCount; ++index) {
                switch (ev.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        // start tracking the first pointer
                        this.downX = ev.getX();
                        this.downY = ev.getY();
                        this.downRawX = ev.getRawX();
                        this.downRawY = ev.getRawY();

                        // Reset so the first move's drag delta is measured from the down point.
                        this.lastRawY = this.downRawY;

                        float appInfoY = this.appInfoView.getY();
                        this.startedOnAppInfo = AppInfoTextUtils.approxEquals(appInfoY, expandedY)
                                || AppInfoTextUtils.approxEquals(appInfoY, collapsedY);
                        this.touchDown = true;
                        break;

                    case MotionEvent.ACTION_MOVE: // happens before pointer up

                        this.upX = ev.getX();
                        this.upY = ev.getY();
                        this.upRawX = ev.getRawX();
                        this.upRawY = ev.getRawY();

                        float deltaRawY;

                        appInfoY = this.appInfoView.getY();

                        if (appInfoY > this.halfwayY) {
                            this.historyBar.setVisibility(View.INVISIBLE);
                        } else {
                            this.historyBar.setVisibility(View.VISIBLE);
                        }

                        // Until the finger leaves the touch slop, events go unchanged to the base
                        // pager and no direction is decided.
                        if (this.touchDown && Math.max(Math.abs(this.upRawX - this.downRawX),
                                Math.abs(this.upRawY - this.downRawY)) < touchSlop) {
                            try {
                                return super.onTouchEvent(ev);
                            }
                            catch (Exception e)
                            {
                                return false;
                            }
                        }

                        // Movement vector
                        float tan = (this.upRawX == this.downRawX) ? 999f : Math.abs((this.upRawY - this.downRawY) / (this.upRawX - this.downRawX));
                        // deltaY is local travel since the down event, used for the slop check;
                        // deltaRawY is raw travel since the last move, used to drag.
                        deltaY = this.upY - downY;
                        deltaRawY = this.upRawY - this.lastRawY;

                        boolean up = deltaRawY > 0;


                        // The direction is fixed once per gesture, at the first move beyond the
                        // slop.
                        if (this.touchDown) {
                            this.horizontalDrag = tan < 1;
                            this.touchDown = false;
                        }
                        this.lastRawY = this.upRawY;

                        // While the view sits strictly between its rest positions, every move
                        // drags it, whatever the direction.
                        if (appInfoY > this.expandedY && appInfoY < this.collapsedY) {// in the range of moving the appInfo view
                            this.mapView.stopAnimation();
                            moveAppInfo(deltaRawY, up, appInfoY);
                            return true;
                        }

                        // This part is to prevent swipes capture while the screenshots are swiped
                        if (this.startedOnAppInfo && this.horizontalDrag) {
                            try {
                                return super.onTouchEvent(ev);
                            }
                            catch (Exception e)
                            {
                                return false;
                            }
                        }

                        // vertical drag
                        if (tan > 1) {
                            moveAppInfo(deltaRawY, up, appInfoY);
                            return true;
                        } else if (Math.abs(deltaY) > touchSlop) {
                            return true;
                        }
                        break;


                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_UP:

                        this.upX = ev.getX();
                        this.upY = ev.getY();
                        this.upRawX = ev.getRawX();
                        this.upRawY = ev.getRawY();
                        appInfoY = this.appInfoView.getY();

                        deltaX = this.upRawX - this.downRawX;
                        deltaY = this.upRawY - this.downRawY;

                        // A release records the state from the view's Y; a view below collapsedY
                        // leaves the switch without updating appInfoExpanded.
                        if (appInfoY < this.collapsedY) {
                            this.appInfoExpanded = true;
                        } else if (AppInfoTextUtils.approxEquals(appInfoY, this.collapsedY)) {
                            this.appInfoExpanded = false;
                        } else {
                            break;
                        }

                        // A horizontal swipe that began at rest is finished by the base pager,
                        // which settles the page.
                        if (this.startedOnAppInfo
                                && this.horizontalDrag) {
                            this.horizontalDrag = false;
                            try {
                                return super.onTouchEvent(ev);
                            }
                            catch (Exception e)
                            {
                                return false;
                            }
                        }

                        this.horizontalDrag = false;

                        tan = (this.upRawX == this.downRawX) ? 999f : Math.abs((this.upRawY - this.downRawY) / (this.upRawX - this.downRawX));
                        // On a vertical release, a downward move beyond pageShift or dragThreshold
                        // dismisses, as does an upward move that leaves the view within
                        // dragThreshold above collapsedY. Example: threshold 48, collapsedY 1200,
                        // Y 1180 after a small upward drag gives 1180 > 1152, so dismissAppInfo
                        // animates back to 1200.
                        if (tan > 1) {
                            if ( this.upY > this.downY + pageShift
                                    || (deltaY > this.dragThreshold)
                                    || ((deltaY < 0) && (appInfoY > this.collapsedY - dragThreshold)
                                                     && (appInfoY < this.collapsedY))) {
                                dismissAppInfo();
                                break;
                            } else if ((Math.max(Math.abs(deltaX), Math.abs(deltaY)) < touchSlop && this.downRawY >= this.collapsedY)
                                    || this.downY > this.upY + pageShift
                                    || (deltaY < -dragThreshold && appInfoY > this.expandedY)
                                    || (deltaY > 0 && appInfoY > this.expandedY && appInfoY < this.expandedY + dragThreshold)) {
                                expandAppInfo();
                                break;
                            }
                            else {
                                break;
                            }
                        } else {
                            // On a horizontal release, a view more than dragThreshold below the
                            // top but above collapsedY is dismissed; near the top, or a tap at the
                            // bottom, expands.
                            if (appInfoY > this.expandedY + dragThreshold && appInfoY < this.collapsedY) {
                                dismissAppInfo();
                                if (this.appInfoView.getY() > this.expandedY
                                        || this.appInfoView.getY() < this.collapsedY ) {
                                    return true;
                                }
                            } else if ( ((Math.max(Math.abs(this.downX - this.upX), Math.abs(this.downY - this.upY)) < touchSlop)
                                          && (this.downRawY >= this.collapsedY   ))
                                   || ((appInfoY > this.expandedY) && (appInfoY < this.expandedY + dragThreshold)) ){
                                expandAppInfo();
                            }
                        }
                        // Every release that reaches this point also goes to the base pager so
                        // paging state stays in step.
                        try {
                            return super.onTouchEvent(ev);
                        }
                        catch (Exception e)
                        {
                            return false;
                        }
                    default:
                        break;
                }
            }

            try {
                return super.onTouchEvent(ev);
            }
            catch (Exception e)
            {
                return false;
            }
        }
        else {
            return true;
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Returning true, whatever the superclass did, reports the click as handled.
        return true;        // protect this event from being propagated
    }

    private View rootView;
    /**
     * A null root is ignored, keeping any views found earlier; otherwise the app info and map
     * views are looked up under it.
     */
    public void setRootView(View v) {
        if (v != null) {
            this.rootView = v;
            this.appInfoView = this.rootView.findViewById(R.id.appInfo);
            this.mapView = (MapView) this.rootView.findViewById(R.id.mapimage);
        }
    }



}
