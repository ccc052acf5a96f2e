/*
 * Places app pins on top of a tile map that is drawn and panned by the parent grid view.
 * collectLocations chooses up to nine well-spaced tiles from three shuffled index lists, promoted,
 * local and top, and stores them in locations. showPins splits them into on-screen and off-screen
 * groups and hands each to a background task on a thread pool, counting pendingTasks down through
 * onLoadFinished. Pin bitmaps are kept in pinBitmaps under bitmapLock and drawn in onDraw, or
 * shown as pulsing ImageViews added to the parent RelativeLayout. recalculateScale must run before
 * pins are sized or placed, because it sets the factors and tile margin they use.
 */
package com.zallero.gamediscovery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import com.zallero.base.R;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.net.NetworkVariables;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.FifoThreadPoolExecutor;
import com.zallero.utils.TileGrid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class MapView extends GameGridView {
    
    private Paint paint = new Paint();
	
	/**
	 * Map position of each loaded pin mapped to its bitmap; reads and writes go through
	 * bitmapLock, and every other pin map is keyed by the same PointF.
	 */
	ArrayMap<PointF, Bitmap> pinBitmaps = new ArrayMap<PointF, Bitmap>();
	SimpleArrayMap<PointF, ImageView> pinViews = new SimpleArrayMap<PointF, ImageView>();
	/**
	 * An entry here marks a pin as already shown, so addPinView never builds a second view for the
	 * same key.
	 */
	SimpleArrayMap<PointF, AnimatorSet> pinAnimators = new SimpleArrayMap<PointF, AnimatorSet>();
	LinkedList<ImageView> pendingViews = new LinkedList<ImageView>();
	
	Object viewsLock = new Object();
	Object pendingLock = new Object();
	Object bitmapLock = new Object();
	
	boolean loading = false;
	
	Object queueLock = new Object();
	
	ArrayList<NetworkVariables.AppLocation> locations = new ArrayList<NetworkVariables.AppLocation>(9);
	
	/**
	 * Number of TileLoadTasks still running for loadAll; the action runs when this reaches zero.
	 */
	private int pendingLoads = 0;
	private Object loadLock = new Object();
	
	private PointF selectedPoint = new PointF();
	int pendingTasks;
	int listSize;
	boolean pinsEnabled = true;
	private final float maxPinBoost = 1.25f;
	private final float minPinScale = 0.7f;
	protected boolean loaded = false;
	
	/**
	 * Candidate pin lists hold flat tile indices as shorts; pickPins moves the ones it picks to
	 * the end in random order, so the next pick favours other tiles.
	 */
	private LinkedList<Short> localPins = new LinkedList<Short>();
	private LinkedList<Short> topPins = new LinkedList<Short>();
	private LinkedList<Short> promotedPins = new LinkedList<Short>();
	
	/**
	 * Fixed copies of the local and top indices, used only for the isLocalPin and isTopPin
	 * lookups; pickPins never reorders them.
	 */
	private LinkedList<Short> localPinSet = new LinkedList<Short>();
	private LinkedList<Short> topPinSet = new LinkedList<Short>();
	
	private Object promotedLock = new Object();
	
	private LinkedList<Short> shuffledTiles = new LinkedList<Short>();
	
	private ScrollViewPager scrollPager;
	
	private final boolean allowAnchor = true;
	private Rect anchorRect = new Rect();
	private float scaleFactor = 0f;
	private float offsetFactor = 1f;
	private float snapScaleThreshold;
    float anchorFraction = 0.75f;
	private int tileMargin;
	
	private boolean drawAnchors = true;
	private final ExecutorService executor;
	
	private static Rect drawSrcRect = new Rect();
	private static Rect drawDstRect = new Rect();
	
	private Runnable drawRunnable = new MapViewRedrawRunnable(this);
	
	private NetworkVariables.AppLocation findNearestLocation() {
		return findClosest(locations);
	}
	
	private int getPinBottomLimit() {
		return getHeight() - getResources().getDimensionPixelSize(R.dimen.id_refresh_button_height);
	}
	
	private int getPinRightLimit() {
		return getWidth() - getResources().getDimensionPixelSize(R.dimen.id_refresh_button_width);
	}

	/**
	 * Called once per finished pin task; showPins sets pendingTasks to the number of locations, so
	 * the buttons come back only after the last task ends.
	 */
	final void onLoadFinished() {
		synchronized(pendingLock) {
			pendingTasks--;
			if(pendingTasks == 0)
			{
				setSearchButtonEnabled(true);
				endLoading();
				host.handleNotificationIntent();
			}
		}	
	}
	
	/**
	 * Runs its work once after showPins clears loaded: shows the pins now on screen and drops
	 * placeholder views still waiting in the parent layout.
	 */
	private void ensureLoaded() {
		
		synchronized (pendingLock) {
			if(!loaded)
			{
				loaded = true;
				if(isReady())
					showVisiblePins();
				removePendingViews();
			}
		}	
	}
	
	void updateSearchFocus() {
		
        if(AppSingleton.getInstance().isCustomSearchingEnabled())
            ((MainActivity)context).clearEditTextFocus();
        else
        	((MainActivity)context).clearSearchFocus();
	}
	
	/**
	 * Visible locations are queued before hidden ones, with type 1 and type 2, so on-screen pins
	 * come first on the FIFO executor.
	 */
	final void splitLocations()
	{
		ArrayList<NetworkVariables.AppLocation> visibleLocations = new ArrayList<NetworkVariables.AppLocation>();
		ArrayList<NetworkVariables.AppLocation> hiddenLocations = new ArrayList<NetworkVariables.AppLocation>(); 
		splitByVisibility(visibleLocations, hiddenLocations);
		submitTypeTasks(visibleLocations, 1);
		submitTypeTasks(hiddenLocations, 2);
	}
	
	private void beginLoading() {
		loading = true;
		host.disableHamburgerButton();
		host.disableMapRefreshButton();
	}
	
	private void endLoading() {
		loading = false;
		host.enableHamburgerButton();
		host.enableMapRefreshButton();
	}
	
	/**
	 * Skipped while a load is running; otherwise hides and forgets the current pins, picks a new
	 * set and animates the viewport at minimum scale to the nearest one over 300 ms.
	 */
	private void refreshPins() {
		if(loading)
			return;
		beginLoading();
		setSearchButtonEnabled(false);
		hidePins();
		clearPins();
		removePendingViews();
		locations = collectLocations();		
		NetworkVariables.AppLocation pin = findNearestLocation();
		if(pin != null)
		{
			int column = pin.col;
			int row = pin.row;
			
			PointF pt = new PointF(column * tileSize, row * tileSize);
			new ViewportAnimator(this, getMinScale(), pt, new MapViewRefresher(this)).setDuration(300).setEasing(1).setAnimateScale(false).start();	
		}
	}
	
	/**
	 * Promoted pins take up to two slots, local up to two and top up to five, so at most nine;
	 * leftover slots are filled by a second, looser pass over local and then top.
	 */
	private ArrayList<NetworkVariables.AppLocation> collectLocations() {
		ArrayList<NetworkVariables.AppLocation> result = new ArrayList<NetworkVariables.AppLocation>();
		synchronized (promotedLock) {	
			pickPins(promotedPins, false, 2, result);
		}
		pickPins(localPins, false, 2, result);
		pickPins(topPins, false, 5, result);
		pickPinsForGap(localPins, result);	
		pickPinsForGap(topPins, result);
		return result;
	}
	
	/**
	 * Placeholder views live in the parent, so the parent must be a RelativeLayout.
	 */
	private void removePendingViews() {
		RelativeLayout pinContainer = (RelativeLayout) getParent();
		while(pendingViews.size() > 0)
		{
			ImageView v = pendingViews.removeFirst();
			if(v != null)
				pinContainer.removeView(v);
		}
	}
	
	private int getAnchorY()
	{
		return 2;
	}
	
	private float getPinSize(PointF pin, float scale) {
		float boost = getDistanceScale(pin);
		return boost * getPinSizeScaleAdjusted();
	}
	
	private void addPinView(PointF key, Bitmap bitmap) {
		// Pins in the top row (y at or below zero) or without a bitmap get no view.
		if(bitmap == null || key.y <= 0)
			return;
		AnimatorSet animator = new AnimatorSet();
		
		// Claiming the key under viewsLock before building the view stops two threads from adding
		// the same pin twice.
		synchronized (viewsLock) {
			if(pinAnimators.containsKey(key))
				return;
			pinAnimators.put(key, animator);
		}
		
		ImageView iv = new ImageView(context);
		int size = (int)getPinPixelSize(key);
		// Centres the pin square on the tile: with size 90 and a scaled tile of 60, offset is 15,
		// so the view starts 15 px up and left of the tile corner.
		float offset = (size - getScale() * tileSize) / 2;
		iv.setImageBitmap(Bitmap.createScaledBitmap(bitmap, size, size, true));
		iv.setVisibility(View.VISIBLE);
		PointF ptScreen = mapToScreen(key);
		iv.setX(ptScreen.x - offset);
		iv.setY(ptScreen.y - offset);
		
		((RelativeLayout)getParent()).addView(iv);
		pinViews.put(key, iv);
		
		// Pins are added last to the parent, so every overlay that is showing is raised again to
		// stay above them.
		MainActivity activity = (MainActivity) context;
		if(activity.isSearchVisible())
			activity.bringSearchBackgroundToFront();
		if(activity.isRecommendationVisible())
			activity.bringRecommendationToFront();
		if(activity.isContentVisible())
			activity.bringContentToFront();
		activity.bringShadowToFront();
		activity.bringNotificationToFront();
		if(activity.isMapTutorialVisible())
			activity.bringMapTutorialToFront();
		
		// Scale pulses 1 to 1.1 to 1 over four seconds; the alpha track stays at 1, and the random
		// delay of 0 to 800 ms keeps pins from pulsing together.
		ObjectAnimator sx1 = ObjectAnimator.ofFloat(iv, SCALE_X, 1, 1.1f, 1);
		ObjectAnimator sy1 = ObjectAnimator.ofFloat(iv, SCALE_Y, 1, 1.1f, 1);
		ObjectAnimator o1 = ObjectAnimator.ofFloat(iv, ALPHA, 1, 1, 1);
		animator.play(sx1).with(sy1).with(o1);
		
		animator.setDuration(4000);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addListener(new MarkerFadeListener(this, key, animator, iv));
		animator.setStartDelay((int)(new Random().nextFloat() * 800));
		animator.start();
	}
	
	/**
	 * Swaps a placeholder for the real pin view and removes it from pendingViews so
	 * removePendingViews will not touch it again.
	 */
	void finishPin(PointF key, Bitmap bitmap, RelativeLayout pinContainer, ImageView pin) {
		addPinView(key, bitmap);		
		pinContainer.removeView(pin);
		pendingViews.remove(pin);
	}
	
	/**
	 * A rejected or failed submission is only logged; unlike loadAll, no pending count is lowered
	 * here.
	 */
	private void fetchLocation(NetworkVariables.AppLocation info) {
		try {
			executor.submit(new TileDecodeTask(this, info));
		} catch (RejectedExecutionException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void submitFetch(NetworkVariables.AppLocation info, boolean isFirst, long timeStamp, long delay) {
		try {
			executor.submit(new DelayedFadeInTask(this, info, timeStamp, delay, isFirst));	
		} catch (RejectedExecutionException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void fetchAll(ArrayList<NetworkVariables.AppLocation> infoList) {
		for(NetworkVariables.AppLocation location : infoList) {
			fetchLocation(location);
		}
	}
	
	private void submitTypeTasks(ArrayList<NetworkVariables.AppLocation> infoList, int type) {
		if(infoList == null || infoList.size() <= 0)
			return;
		int i = 0;
		while(i < infoList.size())
		{
			NetworkVariables.AppLocation location = infoList.get(i);
			try {
				executor.submit(new TileRenderTask(this, type, location));	
			} catch (RejectedExecutionException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			i++;
		}
	}
	
	private void splitByVisibility(ArrayList<NetworkVariables.AppLocation> visibleList, ArrayList<NetworkVariables.AppLocation> invisibleList)
	{
		visibleList.clear();
		invisibleList.clear();
		if(locations == null)
			return;
		for(NetworkVariables.AppLocation location: locations) {
			if(isLocationVisible(location)) {
				visibleList.add(location);
			} else {
				invisibleList.add(location);
			}
		}
	}
	
	/**
	 * The location nearest the centre is sent first with no delay when isFirst is set; with
	 * isFirst false every location goes straight to a TileDecodeTask. When no nearest location is
	 * found, all go through fetchAll.
	 */
	private void fetchBatch(ArrayList<NetworkVariables.AppLocation> infoList, boolean isFirst) {
		int i = 0;
		long now = System.currentTimeMillis();
		NetworkVariables.AppLocation mainInfo = findClosest(infoList);
		if(mainInfo != null)
		{
			if(isFirst)
				submitFetch(mainInfo, true, now, 0);
			else
				fetchLocation(mainInfo);	
			// Remaining pins are staggered by 200 ms each
			for(NetworkVariables.AppLocation location: infoList) {
				if(!isSameLocation(location, mainInfo)) {				
					// Counts only the other pins, so the second pin waits 200 ms, the third 400 ms
					// and so on, all from the same start time.
					i++;
					if(isFirst)
						submitFetch(location, false, now, i*200);
					else
						fetchLocation(location);
				}
			}
		}
		else
			fetchAll(infoList);
	}
	
	private void pickPinsForGap(LinkedList<Short> sourceList, ArrayList<NetworkVariables.AppLocation> result)
	{
		// result is capped at nine entries overall, so this asks only for the slots still free.
		int remaining = 9 - result.size();
		if(remaining > 0)
			pickPins(sourceList, true, remaining, result);
	}
	
	private void shuffleInto(LinkedList<Short> sourceList, LinkedList<Short> list)
	{
		Collections.shuffle(list);
		while(list.size() > 0) {
			sourceList.add(list.removeFirst());
		}
	}
	
	/**
	 * Tries spacing divisors from 8 up to 12, or up to 16 for gap filling, stopping once n pins
	 * are found. Tiles within two of any edge are skipped, and every accepted tile is added to
	 * result as a new location. Example: 64 columns gives a spacing of 8 tiles at divisor 8 and 5
	 * tiles at divisor 12.
	 */
	private void pickPins(LinkedList<Short> sourceList, boolean recursive, int n, ArrayList<NetworkVariables.AppLocation> result)
	{
		if(n <= 0)
			return;
		LinkedList<Short> pinList = new LinkedList<Short>();
		int maxDist = recursive ? 16 : 12;
		boolean foundPins = false;
		int foundCount = 0;
		int i = 8;
		// Minimum spacing shrinks as the divisor grows until enough pins are found
		while( i <= maxDist && !foundPins )
		{		
			int minDist = columns / i;
			LinkedList<Short> shortList = new LinkedList<Short>();			
			Iterator<Short> it = sourceList.iterator();
			while(it.hasNext()) {
				short next = it.next();
				int coords[] = AppInfoTextUtils.toCoordinates(next, columns);
				int column = coords[0];
				int row = coords[1];
				if(column < 2 || column >= columns - 2 || row < 2 || row >= rows - 2)
					continue;
				if(addIfFarEnough(minDist, result, column, row))
				{
					shortList.add(next);
					foundCount++;
					if(foundCount >= n) {
						foundPins = true;
						break;
					}
				}
			}
			// Picked tiles are taken out of the source so later passes do not count them twice;
			// shuffleInto puts them back at the end.
			Iterator<Short> iterList = shortList.iterator();
			while(iterList.hasNext()) {
				sourceList.remove(iterList.next());
			}
			pinList.addAll(shortList);
			i++;		
		}
		
		shuffleInto(sourceList, pinList);
	}
	
	private boolean isRectBlocked(int x1, int y1, int x2, int y2)
	{
		Rect rect = new Rect();
		rect.left = x1;
		rect.top = y1;
		rect.right = x2;
		rect.bottom = y2;
		return isRectOutOfBounds(rect);
	}
	
	private boolean isNear(int dist, NetworkVariables.AppLocation location, int column, int row)
	{
		// Uses the larger of the column and row gaps, so a tile 3 columns and 7 rows away is 7
		// apart.
		int maxDist = Math.max(Math.abs(location.col - column), Math.abs(location.row - row));
		return maxDist < dist;
	}
	
	/**
	 * Appends a new location with only row and col set when no existing entry lies closer than
	 * dist; result stays true for an empty list.
	 */
	private boolean addIfFarEnough(int dist, ArrayList<NetworkVariables.AppLocation> infoArray, int column, int row)
	{
		boolean result = true;
		Iterator<NetworkVariables.AppLocation> it = infoArray.iterator();
		while(it.hasNext()) {
			NetworkVariables.AppLocation location = it.next();
			if(isNear(dist, location, column, row)) {
				result = false;
				break;
			}
		}
		if(result)
		{
			NetworkVariables.AppLocation location = new NetworkVariables.AppLocation();
			location.row = row;
			location.col = column;
			infoArray.add(location);
		}
						
		return result;
	}
	
	private boolean isRectOutOfBounds(Rect rect)
	{
		// Blocks only the bottom-right corner where both limits are passed, which is the area
		// sized by the refresh button dimensions.
		return rect.bottom > getPinBottomLimit() && rect.right > getPinRightLimit();
			
	}
	
	boolean handleTouch(MotionEvent event) {
		// Runs the grid's touch handling only while pins are enabled; with no pin bitmaps or
		// before the grid is ready, the result depends on that flag alone.
		boolean handled = pinsEnabled && super.onTouchEvent(event);
		if(pinBitmaps.size() <= 0 || !isReady())
			return pinsEnabled ? handled : super.onTouchEvent(event);
			int pointerCount = event.getPointerCount();
			for(int i = 0; i < pointerCount; i++)
			{
				int action = event.getAction();
				switch (action & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_POINTER_UP:
					case MotionEvent.ACTION_UP:
					{					
						float x = event.getX();
						float y = event.getY();
						synchronized (bitmapLock) {
							for(PointF point : pinBitmaps.keySet())
							{
								if(point == null)
									continue;
								Bitmap bitmap = pinBitmaps.get(point);
								if(bitmap == null)
									continue;
								// Hit area is the bitmap's own size centred on the tile centre,
								// not the scaled pin size drawn on screen.
								int width = bitmap.getWidth();
								int height = bitmap.getHeight();
								PointF ptTile = new PointF(point.x + tileSize / 2, point.y + tileSize / 2);
								PointF ptScreen = mapToScreen(ptTile);
								if(x > ptScreen.x - width / 2 && x < ptScreen.x + width / 2 && y > ptScreen.y - height / 2 && y < ptScreen.y + height / 2)
								{
									
									synchronized(pendingLock)
									{
										if(!loaded)
										{									
											loaded = true;
										}
										removePendingViews();
									}

									// A tap during a scroll or fling is consumed without selecting
									// anything.
									if(isMoving())
										return false;
									selectTile((int)(point.x / tileSize), (int)(point.y / tileSize), false);
						        	// Sends an "ac" event with the current map version and the
						        	// tapped tile's flat index, built from row then column.
						        	JSONObject jv = new JSONObject();
						        	int[] indices = {(int) (point.x / tileSize), (int) (point.y / tileSize)};
						        	
						        	try {
						        		jv.put("v", ((MainActivity) context).getCurrentMapVersion());
										jv.put("i", AppInfoTextUtils.toFlatIndex(indices[1], indices[0], columns));
									} catch (JSONException e) {
										e.printStackTrace();
									}
						        	AppSingleton.getInstance().onEvent(context,"ac", jv);
									return true;
								}
							}
						}
						break;
					}
				}
			} 
			return super.onTouchEvent(event);
		}
	
	void onRunFinished(Runnable actionRunnable) {
		synchronized (loadLock) {
			pendingLoads--;
			if(pendingLoads == 0)
			{
				actionRunnable.run();
			}
		}	
	}
	
	/**
	 * Pin size grows linearly with the clamped scale. With max 2 and min 1, recalculateScale gives
	 * scaleFactor 0.5 and offsetFactor 1, so the size is 1.5 tiles at scale 1 and 2 tiles at scale
	 * 2, that is anchorFraction times max at the low end.
	 */
	private float scaledOffset(float scale)
	{
		return (offsetFactor + 
				scaleFactor * Math.min(Math.max(scale, getMinScale()), getMaxScale()))
				* tileSize;		
	}
	
	private boolean isSameLocation(NetworkVariables.AppLocation info, NetworkVariables.AppLocation target) {
		return target.row == info.row && target.col == info.col;
	}
	
	/**
	 * Picks the lowest horizontal plus vertical map distance from the view centre. A location at
	 * selectedPoint is skipped, and each new best overwrites selectedPoint. Returns null when the
	 * list is empty.
	 */
	private NetworkVariables.AppLocation findClosest(ArrayList<NetworkVariables.AppLocation> infoArray)
	{
		NetworkVariables.AppLocation closestLocation = null;
		float closestDist = Float.MAX_VALUE;
		Iterator<NetworkVariables.AppLocation> it = infoArray.iterator();
		PointF center = getCenter();
		while(it.hasNext()) {
			NetworkVariables.AppLocation location = it.next();
			PointF ptLocation = new PointF(location.col * tileSize, location.row * tileSize);
			if(ptLocation.equals(selectedPoint.x, selectedPoint.y))
				continue;
			float distX = Math.abs(ptLocation.x - center.x);
			float distY = Math.abs(ptLocation.y - center.y);
			float newDist = distX + distY;
			if(newDist < closestDist) {
				closestDist = newDist;
				selectedPoint = ptLocation;
				closestLocation = location;
			}
		}
		
		return closestLocation;
	}
	
	private boolean isLocationVisible(NetworkVariables.AppLocation location) {
		return isPinOnScreen(new PointF(location.col * tileSize, location.row * tileSize));
	}
	
	/**
	 * Boost falls with horizontal distance from the centre: 1.25 at the centre, 0.975 a quarter
	 * view-width away and 0.7 from half a view-width on.
	 */
	private float getDistanceScale(PointF pin) {
		PointF center = getCenter();
		float dist = Math.abs(center.x - pin.x);
		float maxDist = getWidth() / getScale();
		float adjustedDist = dist / (maxDist / 2);
		return Math.max(minPinScale, maxPinBoost - adjustedDist * (maxPinBoost - minPinScale));	
	}
	
	private boolean isAnchorVisible(float yPosition) {
		// The anchor clip applies only on SDKs up to Jelly Bean, and only to pins whose top is at
		// or above y 2.
		return !MainActivity.hasSdkAboveJellyBean && yPosition <= getAnchorY();
	}
	
	final float getPinPixelSize(PointF pin) {
		return getPinSize(pin, getScale());
	}
	
	final void cancelPinAnimation(PointF point) {
		if(pinAnimators.containsKey(point))
			pinAnimators.get(point).cancel();
	}
	
	/**
	 * Only the right and bottom edges are checked: a tile lies outside when fewer than tileMargin
	 * columns or rows remain after it.
	 */
	private boolean isOutsideTiles(int column, int row)
	{
		return columns - column < tileMargin || rows - row < tileMargin; 
	}
	
	private boolean isPinHidden(PointF screenPoint) {
        return isAnchorVisible(screenPoint.y - tileSize/2);
    }
	
	/**
	 * Tests the pin's top-left screen point against the view grown by one pin size on each side,
	 * then drops pins cut by the anchor line or sitting in the button corner.
	 */
	private boolean isPinOnScreen(PointF point) {
		PointF screenPoint = mapToScreen(point.x, point.y);
		int pinSize = (int) getPinSizeScaleAdjusted();
		return screenPoint.x > -pinSize
        		&& screenPoint.x < getWidth() + pinSize
        		&& screenPoint.y > -pinSize
        		&& screenPoint.y < getHeight() + pinSize
        		&& !isPinHidden(screenPoint)	
        		&& !isRectBlocked((int)screenPoint.x, (int)screenPoint.y
        						, (int)screenPoint.x + pinSize, (int)screenPoint.y + pinSize) ;
	}
	
	private float getPinSizeScaleAdjusted() {
		return scaledOffset(getScale());
	}
	
	private void setSearchButtonEnabled(boolean enabled) {
		if(enabled)
			host.onMapReady();
		else
			host.disableSearchButton();
	}
	
	/**
	 * View mode 4 sets a pan limit of 1 before the tiles are reset and a new pin set is requested.
	 */
	public void reload() {
		ensureLoaded();
		if(viewMode == 4)
			setPanLimit(1);
		resetTiles();
		refreshPins();
	}

	@Override
	protected void onPanStart() {
	}

	@Override
	protected void onFlingStart()
	{
		// A new location set is fetched with the nearest pin first and the rest staggered.
		reloadLocations();
		showPins(true);
	}
	
    @Override
	public void animateTo(long duration, ActionRunnable actionRunnable)
	{
		// Always ends at minimum scale, so the duration sets only how long the zoom-out takes.
		float scaleFinish = getMinScale();
		animating = true;
		try {
			animateScale(scaleFinish, actionRunnable)
			.setAnimateScale(false)
			.setDuration(duration)
			.start();	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public Set<PointF> getPinLocations() {
		synchronized (bitmapLock) {
			// The key set is a view backed by pinBitmaps, so the lock covers only getting it, not
			// the caller's later reads.
			return pinBitmaps.keySet();
		}
	}
	
	/**
	 * An empty list runs the action at once. Each failed submission counts down straight away so
	 * the action still runs when the last real task ends.
	 */
	public void loadAll(Runnable actionRunnable) {		
		if(locations == null || locations.isEmpty())
		{
			actionRunnable.run();
			return;
		}
		pendingLoads = locations.size();
		Iterator<NetworkVariables.AppLocation> it = locations.iterator();
		while(it.hasNext()) {
			NetworkVariables.AppLocation location = it.next();
			try {
				executor.submit(new TileLoadTask(this, location, actionRunnable));
			} catch (RejectedExecutionException e) {
				e.printStackTrace();
				onRunFinished(actionRunnable);
			} catch (Exception e) {
				e.printStackTrace();
				onRunFinished(actionRunnable);
			}
		}

	}
	
	/**
	 * Runs the runnable once the base grid has loaded (isReady), at once when it already has.
	 */
	public void runWhenReady(final Runnable runnable) {
		if(isReady())
		{
			runnable.run();
			return;
		}
		// Keeps the current ready callback and runs it before the new runnable, so earlier waiters
		// are not dropped.
		final ReadyCallback callback = readyCallback;
		setBaseTileGridReadyListener(new ReadyCallback() {
			@Override
			public void onDone() {
				if(callback != null)
					callback.onDone();
				runnable.run();
			}
		});
	}
	
	public void reloadLocations() {
		locations = collectLocations();
	}

	/**
	 * Below the snap threshold with tiles loaded, the buttons follow the current loading flag; at
	 * any other scale, loading is cleared and the buttons are enabled.
	 */
	public void updatePinState() {
		if( getScale() < snapScaleThreshold && !isTileLoading() )
		{
			if(loading)
			{
				beginLoading();
				setSearchButtonEnabled(false);
			}
			else
			{
				endLoading();
				setSearchButtonEnabled(true);
			}			
		}
		else
		{
			loading = false;
			endLoading();
			setSearchButtonEnabled(true);
		}
	}
	
	/**
	 * Pin size divided by the integer per-column width at minimum scale, rounded up, gives how
	 * many tiles a pin can cover.
	 */
	protected void computeTileMargin() {
		float margin = getPinSizeScaleAdjusted() / ((int)(getBaseTileSize() * getMinScale()) / columns);
		tileMargin = (int) Math.ceil(margin);
	}
	
	/**
	 * Collected first and removed afterwards, because removing from localPins while iterating it
	 * would fail.
	 */
	protected void pruneLocalPins() {
		ArrayList<Short> discardList = new ArrayList<Short>();
		for(Short pin : localPins)
		{
			int coords[] = AppInfoTextUtils.toCoordinates(pin.shortValue(), columns);
			if(isOutsideTiles(coords[0], coords[1]))
				discardList.add(pin);
		}
		
		Iterator<Short> it = discardList.iterator(); 
		while(it.hasNext()) {
			localPins.remove(it.next());
		}
	}
	
	/**
	 * Adds every tile from half a margin in on the top and left up to a full margin from the
	 * bottom and right, then shuffles the list.
	 */
	protected void buildShuffledTiles() {

		int minimumRow = tileMargin / 2;
		int minimumColumn = tileMargin / 2;
		int maximumRow = rows - tileMargin;
		int maximumColumn = columns - tileMargin;
		for(int i = minimumRow; i < maximumRow; i++) {
			for(int j = minimumColumn; j < maximumColumn; j++)
			{			
				short flatIndex = (short) AppInfoTextUtils.toFlatIndex(i, j, columns);
				shuffledTiles.add(new Short(flatIndex));
			}
		}
		
		Collections.shuffle(shuffledTiles);
	}

	@Override
	protected void recalculateScale() {
		// Sets the pin size curve used by scaledOffset and a snap threshold 10% of the way from
		// min to max scale, e.g. 1.1 for a range of 1 to 2. The tile margin and pin pruning that
		// follow depend on this new size.
		float maxScale = getMaxScale();
		float minScale = getMinScale();
		scaleFactor = (1 - anchorFraction) * maxScale / (maxScale - minScale);
		offsetFactor = maxScale - scaleFactor * maxScale;
		snapScaleThreshold = minScale + (maxScale - minScale) * 0.1f;
		computeTileMargin();
		pruneLocalPins();
		buildShuffledTiles();
	}

	@Override
	public void hidePins() {
		synchronized (bitmapLock) {
			for(PointF pin : pinBitmaps.keySet())
			{
				ImageView iv = pinViews.get(pin);
				AnimatorSet animator = pinAnimators.get(pin);
				if(iv != null)
					iv.setVisibility(View.GONE);
				if(animator != null)
					animator.cancel();
			}
		}
	}
	
	public void clearPins() {
		synchronized (bitmapLock) {
			pinBitmaps.clear();	
		}
		pinViews.clear();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any action other than a move ends a drag. While pins are enabled the event is consumed
		// without further handling.
		performClick();
		if(event.getAction() != MotionEvent.ACTION_MOVE)
			dragging = false;
		if(!pinsEnabled)
		{
			updateSearchFocus();
			ensureLoaded();
		
			// Events the gesture detector takes, or all events when it is null, stop here.
			if(gestureDetector == null || gestureDetector.onTouchEvent(event))
				return true;
			int pointerCount = event.getPointerCount();
			for(int i = 0; i < pointerCount; i++)
			{
				int action = event.getAction();		
				switch (action & MotionEvent.ACTION_MASK)
				{
					case MotionEvent.ACTION_DOWN:
					{
						if(pendingTasks == 0)
							host.showNextNotification();
						break;
					}
					
					case MotionEvent.ACTION_POINTER_UP:
					case MotionEvent.ACTION_UP:
					{
						if(isReady())
						{
							// Pins are added only when none are animating, so a tap does not stack
							// new views on running ones.
							if(pinAnimators.size() == 0)
								showVisiblePins();
						}
						if(tapHandler != null && pendingTap == null)
						{
							resetTapState();
							handleTap(event.getX(), event.getY(), false);

						}
					}	
				}	 		
			}
			return super.onTouchEvent(event);
		}
		return true;
	}
	
	@Override
	public boolean performClick() {
		super.performClick();
		return true;
	}

	@Override
	protected boolean canScrollPager() {
		return scrollPager != null ? scrollPager.isAppInfoExpanded() : false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(!isDrawable())
			return;

		// Pins are drawn straight onto the canvas from pinBitmaps as well as shown as ImageViews;
		// drawAnchors switches the canvas copy off.
		if(isReady())
		{
			if(drawAnchors)
			{
				synchronized (bitmapLock) {			
				
					Iterator<PointF> it = pinBitmaps.keySet().iterator();
					while(it.hasNext()) {
						PointF key = it.next();
						Bitmap pin = pinBitmaps.get(key);
						if(pin == null)
							continue;

						PointF screenPoint = mapToScreen(key);
						float screenX = screenPoint.x;
						float screenY = screenPoint.y;
						float pixelSize = getPinPixelSize(key);
						float offset = (pixelSize - getScale() * tileSize) / 2;

						anchorRect.left = (int)(screenX - offset);
						anchorRect.top = (int)(screenY - offset);
						anchorRect.right = (int) (anchorRect.left + pixelSize);
						anchorRect.bottom = (int) (anchorRect.top + pixelSize);

						// drawDstRect becomes the same object as anchorRect, so writes to either
						// change both.
						drawDstRect = anchorRect;
						if(isAnchorVisible(anchorRect.top))
						{
							// Only the part below the anchor line is drawn
							int anchorY = getAnchorY();
							if(anchorRect.bottom > anchorY)
							{
								int image_height = pin.getHeight();
								float scaleY = (float) (anchorRect.bottom - anchorRect.top) / image_height;

								float offsetY = (float)anchorY - anchorRect.top;

								drawSrcRect.left = 0;
								drawSrcRect.top = (int) (offsetY / scaleY);
								drawSrcRect.right = pin.getWidth();
								drawSrcRect.bottom = image_height;

								drawDstRect.left = anchorRect.left;
								drawDstRect.top = getAnchorY();
								drawDstRect.right = anchorRect.right;
								drawDstRect.bottom = anchorRect.bottom;

								canvas.drawBitmap(pin, drawSrcRect, drawDstRect, paint);
							}
							continue;
						}

						canvas.drawBitmap(pin, null, drawDstRect, paint);
					}
				}	
			}
		}

		// Any movement hides the pins. Once still with pins disabled and tiles loaded, pins come
		// back, or a redraw is posted while animations are still running.
		if(isMoving() || scrollAnimator != null || panning || flinging || dragging)
			hidePins();
	
		else if(!pinsEnabled && !isTileLoading())
		{
			if(pinAnimators.size() == 0)
				showVisiblePins();
			else
			{
				post(drawRunnable);
			}
		}
	}
	
	public void showVisiblePins() {
		// No pin views are added while search is showing.
		if(!((MainActivity) context).isSearchVisible())
		{
			synchronized (bitmapLock) {
				for(PointF pin : pinBitmaps.keySet())
				{
					if(isPinOnScreen(pin))
						addPinView(pin, pinBitmaps.get(pin));
				}
			}
		}
	}
	
	/**
	 * Pins are turned off when there are no locations. Otherwise loaded is cleared so ensureLoaded
	 * will run again, and pendingTasks counts every location, visible or not, for onLoadFinished.
	 */
	public void showPins(boolean fetchVisiblePinsOnly) {
		if(!canShowPins() || locations == null)
			return;
		if(locations.size() < 1)
			pinsEnabled = false;
		else
		{
			pinsEnabled = true;
			beginLoading();
			setSearchButtonEnabled(false);
			loaded = false;
			ArrayList<NetworkVariables.AppLocation> visibleList = new ArrayList<NetworkVariables.AppLocation>();
			ArrayList<NetworkVariables.AppLocation> invisibleList = new ArrayList<NetworkVariables.AppLocation>();
			splitByVisibility(visibleList, invisibleList);
			pendingTasks = locations.size();
			listSize = visibleList.size();
			fetchBatch(visibleList, fetchVisiblePinsOnly);
			fetchAll(invisibleList);
		}
	}
	
	
	public void setScrollViewPager(ScrollViewPager pager) {
		scrollPager = pager;
	}
	
	/**
	 * A tile holds the icon plus padding on both sides, e.g. icon 48 and half padding 4 give a
	 * tile of 56. Null content leaves tileSize unchanged.
	 */
	public void setMapContent(MapDataLoader content) {
		mapContent = content;
		if(mapContent != null)
		{
			tilePadding = mapContent.getIconHalfPadding();
			tileSize = mapContent.getIconSize() + tilePadding * 2;
		}
		tileGrid = new TileGrid(context, mapContent, tileSize, tilePadding);
	}
	
	@Override
	public void setNeedDrawAnchor(boolean draw) {
		drawAnchors = draw;
	}
	
	/**
	 * Linear search of localPinSet using the flat index narrowed to a short.
	 */
	@Override
	protected boolean isLocalPin(int column, int row) {
		int absIndex = AppInfoTextUtils.toFlatIndex(row, column, columns);
		short test = (short) absIndex;
		for(Short pinIndex: localPinSet)
		{
			if(pinIndex.equals(test))
				return true;
		}
		return false;
	}
	
	@Override
	protected boolean isTopPin(int column, int row) {
		int absIndex = AppInfoTextUtils.toFlatIndex(row, column, columns);
		short test = (short) absIndex;
		for(Short pinIndex: topPinSet)
		{
			if(pinIndex.equals(test))
				return true;
		}
		return false;
	}
	
	@Override
	public void disablePins() {
		super.disablePins();
		pinsEnabled = false;
	}
	
	/**
	 * Pins go both to the pickable list and to the fixed set used by isLocalPin.
	 */
	public void setLocalPins(ArrayList<Short> pins) {
		localPins.addAll(pins);
		for(Short pin : pins)
		{
			localPinSet.add(pin.shortValue());
		}
	}
	
	/**
	 * Indices are narrowed to short, so they must fit in its range to match the flat indices used
	 * elsewhere.
	 */
	public void setTopListPins(ArrayList<Integer> pins) {
		for(Integer pin : pins)
		{
			topPins.add(pin.shortValue());	
			topPinSet.add(pin.shortValue());
		}
	}
	
	/**
	 * Shuffled under promotedLock, the same lock collectLocations uses when it reads promoted
	 * pins.
	 */
	public void setPromotedListPins(List<Integer> pins) {
		synchronized (promotedLock) {
			for(Integer pin : pins)
			{
				promotedPins.add(pin.shortValue());
			}
			if(promotedPins.size() > 0)
			{
				Collections.shuffle(promotedPins);
			}	
		}
	}

	public MapView(Context context) {
		this(context, null);
	}
	
	/**
	 * The context must implement ScreenCallbacks, and other methods cast it to MainActivity.
	 */
	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.host = (ScreenCallbacks) this.context;
		
		// Worker thread count follows the device's heap class
		int coreCount;
		switch (MainActivity.heapClass) {
			case SMALL_HEAP:
			case TINY_HEAP:
				coreCount = 1;
				break;
			case MEDIUM_HEAP:
			case MEDIUM_LARGE_HEAP:
				coreCount = 2;
				break;
			case LARGE_HEAP:
				coreCount = 3;
				break;
			case HUGE_HEAP:
				coreCount = 4;
				break;	
			default:
				coreCount = 2;
				break;
		}
		executor = new FifoThreadPoolExecutor(coreCount);
		
		paint.setAntiAlias(true);
		paint.setAlpha(255);
		
		// Taps and gestures go to MapTapListener, which is given this view.
		gestureDetector = new GestureDetector(context, new MapTapListener(this));
	}
	
	Context context;
	private ScreenCallbacks host;
	private GestureDetector gestureDetector;
}
