package com.zallero.gamediscovery;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.zallero.base.R;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.net.NetworkVariables.AppItem;
import com.zallero.net.NetworkVariables.AppLocation;
import com.zallero.net.NetworkVariables.MapTileInfo;
import com.zallero.utils.StoragePaths;
import com.zallero.utils.TileGrid;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the map as a pyramid of pre-cut tile files, one layer per sampling (1 = full resolution).
 * Source points are map pixels; a view point is source * currentScale + offset. The coarsest layer
 * is the base grid: it is loaded first, kept while the view lives and drawn under every other
 * layer. The map is a grid of cells of tileSize map pixels, one app per cell.
 *
 * A tap selects a cell: the map pans to it (PanTask, ShowGridCallback), the cell and its 8
 * neighbours fill the app pager (LoadBitmapTask, ApplyBitmapsTask), their icons go to the film
 * strip (TileRefresher, TileUiUpdater) and the info bar slides in (ShowInfoBarTask,
 * InfoBarListener or CompleteTask) before finishSelection fades the neighbour icons in
 * (AddCellTask). A long press rings the cell (OverlayListener) and shows its name in a ZoomPopup.
 */
public abstract class GameGridView extends View {

	/** The hosting MainActivity. */
	static Context activityContext;
	/** Cell size in map pixels, the icon plus tilePadding on both sides. */
	static int tileSize;
	static int tilePadding;
	/** Height of the part of the app info panel that shows above the bottom edge. */
	static int infoBarHeight;
	/** Tiles of this sampling are converted to RGB_565, halving the memory of the largest layer. */
	static final int OPAQUE_TILE_INDEX = 1;
	/** 1 eases out, 2 eases in and out. */
	static final List<Integer> EASING_TYPES = Arrays.asList(1, 2);

	private static String tilePrefix;
	private static String tileDirectory = "";
	private static boolean tilesFromAssets = true;
	private static volatile boolean refreshPending = false;

	/** Pan limit: 1 keeps the map inside the view; 4 also leaves room for the info bar. */
	static final int PAN_LIMIT_INSIDE = 1;
	static final int PAN_LIMIT_INFO_BAR = 4;

	// Viewport
	float currentScale;
	private final PointF offset = new PointF();
	private int sourceWidth;
	private int sourceHeight;
	private int orientation;
	private float minScale = 1f;
	private float maxScale = 2f;
	AnimationState animationState;
	int viewMode = PAN_LIMIT_INSIDE;
	boolean animating;
	boolean dragging;
	boolean flinging;
	boolean panning;
	private boolean scaling;
	/** Non-null while a fling runs. */
	OverScroller scrollAnimator;
	private final OverScroller scroller;
	private boolean introPending;
	boolean needsRefresh;

	// Tiles
	Map<Integer, List<Tile>> tileLayers;
	private int baseSampling;
	private BitmapRegionDecoder regionDecoder;
	private boolean ready;
	boolean stopped = true;
	private boolean shouldShutdown;
	private int mapVersion;
	ReadyCallback readyCallback;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	final Object loadLock = new Object();
	int pendingLoads;
	private final LoadCallback baseTileCallback = new LoadCallback() {
		@Override
		public void onLoaded() {
			onBaseTileLoaded();
		}
	};

	// Grid and data
	MapDataLoader mapContent;
	TileGrid tileGrid;
	AppItem[][] appItems;
	private MapTileInfo tileInfo;
	int columns;
	int rows;

	// Selection, pager and film strip
	int selectedColumn = -1;
	int selectedRow = -1;
	int currentPageX = -1;
	int currentPageY = -1;
	ArrayList visibleEntries;
	ArrayList<Bitmap> tileBitmaps;
	/** Runs TileRefresher off the UI thread. */
	Handler tileLayer;
	private final HandlerThread tileThread;
	private final ExecutorService selectionExecutor = Executors.newSingleThreadExecutor();
	/** The cell a selection is running for, null when none runs. */
	PointF pendingTap;
	private PointF selectedTarget;
	boolean highlighted;
	boolean zooming;
	private boolean pinsAllowed = true;
	private View appInfoBar;

	// Touch
	/** Delivers the long-press message to GridMessageCallback. */
	Handler tapHandler;
	PointF longPressTarget;
	int longPressState;
	private final GestureDetector flingDetector;
	private final ScaleGestureDetector scaleDetector;
	private final int touchSlop;
	private float downX;
	private float downY;
	private float lastX;
	private float lastY;
	private boolean tapMoved;
	private boolean multiTouch;
	private boolean longPressed;

	// Long-press overlay and popup
	ZoomPopup popup;
	boolean popupInterrupted;
	final ArrayList<CircleView> circleViews = new ArrayList<CircleView>();
	final Object overlayLock = new Object();
	boolean overlayStopped;
	View overlayView;
	AnimatorSet overlayAnimator;

	// Neighbour fade after a selection
	List<String> iconKeys;
	final ArrayList<ImageView> fadeViews = new ArrayList<ImageView>();
	final ArrayList<AnimatorSet> fadeAnimators = new ArrayList<AnimatorSet>();
	final Object pendingLock = new Object();
	int pendingCount;
	PendingListener pendingListener;
	private final PendingCounterListener pendingCounter = new PendingCounterListener(this);
	boolean layoutPending;

	private final Paint tilePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect drawRect = new Rect();
	private final RectF cellRect = new RectF();

	/**
	 * Told when every fade of a selection has ended.
	 */
	interface PendingListener {
		void onAllFinished();
	}

	public GameGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activityContext = context;
		infoBarHeight = getResources().getDimensionPixelSize(R.dimen.app_info_top_stripe_init_size);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scroller = new OverScroller(context);
		flingDetector = new GestureDetector(context, new FlingListener());
		scaleDetector = new ScaleGestureDetector(context, new PinchListener());
		tapHandler = new Handler(new GridMessageCallback(this));
		tileThread = new HandlerThread("GameGridTiles");
		tileThread.start();
		tileLayer = new Handler(tileThread.getLooper());
		highlightPaint.setStyle(Paint.Style.STROKE);
		highlightPaint.setStrokeWidth(getResources().getDimension(R.dimen.rippleStrokeWidth));
		pendingListener = new PendingListener() {
			@Override
			public void onAllFinished() {
				post(new Runnable() {
					@Override
					public void run() {
						clearFades();
					}
				});
			}
		};
	}

	// ------------------------------------------------------------------------------------------
	// Hooks of the subclass

	/** A drag has started. */
	protected abstract void onPanStart();

	/** The first viewport animation after loading has ended, so the map may show its pins. */
	protected abstract void onFlingStart();

	/** Zooms out to the minimum scale over duration (after the splash), then runs actionRunnable. */
	public abstract void animateTo(long duration, ActionRunnable actionRunnable);

	/** Min and max scale have changed. */
	protected abstract void recalculateScale();

	public abstract void hidePins();

	/** True while the app info panel is expanded over the map. */
	protected abstract boolean canScrollPager();

	public abstract void setNeedDrawAnchor(boolean draw);

	protected abstract boolean isLocalPin(int column, int row);

	protected abstract boolean isTopPin(int column, int row);

	public void disablePins() {
		pinsAllowed = false;
		hidePins();
	}

	protected boolean canShowPins() {
		return ready && pinsAllowed;
	}

	// ------------------------------------------------------------------------------------------
	// Static tile helpers

	static void notifyChanged() {
		refreshPending = true;
	}

	static String getTilePath(Tile tile) {
		return tileDirectory + TileGrid.tileFileName(tilePrefix, tile.index, tile.slotX, tile.slotY);
	}

	/**
	 * Decodes one tile file from assets or from disk; throws when it cannot be read.
	 */
	static Bitmap decodeTile(Context context, String path, int sampling) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = null;
		try {
			if (tilesFromAssets) {
				InputStream in = context.getAssets().open(path);
				bitmap = BitmapFactory.decodeStream(in, null, options);
				in.close();
			} else {
				bitmap = BitmapFactory.decodeFile(path, options);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap == null)
			throw new IllegalStateException("Tile of sampling " + sampling + " not decoded: " + path);
		return bitmap;
	}

	static Bitmap convertBitmapConfig(Bitmap bitmap, Bitmap.Config config) {
		Bitmap converted = bitmap.copy(config, false);
		return converted != null ? converted : bitmap;
	}

	static void notifyTileLoaded(GameGridView board) {
		board.invalidate();
	}

	/**
	 * The base tile has been opened: its size gives the map size when the map data has none.
	 */
	static void setRegionDecoder(GameGridView board, BitmapRegionDecoder decoder, int width, int height, int rotation) {
		board.regionDecoder = decoder;
		board.orientation = rotation;
		if (board.sourceWidth <= 0 || board.sourceHeight <= 0) {
			board.sourceWidth = width * board.baseSampling;
			board.sourceHeight = height * board.baseSampling;
		}
		board.initialiseTiles();
	}

	static float clampScale(GameGridView view, float scale) {
		return Math.min(view.maxScale, Math.max(view.minScale, scale));
	}

	/**
	 * The source point to centre on at the given scale, moved so the map still covers the view.
	 */
	static PointF adjustFocusPoint(GameGridView view, PointF center, float scale) {
		float halfWidth = view.getWidth() / 2f;
		float halfHeight = view.getHeight() / 2f;
		ZoomState zs = new ZoomState(scale, new PointF(halfWidth - center.x * scale, halfHeight - center.y * scale));
		setZoomState(view, true, zs);
		return new PointF((halfWidth - zs.offset.x) / scale, (halfHeight - zs.offset.y) / scale);
	}

	/**
	 * Moves zs.offset so the map at zs.scale stays inside the pan limit. A map smaller than the
	 * view is centred when center is set, else kept at the edge it is pushed against.
	 */
	static void setZoomState(GameGridView view, boolean center, ZoomState zs) {
		float viewWidth = view.getWidth();
		float viewHeight = view.getHeight();
		float extra = view.viewMode == PAN_LIMIT_INFO_BAR ? infoBarHeight : 0;
		float mapWidth = view.sourceWidth * zs.scale;
		float mapHeight = view.sourceHeight * zs.scale;
		if (mapWidth <= viewWidth)
			zs.offset.x = center ? (viewWidth - mapWidth) / 2 : Math.max(0, Math.min(zs.offset.x, viewWidth - mapWidth));
		else
			zs.offset.x = Math.max(viewWidth - mapWidth, Math.min(0, zs.offset.x));
		if (mapHeight + extra <= viewHeight)
			zs.offset.y = center ? (viewHeight - extra - mapHeight) / 2 : Math.max(0, Math.min(zs.offset.y, viewHeight - extra - mapHeight));
		else
			zs.offset.y = Math.max(viewHeight - extra - mapHeight, Math.min(0, zs.offset.y));
	}

	// ------------------------------------------------------------------------------------------
	// Map data and tiles

	public void setMapData(AppItem[][] items, MapTileInfo info) {
		appItems = items;
		tileInfo = info;
		rows = items.length;
		columns = rows > 0 ? items[0].length : 0;
		if (info != null) {
			sourceWidth = info.map_width;
			sourceHeight = info.map_height;
		}
	}

	public int getIconSize() {
		return tileInfo != null ? tileInfo.icon_size : 0;
	}

	public int getMaxRow() {
		return rows;
	}

	public void setCurrentMapVersion(int version) {
		mapVersion = version;
	}

	/**
	 * The listener hears once, on the UI thread, that the base grid has loaded, however many
	 * loads later count down to zero.
	 */
	public void setBaseTileGridReadyListener(final ReadyCallback callback) {
		readyCallback = new ReadyCallback() {
			private boolean fired;

			@Override
			public void onDone() {
				synchronized (this) {
					if (fired)
						return;
					fired = true;
				}
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onDone();
					}
				});
			}
		};
	}

	/**
	 * prefix is "<TYPE>_<version>_". Bundled tiles come from assets, downloaded ones from the
	 * version's folder in external storage.
	 */
	public void loadTiles(String prefix, boolean fromAssets) {
		tilePrefix = prefix;
		tilesFromAssets = fromAssets;
		tileDirectory = fromAssets ? "" : StoragePaths.getExternalDirPath(getContext(), mapVersion);
		if (tileGrid != null)
			tileGrid.setTileSource(prefix, fromAssets, tileDirectory);
		if (tileInfo == null || tileInfo.num_tile_samplings <= 0)
			return;
		baseSampling = 1;
		for (int i = 0; i < tileInfo.num_tile_samplings; i++)
			baseSampling = Math.max(baseSampling, tileInfo.tile_samplings[i]);
		String basePath = tileDirectory + TileGrid.tileFileName(prefix, baseSampling, 0, 0);
		new RegionDecodeTask(this, getContext(), basePath, fromAssets).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Builds one tile list per sampling from the map data and starts loading the base layer.
	 */
	private void initialiseTiles() {
		if (tileInfo == null)
			return;
		Map<Integer, List<Tile>> layers = new LinkedHashMap<Integer, List<Tile>>();
		int id = 0;
		for (int k = 0; k < tileInfo.num_tile_samplings; k++) {
			int sampling = tileInfo.tile_samplings[k];
			int tilesWide = tileInfo.tile_numbers[k][0];
			int tilesHigh = tileInfo.tile_numbers[k][1];
			int width = tileInfo.tile_size > 0 ? tileInfo.tile_size * sampling : (sourceWidth + tilesWide - 1) / tilesWide;
			int height = tileInfo.tile_size > 0 ? tileInfo.tile_size * sampling : (sourceHeight + tilesHigh - 1) / tilesHigh;
			List<Tile> layer = new ArrayList<Tile>();
			for (int x = 0; x < tilesWide; x++) {
				for (int y = 0; y < tilesHigh; y++) {
					Tile tile = new Tile();
					tile.index = sampling;
					tile.slotX = x;
					tile.slotY = y;
					tile.id = id++;
					tile.pinned = sampling == baseSampling;
					tile.bounds = new Rect(x * width, y * height, Math.min((x + 1) * width, sourceWidth),
							Math.min((y + 1) * height, sourceHeight));
					layer.add(tile);
				}
			}
			layers.put(sampling, layer);
		}
		tileLayers = layers;
		updateViewport();
		centerAt(maxScale, new PointF(sourceWidth / 2f, sourceHeight / 2f));
		List<Tile> base = tileLayers.get(baseSampling);
		synchronized (loadLock) {
			pendingLoads += base.size();
		}
		for (Tile tile : base)
			new BitmapLoadTask(this, getContext(), tile, baseTileCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Each base tile counts down once, with or without a bitmap. The last one makes the map
	 * ready.
	 */
	private void onBaseTileLoaded() {
		boolean done;
		synchronized (loadLock) {
			pendingLoads--;
			done = pendingLoads == 0 && !ready;
		}
		if (!done)
			return;
		ready = true;
		// The first viewport animation to end from now on (the zoom-out after the splash) lets the
		// subclass show its pins.
		introPending = true;
		refreshRequiredTiles(true);
		invalidate();
		if (readyCallback != null)
			readyCallback.onDone();
	}


	public void startRendering() {
		stopped = false;
		invalidate();
	}

	public void pauseRendering() {
		stopped = true;
	}

	public void resumeRendering() {
		stopped = false;
		post(new RefreshTask(this));
	}

	public void setShouldShutdown(boolean shutdown) {
		shouldShutdown = shutdown;
	}

	/**
	 * Frees every tile above the base layer. When shutting down the base layer, the decoder and the
	 * worker threads go too.
	 */
	public void releaseTiles() {
		if (tileLayers != null) {
			for (List<Tile> layer : tileLayers.values()) {
				for (Tile tile : layer) {
					if (!tile.pinned || shouldShutdown)
						recycle(tile);
				}
			}
		}
		if (shouldShutdown) {
			if (regionDecoder != null)
				regionDecoder.recycle();
			regionDecoder = null;
			clearOverlays();
			tileThread.quit();
			selectionExecutor.shutdownNow();
		}
	}

	/** Drops the loaded detail tiles so the visible ones are read again. */
	public void resetTiles() {
		if (tileLayers == null)
			return;
		for (List<Tile> layer : tileLayers.values()) {
			for (Tile tile : layer) {
				if (!tile.pinned)
					recycle(tile);
			}
		}
		refreshRequiredTiles(true);
		invalidate();
	}

	public void reloadTiles() {
		refreshRequiredTiles(true);
		invalidate();
	}

	/** Recomputes the scale limits for the current view size and keeps the map in bounds. */
	public void updateViewport() {
		if (sourceWidth <= 0 || sourceHeight <= 0 || getWidth() <= 0 || getHeight() <= 0)
			return;
		minScale = Math.max(getWidth() / (float) sourceWidth, getHeight() / (float) sourceHeight);
		maxScale = Math.max(minScale * 2, getResources().getDisplayMetrics().density / 2f);
		if (currentScale == 0)
			currentScale = maxScale;
		currentScale = clampScale(this, currentScale);
		fitToBounds(true);
		recalculateScale();
		invalidate();
	}

	private void recycle(Tile tile) {
		if (tile.bitmap != null && !tile.loading)
			tile.bitmap.recycle();
		if (!tile.loading)
			tile.bitmap = null;
		tile.loaded = false;
	}

	/** The finest layer that still has at least one map pixel per screen pixel. */
	private int getRequiredSampling() {
		int best = -1;
		int finest = baseSampling;
		float wanted = 1f / currentScale;
		for (Integer sampling : tileLayers.keySet()) {
			finest = Math.min(finest, sampling);
			if (sampling <= wanted && sampling > best)
				best = sampling;
		}
		return best == -1 ? finest : best;
	}

	/**
	 * Loads the visible tiles of the required layer and frees the detail tiles of other layers or
	 * out of sight.
	 */
	private void refreshRequiredTiles(boolean load) {
		if (tileLayers == null || !ready || getWidth() == 0)
			return;
		needsRefresh = false;
		int sampling = getRequiredSampling();
		ViewBounds visible = new ViewBounds(this, viewToSourceX(0), viewToSourceY(0), viewToSourceX(getWidth()), viewToSourceY(getHeight()));
		for (Map.Entry<Integer, List<Tile>> entry : tileLayers.entrySet()) {
			for (Tile tile : entry.getValue()) {
				boolean inView = tile.bounds.right > visible.left && tile.bounds.left < visible.right
						&& tile.bounds.bottom > visible.top && tile.bounds.top < visible.bottom;
				if (tile.pinned)
					continue;
				if (entry.getKey() == sampling && inView) {
					tile.loaded = true;
					if (load && !stopped && tile.bitmap == null && !tile.loading)
						new BitmapLoadTask(this, getContext(), tile, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					recycle(tile);
				}
			}
		}
	}

	// ------------------------------------------------------------------------------------------
	// Cells and icons

	/** The cell's icon from the disk cache, else cut from the tiles (and cached when cache). */
	public Bitmap getTileBitmap(int column, int row, boolean cache) {
		String key = getImageKey(column, row);
		if (key == null || mapContent == null)
			return null;
		Bitmap bitmap = mapContent.getCachedBitmap(key);
		if (bitmap == null && tileGrid != null) {
			bitmap = tileGrid.getIcon(column, row);
			if (cache && bitmap != null)
				mapContent.putCachedBitmap(key, bitmap);
		}
		return bitmap;
	}

	public Bitmap getAppIcon(int column, int row) {
		return getTileBitmap(column, row, true);
	}

	/** The app id of the cell, which keys its icon; null for an empty cell. */
	String getImageKey(int column, int row) {
		AppItem item = getItem(column, row);
		return item != null ? item.app_id : null;
	}

	private AppItem getItem(int column, int row) {
		if (appItems == null || row < 0 || row >= rows || column < 0 || column >= columns)
			return null;
		return appItems[row][column];
	}

	/**
	 * The cell and its 8 neighbours, row by row, so the cell itself is entry 4. At an edge the
	 * neighbour on the other side stands in; an empty neighbour is replaced by the cell.
	 */
	ArrayList<AppEntry> collectNeighbors(int column, int row, AppEntry center) {
		ArrayList<AppEntry> entries = new ArrayList<AppEntry>(9);
		for (int dy = -1; dy <= 1; dy++) {
			for (int dx = -1; dx <= 1; dx++) {
				if (dx == 0 && dy == 0) {
					entries.add(center);
					continue;
				}
				int c = column + dx;
				int r = row + dy;
				if (c < 0 || c >= columns)
					c = column - dx;
				if (r < 0 || r >= rows)
					r = row - dy;
				if (getItem(c, r) == null) {
					c = column;
					r = row;
				}
				AppLocation location = new AppLocation();
				location.col = c;
				location.row = r;
				entries.add(new AppEntry(this, location, null));
			}
		}
		return entries;
	}

	public AppLocation getLocation(int index) {
		if (visibleEntries == null || index < 0 || index >= visibleEntries.size())
			return null;
		return ((AppEntry) visibleEntries.get(index)).location;
	}

	// ------------------------------------------------------------------------------------------
	// Viewport

	public float getScale() {
		return currentScale;
	}

	public float getMinScale() {
		return minScale;
	}

	public float getMaxScale() {
		return maxScale;
	}

	/** Width of the whole map in map pixels. */
	public int getBaseTileSize() {
		return sourceWidth;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isDrawable() {
		return tileLayers != null && sourceWidth > 0 && getWidth() > 0;
	}

	public boolean isMoving() {
		return panning || flinging || scaling || animationState != null;
	}

	public boolean isAnimating() {
		return animationState != null;
	}

	public boolean isScaling() {
		return scaling;
	}

	public boolean isZoomedIn() {
		return currentScale > minScale * 1.05f;
	}

	public boolean isPagerOpen() {
		return canScrollPager() || isInfoBarVisible();
	}

	public boolean isTileLoading() {
		if (tileLayers == null)
			return true;
		for (List<Tile> layer : tileLayers.values()) {
			for (Tile tile : layer) {
				if (tile.loading)
					return true;
			}
		}
		return false;
	}

	private float viewToSourceX(float x) {
		return (x - offset.x) / currentScale;
	}

	private float viewToSourceY(float y) {
		return (y - offset.y) / currentScale;
	}

	public PointF mapToScreen(PointF source) {
		return mapToScreen(source.x, source.y);
	}

	public PointF mapToScreen(float x, float y) {
		return new PointF(x * currentScale + offset.x, y * currentScale + offset.y);
	}

	/** The source point under the middle of the view. */
	public PointF getCenter() {
		return new PointF(viewToSourceX(getWidth() / 2f), viewToSourceY(getHeight() / 2f));
	}

	private void fitToBounds(boolean center) {
		ZoomState zs = new ZoomState(currentScale, offset);
		setZoomState(this, center, zs);
	}

	private void centerAt(float scale, PointF center) {
		currentScale = clampScale(this, scale);
		offset.set(getWidth() / 2f - center.x * currentScale, getHeight() / 2f - center.y * currentScale);
		fitToBounds(true);
		invalidate();
	}

	/** Sets the scale at once, keeping center in the middle of the view. */
	public void zoomTo(float scale, PointF center) {
		if (!isDrawable())
			return;
		centerAt(scale, center);
		refreshRequiredTiles(!isMoving());
	}

	public ViewportAnimator animateTo(float scale, PointF focus, ActionRunnable callback) {
		return new ViewportAnimator(this, scale, focus, callback);
	}

	public ViewportAnimator animateScale(float scale, ActionRunnable callback) {
		return new ViewportAnimator(this, scale, callback);
	}


	/**
	 * Ends the viewport animation where it is; its callback hears onFinish, and a selection it was
	 * panning for is dropped.
	 */
	private void interruptAnimation() {
		AnimationState state = animationState;
		animationState = null;
		animating = false;
		zooming = false;
		if (state == null)
			return;
		pendingTap = null;
		if (state.callback != null)
			state.callback.onFinish();
		refreshRequiredTiles(true);
	}

	/** Stops the fling, the long-press ring and the neighbour fades; a viewport animation goes on. */
	public void stopAnimation() {
		cancelFling();
		clearOverlays();
		for (AnimatorSet fade : new ArrayList<AnimatorSet>(fadeAnimators))
			fade.cancel();
	}

	public void cancelFling() {
		scroller.forceFinished(true);
		scrollAnimator = null;
		flinging = false;
	}

	/** Zooms all the way out and returns the host to its no-selection state. */
	public void resetZoom() {
		animateScale(minScale, new ResetUiCallback(this)).setDuration(300).start();
	}

	/** Brings the selected cell, or the map centre, back to the middle. */
	public void recenter() {
		if (selectedColumn >= 0 && selectedRow >= 0)
			scrollToApp(selectedColumn, selectedRow, false);
		else
			new ViewportAnimator(this, new PointF(sourceWidth / 2f, sourceHeight / 2f), null).setDuration(300).start();
	}

	public void setPanLimit(int mode) {
		viewMode = mode;
		fitToBounds(false);
		invalidate();
	}

	private static float ease(int type, long time, float from, float change, long duration) {
		float t = duration <= 0 ? 1f : (float) time / duration;
		if (type == 1)
			return from + change * t * (2 - t);
		if (t < 0.5f)
			return from + change * 2 * t * t;
		return from + change * (1 - 2 * (1 - t) * (1 - t));
	}

	/**
	 * One frame of the ViewportAnimator state: the scale moves from x to y while the source point
	 * controlPoint travels on screen from pivot to anchor.
	 */
	private void stepAnimation() {
		AnimationState state = animationState;
		if (state == null)
			return;
		animating = true;
		long elapsed = System.currentTimeMillis() - state.startTime;
		boolean finished = elapsed >= state.duration;
		elapsed = Math.min(elapsed, state.duration);
		currentScale = ease(state.repeatCount, elapsed, state.x, state.y - state.x, state.duration);
		float focusX = ease(state.repeatCount, elapsed, state.pivot.x, state.anchor.x - state.pivot.x, state.duration);
		float focusY = ease(state.repeatCount, elapsed, state.pivot.y, state.anchor.y - state.pivot.y, state.duration);
		offset.set(focusX - state.controlPoint.x * currentScale, focusY - state.controlPoint.y * currentScale);
		fitToBounds(finished);
		needsRefresh = true;
		if (finished) {
			animationState = null;
			animating = false;
			refreshRequiredTiles(true);
			if (state.callback != null)
				state.callback.run();
			if (introPending) {
				introPending = false;
				onFlingStart();
			}
		}
	}

	// ------------------------------------------------------------------------------------------
	// Drawing

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		post(new UpdateTask(this));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!isDrawable())
			return;
		if (currentScale == 0)
			updateViewport();
		stepAnimation();
		if (flinging) {
			if (scroller.computeScrollOffset()) {
				offset.set(scroller.getCurrX(), scroller.getCurrY());
				needsRefresh = true;
			} else {
				cancelFling();
				refreshRequiredTiles(true);
			}
		}
		if (refreshPending && !isMoving()) {
			refreshPending = false;
			refreshRequiredTiles(true);
		}
		// The base layer is drawn first and the required layer over it where loaded.
		drawLayer(canvas, tileLayers.get(baseSampling));
		int sampling = getRequiredSampling();
		if (sampling != baseSampling)
			drawLayer(canvas, tileLayers.get(sampling));
		if (highlighted && selectedColumn >= 0 && selectedRow >= 0) {
			PointF corner = mapToScreen(selectedColumn * tileSize, selectedRow * tileSize);
			float side = tileSize * currentScale;
			cellRect.set(corner.x, corner.y, corner.x + side, corner.y + side);
			highlightPaint.setColor(isLocalPin(selectedColumn, selectedRow) ? Color.GREEN
					: isTopPin(selectedColumn, selectedRow) ? Color.YELLOW : Color.WHITE);
			canvas.drawRect(cellRect, highlightPaint);
		}
		if (selectedTarget != null) {
			PointF mark = mapToScreen(selectedTarget);
			highlightPaint.setColor(Color.WHITE);
			canvas.drawCircle(mark.x, mark.y, tileSize * currentScale / 2, highlightPaint);
		}
		if (isMoving())
			invalidate();
	}

	private void drawLayer(Canvas canvas, List<Tile> layer) {
		if (layer == null)
			return;
		for (Tile tile : layer) {
			Bitmap bitmap = tile.bitmap;
			if (bitmap == null || bitmap.isRecycled())
				continue;
			drawRect.set((int) (tile.bounds.left * currentScale + offset.x), (int) (tile.bounds.top * currentScale + offset.y),
					(int) Math.ceil(tile.bounds.right * currentScale + offset.x), (int) Math.ceil(tile.bounds.bottom * currentScale + offset.y));
			if (drawRect.right < 0 || drawRect.bottom < 0 || drawRect.left > getWidth() || drawRect.top > getHeight())
				continue;
			canvas.drawBitmap(bitmap, null, drawRect, tilePaint);
		}
	}

	// ------------------------------------------------------------------------------------------
	// Touch

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isReady() || canScrollPager())
			return true;
		if (animationState != null && !animationState.enabled)
			return true;
		scaleDetector.onTouchEvent(event);
		flingDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (animationState != null)
					interruptAnimation();
				cancelFling();
				if (longPressed) {
					longPressed = false;
					pendingTap = null;
				}
				downX = lastX = event.getX();
				downY = lastY = event.getY();
				tapMoved = false;
				multiTouch = false;
				clearOverlays();
				setLongPressTarget(new PointF(downX, downY));
				longPressState = 1;
				tapHandler.sendEmptyMessageDelayed(1, ViewConfiguration.getLongPressTimeout());
				return true;
			case MotionEvent.ACTION_POINTER_DOWN:
				multiTouch = true;
				resetTapState();
				hidePins();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (scaling || event.getPointerCount() > 1) {
					lastX = event.getX();
					lastY = event.getY();
					return true;
				}
				if (!tapMoved && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
					tapMoved = true;
					dragging = true;
					panning = true;
					resetTapState();
					hidePins();
					onPanStart();
				}
				if (tapMoved) {
					offset.offset(event.getX() - lastX, event.getY() - lastY);
					fitToBounds(false);
					needsRefresh = true;
					invalidate();
				}
				lastX = event.getX();
				lastY = event.getY();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				resetTapState();
				panning = false;
				if (tapMoved || multiTouch) {
					refreshRequiredTiles(!flinging);
					invalidate();
					return true;
				}
				// A plain tap is left to the subclass, which calls handleTap.
				return false;
			default:
				return true;
		}
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/** Drops a waiting long press. */
	void resetTapState() {
		tapHandler.removeMessages(1);
		longPressState = 0;
		setLongPressTarget(null);
	}

	void setLongPressTarget(PointF target) {
		longPressTarget = target;
	}

	/** A long press rings the cell under target and shows its name. */
	void startLongPress(PointF target) {
		int column = (int) (viewToSourceX(target.x) / tileSize);
		int row = (int) (viewToSourceY(target.y) / tileSize);
		if (tileSize > 0 && getItem(column, row) != null) {
			// The release of this press is no tap: pendingTap keeps the subclass from handling it.
			longPressed = true;
			pendingTap = target;
			showOverlay(column, row);
		}
	}

	/**
	 * A tap on a cell selects it and reports the click; a tap on an empty cell hides the info bar.
	 */
	void handleTap(float x, float y, boolean animate) {
		if (!isReady() || tapMoved || multiTouch || zooming || pendingTap != null || tileSize <= 0)
			return;
		int column = (int) Math.floor(viewToSourceX(x) / tileSize);
		int row = (int) Math.floor(viewToSourceY(y) / tileSize);
		if (getItem(column, row) == null) {
			hideInfoBar();
			return;
		}
		post(new SendClickEventTask(this, row, column));
		selectTile(column, row, animate);
	}

	private class FlingListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (!tapMoved || multiTouch || scaling)
				return false;
			int minX = (int) Math.min(getWidth() - sourceWidth * currentScale, 0);
			int extra = viewMode == PAN_LIMIT_INFO_BAR ? infoBarHeight : 0;
			int minY = (int) Math.min(getHeight() - extra - sourceHeight * currentScale, 0);
			scroller.fling((int) offset.x, (int) offset.y, (int) velocityX, (int) velocityY, minX, 0, minY, 0);
			scrollAnimator = scroller;
			flinging = true;
			invalidate();
			return true;
		}
	}

	private class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			scaling = true;
			multiTouch = true;
			hidePins();
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float scale = clampScale(GameGridView.this, currentScale * detector.getScaleFactor());
			float ratio = scale / currentScale;
			offset.set(detector.getFocusX() - (detector.getFocusX() - offset.x) * ratio,
					detector.getFocusY() - (detector.getFocusY() - offset.y) * ratio);
			currentScale = scale;
			fitToBounds(false);
			needsRefresh = true;
			invalidate();
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			scaling = false;
			refreshRequiredTiles(true);
			invalidate();
		}
	}

	// ------------------------------------------------------------------------------------------
	// Selection

	private PointF cellCenter(int column, int row) {
		return new PointF((column + 0.5f) * tileSize, (row + 0.5f) * tileSize);
	}

	/** Selects a cell from a tap or a pin: zooms in when animate, then pans to it. */
	public void selectTile(int column, int row, boolean animate) {
		if (getItem(column, row) == null)
			return;
		pendingTap = new PointF(column, row);
		post(new PanTask(this, animate, false, maxScale, cellCenter(column, row), column, row, false));
	}

	/**
	 * Pans so the cell sits in the middle of the map part above the info bar, then selects it
	 * through ShowGridCallback. sticky clears the search target afterwards.
	 */
	void panToCell(int column, int row, boolean sticky, boolean instant) {
		PointF target = cellCenter(column, row);
		target.y += infoBarHeight / 2f / Math.max(currentScale, minScale);
		ShowGridCallback callback = new ShowGridCallback(this, column, row, sticky);
		if (instant) {
			centerAt(currentScale, target);
			callback.run();
		} else {
			new ViewportAnimator(this, target, callback).setDuration(300).start();
		}
	}

	/** Marks the cell selected and fills the pager with it and its neighbours. */
	void selectCell(int column, int row) {
		startSelection(column, row, null);
	}

	private void startSelection(int column, int row, ActionRunnable callback) {
		selectedColumn = column;
		selectedRow = row;
		currentPageX = column;
		currentPageY = row;
		highlighted = true;
		pendingTap = new PointF(column, row);
		prepareInfoBar();
		invalidate();
		try {
			selectionExecutor.submit(new LoadBitmapTask(this, callback));
		} catch (Exception e) {
			e.printStackTrace();
			pendingTap = null;
		}
	}

	void setSelectedTarget(PointF target) {
		selectedTarget = target;
		invalidate();
	}

	/** The pager shows entry index of the last selection. */
	public void setSelectedIndex(int index) {
		AppLocation location = getLocation(index);
		if (location != null) {
			selectedColumn = location.col;
			selectedRow = location.row;
			invalidate();
		}
	}

	/** Selects a cell and, when open is set, opens its app info. */
	void openCell(int row, int column, boolean open) {
		if (open && column == selectedColumn && row == selectedRow && isInfoBarVisible()) {
			new FinishMenuCallback(this).run();
			return;
		}
		panToCell(column, row, false, true);
		startSelection(column, row, open ? new FinishMenuCallback(this) : null);
	}

	/** Redraws the selection mark at the cell; animate rings it as well. */
	void drawCell(int row, int column, boolean animate) {
		highlighted = true;
		if (animate)
			showOverlay(column, row);
		invalidate();
	}

	/** Search results: zooms in, then pans to the cell and selects it. */
	public void centerOn(int column, int row) {
		if (getItem(column, row) == null)
			return;
		interruptAnimation();
		setSelectedTarget(cellCenter(column, row));
		animateScale(maxScale, new PanEndCallback(this, column, row, true, false)).setDuration(200).start();
	}

	/** Notifications: zooms in on the cell, then selects it and opens its app info. */
	public void focusApp(int column, int row) {
		if (getItem(column, row) == null)
			return;
		interruptAnimation();
		animateTo(maxScale, cellCenter(column, row), new ShowMenuCallback(this, row, column)).setDuration(200).start();
	}

	/** Pans to a cell of the pager; reload selects it and refills the pager. */
	public void scrollToApp(int column, int row, boolean reload) {
		if (getItem(column, row) == null)
			return;
		if (reload) {
			panToCell(column, row, false, false);
			return;
		}
		selectedColumn = column;
		selectedRow = row;
		PointF target = cellCenter(column, row);
		target.y += infoBarHeight / 2f / Math.max(currentScale, minScale);
		new ViewportAnimator(this, target, null).setDuration(300).start();
	}

	/** Draws the selection again, for example after the activity resumes. */
	public void refreshSelection() {
		if (selectedColumn >= 0 && selectedRow >= 0)
			post(new DeferredDrawTask(this, selectedRow, selectedColumn, false));
	}

	/** Last step of a selection: the pan limit leaves room for the bar and the neighbours fade. */
	void finishSelection() {
		pendingTap = null;
		setPanLimit(PAN_LIMIT_INFO_BAR);
		// The selection's pan ran before the limit left room for the bar: a cell of the bottom rows
		// it could not lift above the folded page comes up now, as after a pager swipe.
		boolean lift = selectedRow >= 0 && mapToScreen(0, (selectedRow + 1) * tileSize).y > getHeight() - infoBarHeight;
		if (lift)
			scrollToApp(selectedColumn, selectedRow, false);
		if (visibleEntries == null)
			return;
		// Keys run from the last entry to the first; AddCellTask's slot (8 - index) turns them back,
		// so each icon fades over its own cell.
		ArrayList<String> keys = new ArrayList<String>();
		for (int i = visibleEntries.size() - 1; i >= 0; i--) {
			AppLocation location = ((AppEntry) visibleEntries.get(i)).location;
			keys.add(getImageKey(location.col, location.row));
		}
		boolean busy;
		synchronized (pendingLock) {
			busy = pendingCount > 0;
		}
		iconKeys = keys;
		for (int i = 0; i < keys.size(); i++) {
			if (i == 4)
				continue;
			// A fade still running, or the lift, is left to end before the new icons come in.
			if (busy || lift)
				postDelayed(new AddCellRetryTask(this, i, 8), 600);
			else
				post(new AddCellTask(this, i, 8));
		}
	}

	// ------------------------------------------------------------------------------------------
	// Info bar

	View getAppInfoBar() {
		if (appInfoBar == null)
			appInfoBar = getRootView().findViewById(R.id.appInfo);
		return appInfoBar;
	}

	boolean isInfoBarVisible() {
		View bar = getAppInfoBar();
		return bar != null && bar.getVisibility() == View.VISIBLE && bar.getY() < getHeight();
	}

	public int getToolTipHeight() {
		return infoBarHeight;
	}

	public void onAppInfoExpanded() {
		disablePins();
	}

	public void onAppInfoCollapsed() {
		pinsAllowed = true;
	}

	/** Slides the info bar out and leaves the pan limit for a map without the bar. */
	private void hideInfoBar() {
		View bar = getAppInfoBar();
		if (!isInfoBarVisible() || canScrollPager())
			return;
		highlighted = false;
		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(bar, View.Y, bar.getY(), getHeight()));
		set.setDuration(300L);
		set.addListener(new HideViewListener(this, overlayView != null ? overlayView : bar));
		set.start();
		new ViewportAnimator(this, getCenter(), new PanLimitCallback(this)).setDuration(300).start();
	}

	/**
	 * The bar is laid out at the bottom edge before it first slides in, over the pins added while
	 * it was hidden.
	 */
	void onLayoutShown() {
		View bar = getAppInfoBar();
		if (bar != null)
			bar.setY(getHeight());
		((MainActivity) activityContext).bringContentToFront();
	}

	/** Shows the info bar group once laid out, so its first slide starts below the view. */
	void prepareInfoBar() {
		View bar = getAppInfoBar();
		if (bar instanceof ViewGroup && bar.getVisibility() != View.VISIBLE && !layoutPending) {
			layoutPending = true;
			post(new ShowLayoutTask(this, (ViewGroup) bar));
		}
	}

	// ------------------------------------------------------------------------------------------
	// Overlay and popup

	/**
	 * Rings the cell with circles and shows its icon and name in the zoom popup. The ring repeats
	 * through OverlayListener until clearOverlays.
	 */
	void showOverlay(int column, int row) {
		if (!(getParent() instanceof RelativeLayout))
			return;
		clearOverlays();
		RelativeLayout layout = (RelativeLayout) getParent();
		synchronized (overlayLock) {
			overlayStopped = false;
			PointF center = mapToScreen(cellCenter(column, row));
			int radius = getResources().getDimensionPixelSize(R.dimen.rippleRadius);
			Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
			ring.setStyle(Paint.Style.STROKE);
			ring.setStrokeWidth(highlightPaint.getStrokeWidth());
			ring.setColor(Color.WHITE);
			AnimatorSet set = new AnimatorSet();
			AnimatorSet.Builder builder = null;
			for (int i = 0; i < 3; i++) {
				CircleView circle = new CircleView(this, getContext(), highlightPaint.getStrokeWidth(), radius, ring);
				layout.addView(circle, new RelativeLayout.LayoutParams(radius * 2, radius * 2));
				circle.setX(center.x - radius);
				circle.setY(center.y - radius);
				circle.setVisibility(View.VISIBLE);
				circleViews.add(circle);
				ObjectAnimator sx = ObjectAnimator.ofFloat(circle, View.SCALE_X, 0.2f, 1f);
				ObjectAnimator sy = ObjectAnimator.ofFloat(circle, View.SCALE_Y, 0.2f, 1f);
				ObjectAnimator alpha = ObjectAnimator.ofFloat(circle, View.ALPHA, 1f, 0f);
				sx.setStartDelay(i * 300L);
				sy.setStartDelay(i * 300L);
				alpha.setStartDelay(i * 300L);
				if (builder == null)
					builder = set.play(sx);
				else
					builder.with(sx);
				builder.with(sy).with(alpha);
			}
			ImageView icon = new ImageView(getContext());
			icon.setImageBitmap(getAppIcon(column, row));
			int side = (int) (tileSize * currentScale);
			layout.addView(icon, new RelativeLayout.LayoutParams(side, side));
			icon.setX(center.x - side / 2f);
			icon.setY(center.y - side / 2f);
			overlayView = icon;
			AnimatorSet pop = new AnimatorSet();
			pop.play(ObjectAnimator.ofFloat(icon, View.SCALE_X, 1f, 1.2f)).with(ObjectAnimator.ofFloat(icon, View.SCALE_Y, 1f, 1.2f));
			pop.setDuration(200L);
			pop.addListener(new NoOpAnimListener(this));
			pop.start();
			set.setDuration(900L);
			set.addListener(new OverlayListener(this, layout));
			overlayAnimator = set;
			set.start();
		}
		AppItem item = getItem(column, row);
		popup = new ZoomPopup(this, column, row, item != null ? item.app_name : "");
		popup.showAt(mapToScreen(cellCenter(column, row)));
		highlighted = true;
		invalidate();
	}

	/** Stops the ring; its listener removes the views and interrupts a showing popup. */
	public void clearOverlays() {
		AnimatorSet animator;
		synchronized (overlayLock) {
			overlayStopped = true;
			animator = overlayAnimator;
		}
		if (animator != null)
			animator.cancel();
	}

	/** An interrupted popup drops the cell mark until it is restored. */
	void notifyPopupState(boolean interrupted) {
		highlighted = !interrupted;
		invalidate();
	}

	/** Shows the interrupted popup again, at the cell now selected. */
	void restorePopup() {
		popupInterrupted = false;
		notifyPopupState(false);
		if (popup != null && !popup.isShowing() && selectedColumn >= 0)
			popup.showAt(mapToScreen(cellCenter(selectedColumn, selectedRow)));
	}

	// ------------------------------------------------------------------------------------------
	// Neighbour fade

	/**
	 * An icon over the cell of entry slot that flashes in and out; PendingCounterListener counts
	 * it down when it ends.
	 */
	TileFader createTileFader(int slot, Bitmap bitmap) {
		ImageView view = new ImageView(getContext());
		view.setImageBitmap(bitmap);
		view.setAlpha(0f);
		AnimatorSet set = new AnimatorSet();
		AppLocation location = getLocation(slot);
		if (location != null && getParent() instanceof RelativeLayout) {
			int side = (int) (tileSize * currentScale);
			((RelativeLayout) getParent()).addView(view, new RelativeLayout.LayoutParams(side, side));
			PointF corner = mapToScreen(location.col * tileSize, location.row * tileSize);
			view.setX(corner.x);
			view.setY(corner.y);
		}
		set.play(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 0f));
		set.setDuration(600L);
		set.setStartDelay(slot * 60L);
		synchronized (pendingLock) {
			pendingCount++;
		}
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				pendingCounter.onCompleted();
			}
		});
		set.start();
		return new TileFader(this, view, set);
	}

	private void clearFades() {
		for (ImageView view : fadeViews) {
			if (view.getParent() instanceof ViewGroup)
				((ViewGroup) view.getParent()).removeView(view);
		}
		fadeViews.clear();
		fadeAnimators.clear();
	}
}
