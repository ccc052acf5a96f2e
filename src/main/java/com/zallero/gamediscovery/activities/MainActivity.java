package com.zallero.gamediscovery.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.zallero.cache.ItemCache;
import com.zallero.core.setup.Pref;
import com.zallero.core.setup.PrefStore;
import com.zallero.user.User;
import com.zallero.user.ExpAction;
import com.zallero.user.UserExp;
import com.zallero.base.R;
import com.zallero.gamediscovery.CustomHorizontalScrollView;
import com.zallero.gamediscovery.DownloadInfo;
import com.zallero.gamediscovery.ItemInfo;
import com.zallero.gamediscovery.MapDataLoader;
import com.zallero.gamediscovery.MapView;
import com.zallero.gamediscovery.PagerControl;
import com.zallero.gamediscovery.ScreenCallbacks;
import com.zallero.gamediscovery.ScrollViewPager;
import com.zallero.gamediscovery.SearchBackgroundView;
import com.zallero.gamediscovery.SearchTextView;
import com.zallero.gamediscovery.TagLayout;
import com.zallero.gamediscovery.UserExBar;
import com.zallero.gamediscovery.adapters.DiscoveryPagerAdapter;
import com.zallero.gamediscovery.adapters.FriendListAdapter;
import com.zallero.gamediscovery.adapters.FriendsGridAdapter;
import com.zallero.gamediscovery.adapters.HistoryAdapter;
import com.zallero.gamediscovery.adapters.GemListAdapter;
import com.zallero.gamediscovery.adapters.RecommendAdapter;
import com.zallero.gamediscovery.adapters.ResultListAdapter;
import com.zallero.gamediscovery.adapters.SearchAdapter;
import com.zallero.gamediscovery.adapters.SearchResultAdapter;
import com.zallero.gamediscovery.adapters.TagAdapter;
import com.zallero.gamediscovery.fragments.AppInfoFragment;
import com.zallero.gamediscovery.services.VersionCheckService;
import com.zallero.net.AppPageParser;
import com.zallero.net.GooglePlayHtmlParser;
import com.zallero.net.NetworkVariables;
import com.zallero.net.RegexContentParser;
import com.zallero.rating.AppRater;
import com.zallero.utils.AlphaCurve;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.CircleCropTransformation;
import com.zallero.utils.DeviceIdentifier;
import com.zallero.utils.FifoThreadPoolExecutor;
import com.zallero.utils.HeaderGridView;
import com.zallero.utils.SerializableSparseArray;
import com.zallero.utils.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements ScreenCallbacks, PagerControl {
    /**
     * Static, so it outlives any one activity instance; it is bound only in autocomplete mode
     * (useTextSearch false) by setupSearchViews, and the dropdown, history and result adapters are
     * attached to it.
     */
    static SearchTextView searchView;
    /**
     * Set by chooseHeapClass during onCreate from the device memory class; it drives map scale
     * factors, thread pool size and the n parameter of the tag map request.
     */
    public static MemoryHeapLevel heapClass;
    /**
     * True from API 18 upward, strictly above JELLY_BEAN_MR1; selects the full notification show
     * and hide animations instead of the low-end variants.
     */
    public static final boolean hasSdkAboveJellyBean;
    /**
     * Activity class names that createShareChooser keeps as direct share targets; any resolved
     * activity whose class is not listed here is left out of the custom chooser.
     */
    public static String[] preferredShareActivities;
    /**
     * Packages removed from share targets before the preferred-class check, whatever class they
     * expose.
     */
    public static String[] excludedSharePackages;
    /**
     * Both scale factors become 2/3 on the three small heap levels and 1 otherwise, set in
     * chooseHeapClass.
     */
    public static float mapScaleFactor;
    public static float mapScaleFactorSecondary;
    private static long lastBackPressTime;
    /**
     * Decoded once in onCreate; shareCurrentApp and createShareImage draw on a mutable copy, so
     * this bitmap itself is never drawn on.
     */
    private static Bitmap shareBackground;
    /**
     * Pixel margin around each film strip thumbnail, read from resources in onCreate; thumbnails
     * are filmClipSize minus twice this margin on each side.
     */
    private int filmClipMargin;
    MapView mapView;
    View splashScreen;
    private View tutorialLayout;
    /**
     * Current tutorial page, reset to 0 when the tutorial is first shown in setupTutorial.
     */
    int tutorialPage;
    MapDataLoader mapContent;
    Context activityContext;
    private LinearLayout filmContainer;
    CustomHorizontalScrollView filmScrollView;
    /**
     * Parser chosen in onCreate by app type; saveFriendIds pushes description and screenshot
     * override sets into it, and its version is sent as rv when recommendVersion is negative.
     */
    AppPageParser friendsStore;
    int dummyCount;
    private View friendsRecommendationActionBar;
    private View friendsGemListActionBar;
    private View gemListActionBar;
    View profileActionBar;
    private ActionBar actionBar;
    private View recommendationLayout;
    private View actionBarView;
    View actionBarContainer;
    private View recommendActionBarLayout;
    ScrollViewPager viewPager;
    DiscoveryPagerAdapter appPagerAdapter;
    private String todayDate;
    ListView recommendListView;
    private RecommendAdapter recommendedAdapter;
    Button hamburgerButton;
    Button searchButton;
    View notificationLayout;
    View mapTutorialLayout;
    private View actionBarShadow;
    View appInfoLayout;
    private View searchInputLayout;
    private View settingsActionBar;
    SearchBackgroundView searchBackgroundView;
    EditText searchEditText;
    SearchAdapter searchListAdapter;
    ListView searchListView;
    private Typeface typeface;
    LinearLayout notInListLayout;
    ImageButton cleanButton;
    private View contentLayout;
    /**
     * Holds User profiles; its contents come from other parts of the app and are not filled in
     * this class.
     */
    List<User> userProfileList;
    private TextView addTagTextView;
    private View tagSearchDropDownLayout;
    private View signUpLayout;
    private RequestQueue requestQueue;
    ImageLoader imageLoader;
    DrawerLayout drawerLayout;
    View drawerContent;
    private View loggedOutLayout;
    private View loggedInDrawerLayout;
    TextView userNameTextView;
    ImageView userImageView;
    private UserExBar userExBar;
    private TextView userExTextView;
    TextView userLevelTextView;
    View userProfileLayout;
    FriendsGridAdapter friendsGemAdapter;
    HeaderGridView userFriendsGrid;
    private BroadcastReceiver pushReceiver;
    View tagSearchActionBar;
    private View tagSearchListBar;
    private View tagListLayout;
    LinearLayout tagsLayout;
    HorizontalScrollView tagsScrollView;
    private TagAdapter tagAdapter;
    View appsWithTagActionBar;
    View appsWithTagLayout;
    SearchTextView tagSearchTextView;
    private TextView profileNameTextView;
    private ImageView profileImageView;
    private UserExBar profileExBar;
    TextView profileExText;
    TextView profileLevelText;
    TextView profileFriendCount;
    TextView profileGemCount;
    TextView profileDownloadCount;
    TextView profileShareCount;
    TextView profileJoinedText;
    /**
     * Written to the user_time_line_file file by logOut through saveUserTimeline.
     */
    ArrayList<DownloadInfo> userTimeline;
    View gemListLayout;
    ListView gemListView;
    private View friendsRecommendationLayout;
    private View friendsGemListLayout;
    ListView friendsGemListView;
    private View settingsLayout;
    boolean hasFriendsData;
    Button gemPlusButton;
    /**
     * Last list built by buildGemList; updateGemButton scans it to decide the gem button state.
     */
    ArrayList<ItemInfo> recentAppList;
    /**
     * Field initializers below run in declaration order before the constructor body, so
     * AppSingleton must already hold its configuration when this activity is created.
     */
    final AppSingleton appSingleton = AppSingleton.getInstance();
    /**
     * Map type code; it picks share links, store variants and the parser, and prefixes every map
     * meta and tile file name.
     */
    private final String appType = appSingleton.getMapType();
    /**
     * Derived flags compare appType with fixed codes; at most one of the three type flags can be
     * true for a given code.
     */
    final boolean isDgaOrDedApp = appType.equals("DGA") || appType.equals("DED");
    final boolean isAliApp = appType.equals("ALI");
    private final boolean isBduApp = appType.equals("BDU");
    /**
     * When true the plain edit-text search row is used; otherwise the autocomplete field with
     * history and result dropdowns.
     */
    final boolean useTextSearch = appSingleton.isCustomSearchingEnabled();
    /**
     * Gates the "not listed" row shown under search results.
     */
    final boolean hasNotInListButton = appSingleton.isNotListedEnabled();
    /**
     * Gates recommendations: the recommend bar, the dictTagsFromDisk preference, loading excluded
     * ids and requesting recommendations once all data is ready.
     */
    private final boolean hasActionBarRecommend = appSingleton.isRecommendationEnabled();
    /**
     * Gates the POST to /regex in onCreate and loading recommendVersion and the description and
     * screenshot sets from preferences.
     */
    private final boolean hasServerTagging = appSingleton.isRegexCheckEnabled();
    /**
     * Gates saving and loading configHash and the ordered description and screenshot line lists.
     */
    private final boolean hasUserTagging = appSingleton.isReservedResourceEnabled();
    /**
     * Gates the rating prompt set up at the end of onCreate.
     */
    private final boolean hasPromotion = appSingleton.isRatingEnabled();
    /**
     * Gates loading saved promotion anchors and requesting promoted pins when the map loads.
     */
    private final boolean hasPromotedApps = appSingleton.isPromotionAnchorsEnabled();
    /**
     * Gates the tag search bars, lastSyncMillis and the friends list task started in
     * onMapDataReady.
     */
    private final boolean hasFriendsFeature = appSingleton.isUserTaggingEnabled();
    /**
     * Base for every server endpoint built here (/tags, /regex, /reco and the promoted-apps path).
     */
    private final String serverBaseUrl = appSingleton.getDecodedKey();
    private final String downloadCompleteAction;
    private final IntentFilter downloadIntentFilter;
    private String deviceId;
    /**
     * Counts calls to requestRecommendations; the post-increment check lets requests through only
     * while the old count is 0 to 3, so at most four are sent per activity.
     */
    private int recommendRequestCount;
    /**
     * Bundled map version; loadMap uses a downloaded map only when its version is strictly greater
     * than this.
     */
    private final int initialMapVersion;
    /**
     * Asset name of the bundled metadata, e.g. type "DGA" and version 12 give "DGA_12.meta".
     */
    private final String mapMetaFileName;
    /**
     * Shared prefix of meta and tile files; getTilePrefix adds the current version and an
     * underscore.
     */
    private final String mapFilePrefix;
    /**
     * Vertical dropdown offset for search results, read from resources in loadDropdownOffsets.
     */
    private int searchDropdownOffset;
    int historyDropdownOffset;
    /**
     * Number of film slots visible across the screen, rounded up to odd by setupFilmStrip.
     */
    private int filmVisibleCount;
    /**
     * Half a slot width when the visible slot count is even, else 0, so one slot is always
     * centred.
     */
    int filmHalfOffset;
    /**
     * Index of the centre film slot; page n sits in child filmCenterIndex + n of the film
     * container.
     */
    int filmCenterIndex;
    /**
     * True until the tutorial is shown once; persisted in onPause.
     */
    private boolean showTutorial;
    /**
     * True only during the very first run; onPause clears it, and startVersionCheck and the
     * map-update notification are skipped while it is true.
     */
    boolean initialLaunch;
    /**
     * Set when the version check service has been started so loadMap starts it only once.
     */
    private boolean versionServiceStarted;
    boolean mapInitialized;
    private ExecutorService threadPool;
    /**
     * 0 until getContentHeight first measures the content view.
     */
    private int cachedContentHeight;
    /**
     * 0 means no request is claimed; tryClaimRequest stores the claiming id under requestLock.
     */
    int activeRequest;
    Object requestLock;
    private boolean signUpShown;
    /**
     * Ready flags combined in onMapDataReady; readyLock guards them and allReady.
     */
    private boolean mapDataReady;
    boolean recommendationsReady;
    boolean promotionsReady;
    /**
     * True when the launch carries ids or comes from a notification; then tags must also be ready
     * before the splash goes.
     */
    boolean hasPendingLaunch;
    boolean tagsReady;
    private boolean allReady;
    boolean splashHidden;
    Object readyLock;
    /**
     * Map version stored in preferences at the last pause; a larger current version sets
     * mapUpdateAvailable.
     */
    private int savedMapVersion;
    private int currentMapVersion;
    /**
     * When true, saved history, recommendations and promotion anchors are checked against the new
     * map and stale entries dropped or repositioned.
     */
    boolean mapUpdateAvailable;
    /**
     * Width in pixels of one film slot, from setupFilmStrip; also the history bar height.
     */
    int filmClipSize;
    /**
     * Flag toggled through setInteractive.
     */
    boolean interactive;
    /**
     * Filled by buildRecommendedApps with the id of every pinned app; setupSearch* clears it
     * first, and its size is getRecentAppCount.
     */
    final ArrayList<String> recentAppIds;
    private Bitmap mapBitmap;
    /**
     * Request tags for the shared queue; onDestroy cancels requests by the same literal strings.
     */
    private final String recommendationTag;
    private final String promotionTag;
    private final String regexCheckTag;
    private final String tagsRequestTag;
    private final String friendsListTag;
    private final String refreshFriendsListTag;
    private final String gemListTag;
    private final String sendLevelTag;
    private final String userImageRequestTag;
    private boolean hasActionBar;
    private boolean skipOffset;
    /**
     * History shown in the search dropdown, most recent first and at most 20 entries
     * (addToHistory); saved to the History file in onPause.
     */
    ArrayList<ItemInfo> historyItems;
    private Handler mainHandler;
    private ResultListAdapter resultListAdapter;
    /**
     * HTML colour tags; searchNotListedHtml and mapUpdateHtml write out the same literal markup.
     */
    private final String whiteFontOpen;
    private final String blackFontOpen;
    private final String blueFontOpen;
    private final String fontClose;
    private final String promotedAppsUrl;
    private final int requestTimeoutMs;
    /**
     * Recommended apps shown in the recommendation list; persisted to the Recommendation file and
     * capped at 50 entries on save.
     */
    private ArrayList<ItemInfo> recommendedItems;
    int gridRows;
    private int gridColumns;
    long launchTime;
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000).
     */
    private final long dayMillis;
    /**
     * Guards changes to pendingNotifications made by queueNotification, removeQueuedNotification
     * and showNextNotification.
     */
    private Object queueLock;
    /**
     * Flat map indices read from the server rc array; filterRecommendIndices keeps at most the
     * last five unseen ones.
     */
    private ArrayList<Integer> recommendIndices;
    /**
     * Recommendations waiting to be merged at the top of recommendedItems when the panel is next
     * opened.
     */
    private ArrayList<ItemInfo> pendingRecommendations;
    /**
     * App ids never offered as recommendations; loadFriendTagsFromPrefs adds locally pinned apps
     * and saves the set.
     */
    private Set<String> excludedAppIds;
    /**
     * App id to a URI that openStorePage opens instead of the store page; loaded from the
     * promotion_anchor file.
     */
    ConcurrentHashMap<String, String> promotionAnchors;
    private int recommendCount;
    private boolean recommendationsDirty;
    private boolean dictTagsFromDisk;
    /**
     * Queue of notification types (0 recommendation, 1 map update, 2 restart prompt) consumed by
     * showNextNotification.
     */
    private ArrayList<Integer> pendingNotifications;
    boolean resumeFromMap;
    boolean keyboardShown;
    boolean clearSearchOnEmpty;
    private Set<String> descriptionSet;
    private Set<String> screenshotSet;
    private Set<String> spareSet;
    private Set<String> appUrlSet;
    /**
     * Server config version stored by applyServerConfig; sent as rv when 0 or above.
     */
    int recommendVersion;
    private int selectedIndex;
    private String configHash;
    private ArrayList<String> descriptionLines;
    private ArrayList<String> screenshotLines;
    private Set<String> friendAppIds;
    /**
     * Tag index to tag name; indexOfTag and sortTagHistory read it by positions 0 to size()-1.
     */
    SerializableSparseArray<String> tagDictionary;
    /**
     * Guards tagsStatusKnown, hasTagsOnDisk and the user tag map while it is saved.
     */
    Object tagsLock;
    boolean tagsStatusKnown;
    boolean hasTagsOnDisk;
    /**
     * Alphabetical tag names offered by the tag autocomplete; filled once by sortTagHistory.
     */
    private ArrayList<String> sortedTags;
    /**
     * App id to the tags the user added; LinkedHashMap keeps apps in insertion order, and onPause
     * saves it under tagsLock.
     */
    Map<String, ArrayList<String>> userTags;
    /**
     * Flat map index to tag indices, as filled by parseTagMap; isTagOnApp prefers it over the
     * per-app tag arrays.
     */
    SerializableSparseArray<ArrayList<Integer>> serverTags;
    long lastSyncMillis;
    /**
     * Ids taken from the launch URI for the ALI type; a non-empty array counts as a pending
     * launch.
     */
    String[] pendingAppIds;
    /**
     * One read-write lock for all serialized files: saves take the write lock, most loads the read
     * lock, so a load never sees a half-written file from these saves.
     */
    private final ReadWriteLock fileLock;
    private final Lock fileReadLock;
    private final Lock fileWriteLock;
    /**
     * Collects Rx subscriptions so onDestroy can unsubscribe all of them at once.
     */
    private final CompositeSubscription subscriptions;
    private final int maxRecommendPages;
    private final boolean forceDisableTags;
    private int pageIndexA;
    private int historyDirection;
    private int pageCounter;
    /**
     * Stack of profiles opened from the profile screen; the bottom entry is the signed-in user
     * pushed by pushUserProfile.
     */
    private Stack<User> userHistory;
    private boolean profileLoggedIn;
    ArrayList<User> friendsList;
    private boolean filmInitialized;
    private Button mapRefreshButton;
    /**
     * Registered for the MAP_READY broadcast in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver networkReceiver;

    static {
        // Loads the native library named webp when the class is first used; the map tiles checked
        // in areTilesDownloaded use the .webp extension.
        System.loadLibrary("webp");
        hasSdkAboveJellyBean = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1;
        preferredShareActivities = new String[]{
                "com.facebook.composer.shareintent.ImplicitShareIntentHandler",
                "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias",
                "com.twitter.android.composer.ComposerActivity",
                "com.instagram.android.activity.MainTabActivity",
                "com.google.android.keep.activities.EditorActivity",
                "com.sina.weibo.composerinde.ComposerDispatchActivity",
                "com.sina.weibo.EditActivity",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI",
                "com.renren.xiaonei.android.publisher.UploadPhotoEffect",
                "com.renren.mobile.android.publisher.photo.PhotoEditActivity",
                "com.qzonex.module.operation.ui.QZonePublishMoodActivity"
        };
        excludedSharePackages = new String[]{
                "com.dont.like"
        };
        // Default scale factors, overwritten by chooseHeapClass on each onCreate.
        mapScaleFactor = 1.0f;
        mapScaleFactorSecondary = 1.0f;
        lastBackPressTime = 0L;
        shareBackground = null;
    }

    /**
     * Sets plain defaults; fields derived from appType or initialMapVersion rely on the field
     * initializers above having already read AppSingleton.
     */
    public MainActivity() {
        downloadCompleteAction = "android.intent.action.DOWNLOAD_COMPLETE";
        downloadIntentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        deviceId = null;
        recommendRequestCount = 0;
        initialMapVersion = appSingleton.getMapVersion();
        // Bundled metadata name, e.g. "DGA_12.meta" for type DGA and version 12.
        mapMetaFileName = appType + "_" + initialMapVersion + ".meta";
        mapFilePrefix = appType + "_";
        searchDropdownOffset = 0;
        historyDropdownOffset = 0;
        filmVisibleCount = 0;
        filmHalfOffset = 0;
        filmCenterIndex = 0;
        showTutorial = true;
        initialLaunch = true;
        versionServiceStarted = false;
        mapInitialized = false;
        threadPool = null;
        cachedContentHeight = 0;
        activeRequest = 0;
        requestLock = new Object();
        signUpShown = false;
        mapDataReady = false;
        recommendationsReady = false;
        promotionsReady = false;
        hasPendingLaunch = false;
        tagsReady = false;
        allReady = false;
        splashHidden = false;
        readyLock = new Object();
        // Both start at the bundled version; loadMap raises currentMapVersion when a newer
        // downloaded map is found.
        savedMapVersion = initialMapVersion;
        currentMapVersion = initialMapVersion;
        mapUpdateAvailable = false;
        filmClipSize = 0;
        interactive = true;
        recentAppIds = new ArrayList<>();
        mapBitmap = null;
        recommendationTag = "recommendation_query";
        promotionTag = "promotion_query";
        regexCheckTag = "regex_check_query";
        tagsRequestTag = "tags_request";
        friendsListTag = "friends_list";
        refreshFriendsListTag = "refresh_friends_list";
        gemListTag = "gem_list";
        sendLevelTag = "send_level";
        userImageRequestTag = "user_image_request";
        hasActionBar = true;
        skipOffset = false;
        historyItems = new ArrayList<>();
        // A Handler made with no Looper argument binds to the constructing thread, here the main
        // thread, so UpdateRunnable runs there.
        mainHandler = new Handler();
        resultListAdapter = null;
        whiteFontOpen = "<font color='#FFFFFF'>";
        blackFontOpen = "<font color='#000000'>";
        blueFontOpen = "<font color='#3ccae0'>";
        fontClose = "</font>";
        // Built from the same base URL and map type as the other endpoints; loadMap requests it as
        // a JSON array.
        promotedAppsUrl = String.format("%s/promoted_apps?type=%s", serverBaseUrl, AppSingleton.getInstance().getMapType());
        requestTimeoutMs = 10000;
        recommendedItems = new ArrayList<>();
        gridRows = 0;
        gridColumns = 0;
        launchTime = 0L;
        dayMillis = 86400000L;
        queueLock = new Object();
        recommendIndices = new ArrayList<>();
        pendingRecommendations = new ArrayList<>();
        excludedAppIds = new HashSet<>();
        promotionAnchors = new ConcurrentHashMap<>();
        recommendCount = 0;
        recommendationsDirty = false;
        dictTagsFromDisk = false;
        pendingNotifications = new ArrayList<>();
        resumeFromMap = false;
        keyboardShown = false;
        clearSearchOnEmpty = false;
        descriptionSet = new HashSet<>();
        screenshotSet = new HashSet<>();
        spareSet = new HashSet<>();
        appUrlSet = new HashSet<>();
        recommendVersion = 0;
        // -1 means no index is selected.
        selectedIndex = -1;
        configHash = null;
        descriptionLines = new ArrayList<>();
        screenshotLines = new ArrayList<>();
        friendAppIds = new HashSet<>();
        tagDictionary = new SerializableSparseArray<>();
        tagsLock = new Object();
        tagsStatusKnown = false;
        hasTagsOnDisk = false;
        sortedTags = new ArrayList<>();
        userTags = new LinkedHashMap<>();
        serverTags = new SerializableSparseArray<>();
        lastSyncMillis = 0L;
        pendingAppIds = null;
        fileLock = new ReentrantReadWriteLock();
        fileReadLock = fileLock.readLock();
        fileWriteLock = fileLock.writeLock();
        subscriptions = new CompositeSubscription();
        maxRecommendPages = 5;
        forceDisableTags = false;
        pageIndexA = 1;
        historyDirection = 1;
        pageCounter = 0;
        userHistory = new Stack<>();
        profileLoggedIn = true;
        friendsList = new ArrayList<>();
        filmInitialized = false;
        mapRefreshButton = null;
        // The receiver keeps a reference to this activity, so it must be unregistered in
        // onDestroy.
        networkReceiver = new ConnectivityReceiver(this);
    }

    /**
     * True for the three heap levels that chooseHeapClass assigns when the memory class is below
     * 80 MB; these also get the 2/3 map scale.
     */
    public static boolean isLowMemoryDevice() {
        return heapClass == MemoryHeapLevel.TINY_HEAP || heapClass == MemoryHeapLevel.SMALL_HEAP
                || heapClass == MemoryHeapLevel.MEDIUM_HEAP;
    }

    /**
     * Returns the first i from 0 to size()-1 whose entry equals tag, or -1. The result is sent as
     * "ti" in sendTagEvent.
     */
    private int indexOfTag(SerializableSparseArray<String> dictionary, String tag) {
        for (int i = 0; i < dictionary.size(); i++) {
            if (dictionary.get(i).equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the version from meta names of the form <type>_<version>.meta using the first
     * underscore and first dot; for "DGA_12.meta" the underscore at 3 and dot at 6 give 12. Any
     * other name returns -1. Version text with a dash after its first character deletes the file
     * and returns -1, while a leading dash parses as a negative number, e.g. "DGA_-3.meta" gives
     * -3.
     */
    private static int parseMapFileVersion(File file) {
        int version = -1;
        String name = file.getName();
        int dotIndex = name.indexOf(".");
        int underscoreIndex = name.indexOf("_");
        // The suffix from the first dot must be exactly ".meta", so tile files ending in .webp and
        // names like "x_1.meta.bak" are skipped.
        if (underscoreIndex != -1 && dotIndex != -1 && underscoreIndex < dotIndex && name.length() > 3 && name.substring(dotIndex).equals(".meta")) {
            String versionText = name.substring(underscoreIndex + 1, dotIndex);
            if (versionText.indexOf("-") > 0) {
                file.delete();
            } else {
                version = Integer.parseInt(versionText);
            }
        }
        return version;
    }

    /**
     * Keeps the year, month and day of millis in the default time zone and sets hour, minute and second
     * to zero.
     */
    long startOfDayMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // The six-field set leaves the MILLISECOND field as it was, so an input at 10:15:30.250
        // returns 00:00:00.250 of that day.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Builds a share chooser that lists only preferred apps. It resolves activities for the
     * intent's action and type, keeps those whose class is in preferredShareActivities and whose
     * package is not excluded, sorts them with SimpleNameComparator and gives each a clone of the
     * intent with target-specific text. If nothing matches, or nothing resolves at all, it falls
     * back to a plain chooser over the original intent.
     */
    private Intent createShareChooser(Intent intent, NetworkVariables.AppItem appItem) {
        PackageManager packageManager = getPackageManager();
        List chooserIntents = new ArrayList<>();
        List matchedTargets = new ArrayList<>();
        // The query carries only action and MIME type, so extras and the image stream do not
        // affect which activities are found.
        Intent queryIntent = new Intent(intent.getAction());
        queryIntent.setType(intent.getType());
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(queryIntent, 0);
        Intent chooser;
        if (!queryIntentActivities.isEmpty()) {
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                if (resolveInfo.activityInfo != null && !Arrays.asList(excludedSharePackages).contains(resolveInfo.activityInfo.packageName)) {
                    SimpleArrayMap<String, String> activityInfo = new SimpleArrayMap<>();
                    activityInfo.put("packageName", resolveInfo.activityInfo.packageName);
                    String className = resolveInfo.activityInfo.name;
                    activityInfo.put("className", className);
                    // Lower-cased label in the default locale, stored next to the names in the map
                    // handed to the comparator.
                    activityInfo.put("simpleName", String.valueOf(resolveInfo.activityInfo.loadLabel(packageManager)).toLowerCase(Locale.getDefault()));
                    // Only targets whose class is in preferredShareActivities and whose package is
                    // not in excludedSharePackages are collected.
                    if (Arrays.asList(preferredShareActivities).contains(className)) {
                        matchedTargets.add(activityInfo);
                    }
                }
            }
            if (!matchedTargets.isEmpty()) {
                Collections.sort(matchedTargets, new SimpleNameComparator(this));
                for (SimpleArrayMap<String, String> activityInfo : (List<SimpleArrayMap<String, String>>) matchedTargets) {
                    // Each target gets its own clone, so extras set for one target never leak into
                    // another.
                    Intent targetIntent = (Intent) intent.clone();
                    // For the ALI and BDU types, two target classes get the share text with a
                    // fixed suffix and three others get it with no suffix at all.
                    if (isAliApp || isBduApp) {
                        if (activityInfo.get("className").equals("com.sina.weibo.composerinde.ComposerDispatchActivity")
                                || activityInfo.get("className").equals("com.sina.weibo.EditActivity")) {
                            targetIntent.putExtra("android.intent.extra.TEXT", buildShareText(appItem, getString(R.string.shared_content_name),
                                    "\uff03\u6e38\u620f\u5730\u56fe\u5e26\u6211\u73a9\u904d\u624b\u6e38\u4e16\u754c\uff03"));
                        }
                        if (activityInfo.get("className").equals("com.renren.xiaonei.android.publisher.UploadPhotoEffect")
                                || activityInfo.get("className").equals("com.renren.mobile.android.publisher.photo.PhotoEditActivity")
                                || activityInfo.get("className").equals("com.qzonex.module.operation.ui.QZonePublishMoodActivity")) {
                            targetIntent.putExtra("android.intent.extra.TEXT", buildShareText(appItem, getString(R.string.shared_content_name), null));
                        }
                    }
                    if (activityInfo.get("className").equals("com.facebook.composer.shareintent.ImplicitShareIntentHandler")
                            || activityInfo.get("className").equals("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias")
                            || activityInfo.get("className").equals("com.twitter.android.composer.ComposerActivity")
                            || activityInfo.get("className").equals("com.instagram.android.activity.MainTabActivity")) {
                        // These four targets get the text with an empty suffix, i.e. text plus
                        // link only.
                        targetIntent.putExtra("android.intent.extra.TEXT", buildShareText(appItem, getString(R.string.shared_content_name), ""));
                    }
                    // This target receives the text both as EXTRA_TEXT and under "Kdescription",
                    // and names the app itself instead of the shared content.
                    if (activityInfo.get("className").equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                        String shareText = buildShareText(appItem, getString(R.string.app_name), "");
                        targetIntent.putExtra("android.intent.extra.TEXT", shareText);
                        targetIntent.putExtra("Kdescription", shareText);
                    }
                    // Setting package and class makes each clone explicit, so it opens that exact
                    // activity without another chooser.
                    targetIntent.setPackage(activityInfo.get("packageName"));
                    targetIntent.setClassName(activityInfo.get("packageName"), activityInfo.get("className"));
                    chooserIntents.add(targetIntent);
                }
                String shareVia = getString(R.string.offer_share_via);
                // Capitalizes only the first character, e.g. "share via" becomes "Share via"; the
                // fallback chooser at the end uses the string unchanged.
                String title = shareVia.substring(0, 1).toUpperCase(Locale.getDefault()) + shareVia.substring(1);
                // The last sorted target becomes the chooser's main intent and the rest, still in
                // sorted order, go in as initial intents; with one match the initial array is
                // empty.
                chooser = Intent.createChooser((Intent) chooserIntents.remove(chooserIntents.size() - 1), title);
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) chooserIntents.toArray(new Parcelable[0]));
                return chooser;
            }
        }
        chooser = Intent.createChooser(intent, getString(R.string.offer_share_via));
        return chooser;
    }

    /**
     * Inserts the bitmap into the media store as "Title" and parses the returned location; any
     * exception is printed and null is returned, so the caller may put a null stream extra.
     */
    private Uri saveBitmapUri(Context context, Bitmap bitmap) {
        Uri uri = null;
        try {
            uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Walks the map grid row by row and, for each cell, every promotion entry, returning the first
     * entry whose appId equals that cell's app id. Grid order, not list order, decides between
     * several matching promotions; null when no promotion is on the map.
     */
    public static GameEntry findMatchingPromotion(List<GameEntry> list, NetworkVariables.AppItem[][] appItems) {
        int size = list.size();
        for (int i = 0; i < appItems.length; i++) {
            for (int i2 = 0; i2 < appItems[i].length; i2++) {
                for (int i3 = 0; i3 < size; i3++) {
                    GameEntry gameEntry = list.get(i3);
                    if (appItems[i][i2].app_id.equals(gameEntry.appId)) {
                        return gameEntry;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Accepts the newest meta file found in the internal and external files directories only when
     * an external folder named with the same version exists; then meta files and external folders
     * with lower versions are deleted. For meta version 14 with folders 12 and 14, it returns 14
     * and removes everything below 14; with no folder 14 it returns null and deletes nothing. The
     * version argument only feeds the "em" event for odd folder names.
     */
    public static MapDataAndVersion findLatestMapFiles(Context context, int version) {
        MapDataAndVersion newest = findLocalMapFiles(context);
        int folderVersion = findLatestMapVersionFolder(context, version);
        if (folderVersion != -1 && folderVersion == newest.version) {
            deleteOldMapFolders(context, folderVersion);
            deleteOldExternalMaps(context, folderVersion);
        } else {
            newest = null;
        }
        return newest;
    }

    private String buildShareText(NetworkVariables.AppItem appItem, String contentName, String suffix) {
        // In the template, "+" becomes the app name and "@" the given name. The variant then
        // decides the link appended, and a non-null suffix goes last.
        String text = getString(R.string.general_share_text).replace("+", appItem.app_name);
        if (contentName != null) {
            text = text.replace("@", contentName);
        }
        String link = null;
        // The DGA and DED types link to the store page of the app id, the two other types to a
        // fixed portal address.
        if (isDgaOrDedApp) {
            link = " play.google.com/store/apps/details?id=" + appItem.app_id + " !";
        } else if (isAliApp) {
            link = "http://www.app-portal.example/";
        } else if (isBduApp) {
            link = "http://www.app-portal.example/";
        }
        String textWithLink = text + link;
        // A null suffix appends nothing and "" behaves the same, e.g. text plus link plus " #tag"
        // only when a suffix is given.
        return suffix != null ? textWithLink + suffix : textWithLink;
    }

    /**
     * Rebuilds an ordered list from "index-text" entries saved by applyServerConfig: the number
     * before the first dash is the slot and the rest the text, so {"1-b", "0-a"} gives [a, b]. The
     * list is pre-filled with nulls to the set's size, so an unparsable number or an index outside
     * 0 to size-1 leaves a null slot.
     */
    private ArrayList<String> tagSetToList(Set<String> entries) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            list.add(null);
        }
        for (String entry : entries) {
            // Only the first dash splits, so text that itself contains dashes survives intact,
            // e.g. "2-x-y" gives slot 2 with "x-y".
            int dashIndex = indexOfDash(entry);
            if (dashIndex >= 0) {
                int index = -1;
                try {
                    index = Integer.parseInt(entry.substring(0, dashIndex));
                } catch (Exception e) {
                }
                if (index >= 0 && index < entries.size()) {
                    list.set(index, entry.substring(dashIndex + 1));
                }
            }
        }
        return list;
    }

    /**
     * Elements that are not integers are skipped, so the result can be shorter than the array and
     * positions shift.
     */
    private ArrayList<Integer> jsonArrayToIntList(JSONArray array) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(Integer.valueOf(array.getInt(i)));
            } catch (JSONException e) {
            }
        }
        return list;
    }

    /**
     * Turns every pinned index of the map loader into grid coordinates using rowCount (the callers
     * pass the length of the items array) and wraps that app in an ItemInfo at position 1. It also
     * appends each id to recentAppIds, which the callers clear first, so ids are not duplicated
     * across rebuilds.
     */
    private ArrayList<ItemInfo> buildRecommendedApps(NetworkVariables.AppItem[][] appItems, int rowCount) {
        ArrayList<ItemInfo> apps = new ArrayList<>();
        for (Integer index : mapContent.getPinIndices()) {
            int[] coordinates = AppInfoTextUtils.toCoordinates(index.intValue(), rowCount);
            NetworkVariables.AppItem appItem = appItems[coordinates[0]][coordinates[1]];
            recentAppIds.add(appItem.app_id);
            ItemInfo itemInfo = new ItemInfo(appItem.app_name, appItem.app_id,
                    appItem.rating, appItem.rating_count, appItem.category,
                    appItem.price);
            itemInfo.setPosition(1);
            apps.add(itemInfo);
        }
        return apps;
    }

    /**
     * Parses a promotion payload into GameEntry objects. Null is returned when the payload is not
     * JSON, when its "exp" date (MM/dd/yy, English) is at or before now, when "mapv" is absent, or
     * when mapv does not match the stored map version. Any other exception in that header check is
     * swallowed and parsing continues with "data". Each data element needs "id" and "desc"; "url",
     * "tn" and "ldesc" are optional and become null when absent.
     */
    public static List<GameEntry> parsePromotionJson(Context context, String payload) {
        List<GameEntry> list = null;
        JSONObject root;
        try {
            root = new JSONObject(payload);
            if (root == null) {
                return list;
            }
        } catch (Exception e) {
            return list;
        }
        try {
            if (root.has("exp")) {
                String expiry = root.getString("exp");
                // The parsed date is midnight at the start of that day in the default time zone,
                // so a promotion expiring on a given date is already dropped from its first
                // moment.
                long time = new SimpleDateFormat("MM/dd/yy", Locale.ENGLISH).parse(expiry).getTime();
                if (System.currentTimeMillis() >= time) {
                    return list;
                }
            }
            if (!root.has("mapv")) {
                return list;
            }
            String mapVersion = root.getString("mapv");
            if (mapVersion == null) {
                return list;
            }
            if (!isMapVersionEqual(context, mapVersion)) {
                return list;
            }
        } catch (Exception e2) {
        }
        List<GameEntry> entries = new ArrayList<>();
        try {
            JSONArray data = root.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject entryObject = data.getJSONObject(i);
                if (entryObject == null) {
                    return list;
                }
                GameEntry gameEntry = new GameEntry();
                gameEntry.appId = entryObject.getString("id");
                gameEntry.description = entryObject.getString("desc");
                if (entryObject.has("url")) {
                    gameEntry.imageUrl = entryObject.getString("url");
                } else {
                    gameEntry.imageUrl = null;
                }
                if (entryObject.has("tn")) {
                    gameEntry.thumbnailUrl = entryObject.getString("tn");
                } else {
                    gameEntry.thumbnailUrl = null;
                }
                if (entryObject.has("ldesc")) {
                    gameEntry.longDescription = entryObject.getString("ldesc");
                } else {
                    gameEntry.longDescription = null;
                }
                entries.add(gameEntry);
            }
            // The list is assigned only after the whole array parsed, so one bad element makes the
            // result null rather than partial.
            list = entries;
        } catch (Exception e3) {
        }
        return list;
    }

    /**
     * Marks the app active in preferences (onPause stores false) and registers ResumeReceiver for
     * local "pushNotification" broadcasts. The receiver is created once and reused, and onDestroy
     * unregisters it.
     */
    private void registerPushReceiver(Context context) {
        PrefStore.appActive().set(Boolean.valueOf(true));
        if (pushReceiver == null) {
            pushReceiver = new ResumeReceiver(this);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
    }

    /**
     * Picks how to show a promotion: with no images a plain notification, with a thumbnail (even
     * alongside a big image) the thumbnail request path, and with only a big image
     * loadPromotionImage without a large icon.
     */
    public static void openPromotionTarget(Context context, GameEntry gameEntry) {
        if (gameEntry.thumbnailUrl == null && gameEntry.imageUrl == null) {
            showRecommendNotification(context, gameEntry, null, null);
        } else if (gameEntry.thumbnailUrl != null) {
            showPromotionNotification(context, gameEntry);
        } else if (gameEntry.imageUrl != null) {
            loadPromotionImage(context, gameEntry, null);
        }
    }

    /**
     * Requests the screen-size variant of the big image through the shared queue under the
     * "MainActivity" tag; SaveBitmapListener gets the application context, the entry and the given
     * icon bitmap.
     */
    public static void loadPromotionImage(Context context, GameEntry gameEntry, Bitmap bitmap) {
        Context applicationContext = context.getApplicationContext();
        UserAgentFallbackImageRequest request = new UserAgentFallbackImageRequest(selectPromotionImageUrl(context, gameEntry.imageUrl),
                new SaveBitmapListener(applicationContext, gameEntry, bitmap), 0, 0, Bitmap.Config.ARGB_8888,
                new QuietErrorListener());
        AppSingleton.getInstance().addToRequestQueue(request, "MainActivity");
    }

    /**
     * Inflates one tag chip, stores the app id as its view tag, shows the check mark only when
     * checked and appends the chip to tagsLayout, which showTagsForApp binds before any call.
     */
    private void addTagView(LayoutInflater layoutInflater, String appId, String tag, boolean checked, boolean clickable) {
        TagLayout tagLayout = (TagLayout) layoutInflater.inflate(R.layout.tag_layout, null);
        tagLayout.setTag(appId);
        tagLayout.setClickable(clickable);
        ((Button) tagLayout.findViewById(R.id.tagButton)).setText(tag);
        ImageView imageView = (ImageView) tagLayout.findViewById(R.id.checkImage);
        if (checked) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        tagsLayout.addView(tagLayout);
    }

    /**
     * Sets the drawer width to 5/6 of the display width, e.g. about 900 px on a 1080 px display;
     * the int cast truncates any fraction.
     */
    private void setDrawerWidth(View view) {
        float width = 0.8333333f * getResources().getDisplayMetrics().widthPixels;
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = (int) width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Shows the first view and makes the second INVISIBLE rather than GONE, so the hidden view
     * keeps its layout space; panel openers pass (panel bar, main bar) and closers the reverse.
     */
    void swapViewVisibility(View view, View view2) {
        view2.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the search UI over the content: shows and raises the input row and dimmed background
     * and hides the not-listed row. In text mode it focuses and clears the edit text; in
     * autocomplete mode it resets the dropdown to history at the history offset and shows it. The
     * keyboard is opened on the passed field only when keyboardShown says it is down.
     */
    void showSearchBar(EditText editText) {
        searchInputLayout.setVisibility(View.VISIBLE);
        searchInputLayout.requestLayout();
        searchInputLayout.bringToFront();
        searchBackgroundView.setVisibility(View.VISIBLE);
        if (hasNotInListButton) {
            notInListLayout.setVisibility(View.INVISIBLE);
        }
        searchBackgroundView.bringToFront();
        if (useTextSearch) {
            searchEditText.requestFocusFromTouch();
            searchEditText.requestFocus();
            searchEditText.setText("");
        } else {
            searchView.setText("");
            searchView.setAdapter(createHistoryAdapter());
            searchView.setDropDownVerticalOffset(historyDropdownOffset);
            searchView.requestFocusFromTouch();
            searchView.requestFocus();
            searchView.showDropDown();
        }
        if (!keyboardShown) {
            showKeyboard(editText);
        }
    }

    /**
     * Acts only while tutorialLayout is set and nulls it at the end, so later calls do nothing.
     * The background is detached from the ImageView before its bitmap is recycled so the view
     * never draws a recycled bitmap; removing the layout failing is ignored.
     */
    void clearSplashBackground(ImageView imageView) {
        if (tutorialLayout != null) {
            tutorialLayout.setVisibility(View.GONE);
            Drawable drawable = imageView.getBackground();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                imageView.setBackgroundResource(0);
                ((BitmapDrawable) drawable).getBitmap().recycle();
            }
            try {
                ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
                if (viewGroup != null) {
                    viewGroup.removeView(tutorialLayout);
                }
            } catch (Exception e) {
            }
            tutorialLayout = null;
        }
    }

    /**
     * Sets the new image first and recycles the old bitmap afterwards, so the view is never left
     * showing a recycled bitmap.
     */
    void setImageResourceRecycle(ImageView imageView, int resId) {
        Drawable drawable = imageView.getDrawable();
        imageView.setImageResource(resId);
        if (drawable != null && drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
        }
    }

    /**
     * Subscribes to the cached item list of the given user: FriendItemsSubscriber sees each
     * notification and FriendCountSubscriber fills the grid adapter. The subscription joins
     * subscriptions so onDestroy ends it, and a null observable from ItemCache loads nothing. The
     * assert is checked only when assertions are enabled.
     */
    private void loadUserGames(User user, FriendsGridAdapter friendsGridAdapter) {
        assert friendsGridAdapter != null : "adapter must be valid";
        Observable<List<User>> items = ItemCache.getInstance().getItems(user.getGuid());
        if (items != null) {
            Subscription subscription = items.doOnEach(new FriendItemsSubscriber(this)).subscribe(new FriendCountSubscriber(this, friendsGridAdapter));
            subscriptions.add(subscription);
        }
    }

    /**
     * Same flow for the signed-in user: FriendCountAction runs when the stream terminates and
     * FriendListSubscriber receives the lists; nothing happens with no current user.
     */
    void loadFriendsGrid(FriendsGridAdapter friendsGridAdapter) {
        assert friendsGridAdapter != null : "adapter must be valid";
        User currentUser = AppSingleton.getInstance().getDataUploader().getCurrentUser();
        if (currentUser != null) {
            Observable<List<User>> items = ItemCache.getInstance().getItems(currentUser.getGuid());
            if (items != null) {
                Subscription subscription = items.doOnTerminate(new FriendCountAction(this, friendsGridAdapter)).subscribe(new FriendListSubscriber(this));
                subscriptions.add(subscription);
            }
        }
    }

    /**
     * Like loadFriendsGrid but for the list adapter: CallbackAction runs on termination and
     * FriendItemsSubscriber receives the items.
     */
    private void loadFriendsList(FriendListAdapter friendListAdapter) {
        assert friendListAdapter != null : "adapter must be valid";
        User currentUser = AppSingleton.getInstance().getDataUploader().getCurrentUser();
        if (currentUser != null) {
            Observable<List<User>> items = ItemCache.getInstance().getItems(currentUser.getGuid());
            if (items != null) {
                Subscription subscription = items.doOnTerminate(new CallbackAction(this, friendListAdapter)).subscribe(new FriendItemsSubscriber(this));
                subscriptions.add(subscription);
            }
        }
    }

    /**
     * Shows the top notification bar with the message. Type 1 text is set as plain text, any other
     * type is parsed as HTML (e.g. mapUpdateHtml). The type is stored as the layout tag; text
     * touches pass through a fling detector, text clicks run notificationAction and the indicator
     * click hides the bar. A negative Y left by hideNotificationBar's slide-out is reset to 0
     * first, so the animation starts from the visible position.
     */
    private void showNotificationBar(ActionCallback notificationAction, String message, int type) {
        if (notificationLayout != null) {
            if (notificationLayout.getY() < 0.0f) {
                notificationLayout.setY(0.0f);
            }
            notificationLayout.setVisibility(View.VISIBLE);
            notificationLayout.setTag(Integer.valueOf(type));
            notificationLayout.bringToFront();
            TextView textView = (TextView) notificationLayout.findViewById(R.id.notificationTextView);
            if (type == 1) {
                textView.setText(message);
            } else {
                textView.setText(Html.fromHtml(message), TextView.BufferType.SPANNABLE);
            }
            ImageView imageView = (ImageView) notificationLayout.findViewById(R.id.indicatorImageView);
            GestureDetector gestureDetector = new GestureDetector(this, new FlingGestureListener(this));
            textView.setOnTouchListener(new GestureTouchListener(this, gestureDetector));
            textView.setOnClickListener(new ActionClickListener(this, notificationAction));
            imageView.setOnTouchListener(new GestureTouchListenerCompat(this, gestureDetector));
            imageView.setOnClickListener(new HideNotificationClickListener(this));
            Animation loadAnimation;
            // API 18 and above use the full show animation; older devices get a lighter one.
            if (hasSdkAboveJellyBean) {
                loadAnimation = AnimationUtils.loadAnimation(activityContext, R.anim.show_notificaton);
            } else {
                loadAnimation = AnimationUtils.loadAnimation(activityContext, R.anim.show_notification_low_end);
            }
            loadAnimation.setAnimationListener(new OverlayAnimationListener(this));
            notificationLayout.setAnimation(loadAnimation);
            notificationLayout.animate();
            loadAnimation.start();
        }
    }

    /**
     * Serializes the dictionary to the private "dict_tagging" file under the write lock;
     * MODE_PRIVATE replaces any earlier contents. The stream is closed in finally and the lock
     * released in the outer finally, so a failed write still frees the lock; IOExceptions are
     * printed and ignored.
     */
    void saveTagDictionary(SerializableSparseArray<String> dictionary) {
        fileWriteLock.lock();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput("dict_tagging", Context.MODE_PRIVATE));
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.writeObject(dictionary);
                } finally {
                    objectOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            fileWriteLock.unlock();
        }
    }

    /**
     * Deletes meta files whose parsed version is below minVersion; files that do not parse return
     * -1 and are kept. parseMapFileVersion may itself delete files whose version text contains a
     * dash.
     */
    private static void deleteOlderMapFiles(File dir, int minVersion) {
        for (File mapFile : dir.listFiles()) {
            int version = parseMapFileVersion(mapFile);
            if (version != -1 && version < minVersion) {
                mapFile.delete();
            }
        }
    }

    /**
     * Raises the holder only for a strictly greater version, so when the internal and external
     * directories hold the same version, the internal file (scanned first by findLocalMapFiles)
     * wins. External files are stored with their full path and internal ones by bare name, with
     * latestMetaDataIsInExternal telling them apart.
     */
    private static void findNewestMapFile(File dir, MapDataAndVersion mapDataAndVersion, boolean isExternal) {
        for (File mapFile : dir.listFiles()) {
            if (mapFile != null && !mapFile.isDirectory()) {
                int version = parseMapFileVersion(mapFile);
                if (version != -1 && version > mapDataAndVersion.version) {
                    mapDataAndVersion.version = version;
                    if (isExternal) {
                        mapDataAndVersion.latestMetaDataIsInExternal = true;
                        mapDataAndVersion.metaDataFilename = dir.toString() + "/" + mapFile.getName();
                    } else {
                        mapDataAndVersion.latestMetaDataIsInExternal = false;
                        mapDataAndVersion.metaDataFilename = mapFile.getName();
                    }
                }
            }
        }
    }

    /**
     * Reacts to edits of the autocomplete field, ignoring changes made by picking a completion.
     * The clear button tracks whether there is text. While search is open, text at or above the
     * threshold shows results when the result adapter is active and the text changed, or when the
     * history adapter is active and characters were only added. For example typing "a" into an
     * empty field with history showing (before 0, count 1) switches to results; shorter text falls
     * back to the result adapter.
     */
    void onSearchTextChanged(CharSequence text, int before, int count) {
        if (!searchView.isPerformingCompletion()) {
            if (text.length() == 0) {
                cleanButton.setVisibility(View.GONE);
            } else {
                cleanButton.setVisibility(View.VISIBLE);
            }
            if (searchBackgroundView.getVisibility() == View.VISIBLE) {
                if (text.length() == 0) {
                    // Empty text hides the dropdown only when before is 1 or clearSearchOnEmpty was
                    // set; the flag is consumed here.
                    if (before == 1 || clearSearchOnEmpty) {
                        clearSearchOnEmpty = false;
                        hideSearchDropdownOnUi();
                    }
                } else if (text.length() >= searchView.getThreshold()) {
                    if (searchView.getAdapter() instanceof ResultListAdapter && (before == 0 && count > 0 || before > 0)
                            || searchView.getAdapter() instanceof HistoryAdapter && before == 0 && count > 0) {
                        showSearchResults();
                    }
                } else {
                    searchView.setAdapter(currentSearchAdapter());
                    if (hasNotInListButton) {
                        notInListLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Logs an event with the current map version as "v" and the given index as "i"; a JSON failure
     * is printed and the event is still sent with whatever was added.
     */
    void sendEventWithIndex(String eventName, int index) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("v", getCurrentMapVersion());
            properties.put("i", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appSingleton.onEvent(this, eventName, properties);
    }

    /**
     * Logs a tag event only for apps on the current map. "ci" packs the coordinates as
     * coordinates[1] × 10000 + coordinates[0], e.g. [3, 7] gives 70003, the same packing
     * toMapIndex unpacks (column = ci / 10000, row = ci % 10000). "ti" is the tag's position in
     * tagDictionary, or -1 when unknown.
     */
    private void sendTagEvent(String eventName, String appId, String tag) {
        JSONObject properties = new JSONObject();
        int index = ((MainActivity) activityContext).getMapContent().indexOfApp(appId);
        if (index != -1) {
            int[] coordinates = AppInfoTextUtils.toCoordinates(index, ((MainActivity) activityContext).getMaxRow());
            if (coordinates != null) {
                int cellIndex = coordinates[1] * 10000 + coordinates[0];
                try {
                    properties.put("v", ((MainActivity) activityContext).getCurrentMapVersion());
                    properties.put("ci", cellIndex);
                    properties.put("ti", indexOfTag(tagDictionary, tag));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                appSingleton.onEvent(this, eventName, properties);
            }
        }
    }

    /**
     * Same locked, replacing write as saveTagDictionary; onPause passes "History" and
     * historyItems.
     */
    void saveRecentApps(String fileName, ArrayList<ItemInfo> apps) {
        fileWriteLock.lock();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput(fileName, Context.MODE_PRIVATE));
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.writeObject(apps);
                } finally {
                    objectOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            fileWriteLock.unlock();
        }
    }

    /**
     * Writes the timeline to "user_time_line_file" with the same locking and error handling as the
     * other savers.
     */
    private void saveUserTimeline(ArrayList<DownloadInfo> timeline) {
        fileWriteLock.lock();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput("user_time_line_file", Context.MODE_PRIVATE));
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.writeObject(timeline);
                } finally {
                    objectOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            fileWriteLock.unlock();
        }
    }

    /**
     * Rebinds the tag row and rebuilds it from tags. A tag the app carries in map or server tag
     * data is shown checked only when the user also added it; a tag the app does not carry is
     * shown checked. A null or empty list leaves the row untouched.
     */
    private void showTagsForApp(ArrayList<String> tags, String appId) {
        if (tags != null && tags.size() != 0) {
            tagsScrollView = (HorizontalScrollView) findViewById(R.id.tagsHorizontalScrollView);
            tagsLayout = (LinearLayout) findViewById(R.id.tagsLayout);
            tagsLayout.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (String tag : tags) {
                if (isTagOnApp(appId, tag)) {
                    addTagView(layoutInflater, appId, tag,
                            userTags != null && userTags.containsKey(appId) ? userTags.get(appId).contains(tag) : false, true);
                    continue;
                }
                addTagView(layoutInflater, appId, tag, true, true);
            }
        }
    }

    /**
     * Writes the user tag map to "user_tagging"; onPause calls it inside tagsLock so the map is
     * not swapped during the write.
     */
    private void saveUserTagging(Map<String, ArrayList<String>> map) {
        fileWriteLock.lock();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput("user_tagging", Context.MODE_PRIVATE));
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.writeObject(map);
                } finally {
                    objectOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            fileWriteLock.unlock();
        }
    }

    /**
     * Pushes non-null override sets into friendsStore; a null set leaves the parser's current one,
     * so a broken preference does not erase it.
     */
    private void saveFriendIds(Set<String> descriptions, Set<String> screenshots) {
        if (descriptions != null) {
            friendsStore.setDescriptionOverrides(descriptions);
        }
        if (screenshots != null) {
            friendsStore.setScreenshotOverrides(screenshots);
        }
    }

    /**
     * Writes the anchor map to "promotion_anchor" with the same locking as the other savers.
     */
    void savePromotionAnchor(ConcurrentHashMap<String, String> anchors) {
        fileWriteLock.lock();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput("promotion_anchor", Context.MODE_PRIVATE));
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.writeObject(anchors);
                } finally {
                    objectOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            fileWriteLock.unlock();
        }
    }

    /**
     * Hands the response to SaveFavoritesTask; nothing is parsed on the calling thread here.
     */
    void parseServerTagging(JSONObject response) {
        new SaveFavoritesTask(this, response).execute(new Void[0]);
    }

    /**
     * Stores the server's app_url, description and screenshot arrays as "index-value" strings in
     * their preference sets. With user tagging on, it also saves configHash and replaces
     * descriptionLines and screenshotLines in server order, saving the same index-prefixed sets so
     * tagSetToList can restore that order. Finally it records version as recommendVersion and
     * pushes the sets into friendsStore. A missing "description" array throws inside the try, so
     * the screenshot lines are then skipped too.
     */
    void applyServerConfig(JSONObject response, int version) {
        int i2 = 0;
        collectJsonStrings(response, PrefStore.appUrls(), "app_url", appUrlSet);
        collectJsonStrings(response, PrefStore.descriptions(), "description", descriptionSet);
        collectJsonStrings(response, PrefStore.screenshots(), "screenshot", screenshotSet);
        if (hasUserTagging) {
            try {
                PrefStore.configHash().set(configHash);
                JSONArray descriptionArray = response.getJSONArray("description");
                if (descriptionArray.length() > 0) {
                    Set descriptionEntries = new HashSet<>();
                    // The old lines are cleared only when the server sends a non-empty array, so
                    // an empty array keeps the previous lines.
                    if (descriptionLines.size() > 0) {
                        descriptionLines.clear();
                    }
                    for (int i3 = 0; i3 < descriptionArray.length(); i3++) {
                        String description = descriptionArray.getString(i3);
                        descriptionLines.add(description);
                        // The prefix keeps order inside an unordered set, e.g. index 2 with "foo"
                        // is stored as "2-foo".
                        descriptionEntries.add(i3 + "-" + description);
                    }
                    PrefStore.descriptionLines().set(descriptionEntries);
                }
                JSONArray screenshotArray = response.getJSONArray("screenshot");
                if (screenshotArray.length() > 0) {
                    Set screenshotEntries = new HashSet<>();
                    if (screenshotLines.size() > 0) {
                        screenshotLines.clear();
                    }
                    for (; i2 < screenshotArray.length(); i2++) {
                        String screenshot = screenshotArray.getString(i2);
                        screenshotLines.add(screenshot);
                        screenshotEntries.add(i2 + "-" + screenshot);
                    }
                    PrefStore.screenshotLines().set(screenshotEntries);
                }
            } catch (JSONException e) {
            }
        }
        PrefStore.recommendVersion().set(Integer.valueOf(version));
        saveFriendIds(descriptionSet, screenshotSet);
    }

    /**
     * Adds "index-value" entries without clearing the set, so entries from earlier responses stay;
     * a missing key throws JSONException before the preference is written, leaving it unchanged.
     */
    private void collectJsonStrings(JSONObject response, Pref<Set<String>> preference, String key, Set<String> values) {
        try {
            JSONArray array = response.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                values.add(i + "-" + array.getString(i));
            }
            preference.set(values);
        } catch (JSONException e) {
        }
    }

    /**
     * Removes every queued type 2 entry, scanning from the end so removals do not shift unvisited
     * indices, and forces show when any was found. When showing, the bar gets mapUpdateHtml and a
     * RestartCallback as its click action.
     */
    private void showPendingNotification(boolean show, int type) {
        RestartCallback restartCallback = new RestartCallback(this);
        for (int size = pendingNotifications.size() - 1; size >= 0; size--) {
            if (pendingNotifications.get(size).intValue() == 2) {
                show = true;
                pendingNotifications.remove(size);
            }
        }
        if (show) {
            showNotificationBar(restartCallback, mapUpdateHtml(), type);
        }
    }

    /**
     * Checks that every expected tile file of a map version exists in its external directory. For
     * sampling level i it expects tile_numbers[i][0] × tile_numbers[i][1] files named prefix +
     * version_samplingx_x_y.webp, e.g. prefix "DGA_", version 12, sampling 2 and tile 0,1 give
     * "DGA_12_2x_0_1.webp". The first missing file returns false; null tile info or any exception
     * also gives false.
     */
    private boolean areTilesDownloaded(int version, NetworkVariables.MapTileInfo tileInfo) {
        boolean downloaded = false;
        if (tileInfo != null) {
            try {
                String externalDirPath = StoragePaths.getExternalDirPath(this, version);
                for (int i2 = 0; i2 < tileInfo.num_tile_samplings; i2++) {
                    int sampling = tileInfo.tile_samplings[i2];
                    for (int i4 = 0; i4 < tileInfo.tile_numbers[i2][0]; i4++) {
                        for (int i5 = 0; i5 < tileInfo.tile_numbers[i2][1]; i5++) {
                            String tileName = String.format(Locale.ENGLISH, mapFilePrefix + "%d_%dx_%d_%d.webp", Integer.valueOf(version),
                                    Integer.valueOf(sampling), Integer.valueOf(i4), Integer.valueOf(i5));
                            File file = new File(externalDirPath + tileName);
                            if (!file.exists() || file.isDirectory()) {
                                return downloaded;
                            }
                        }
                    }
                }
                downloaded = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return downloaded;
    }

    /**
     * Focuses the map on the first id that is on the map and inside the grid bounds, hides the
     * pins and returns true. skipOffset is cleared first and set again when the app info pager is
     * expanded, so the next hideAppInfoBar skips its animation once. Null or empty ids, a missing
     * map, or no match give false.
     */
    boolean focusFirstAppId(String[] appIds) {
        boolean found = false;
        if (appIds != null && appIds.length >= 1) {
            skipOffset = false;
            if (mapContent != null && mapView != null) {
                for (int i = 0; i < appIds.length; i++) {
                    String appId = appIds[i];
                    int index = mapContent.indexOfApp(appId);
                    if (index > -1) {
                        int[] coordinates = AppInfoTextUtils.toCoordinates(index, mapContent.getGridRows());
                        if (coordinates[1] >= 0 && coordinates[1] < mapContent.getGridColumns() && coordinates[0] >= 0
                                && coordinates[0] < mapContent.getGridRows()) {
                            mapView.focusApp(coordinates[1], coordinates[0]);
                            mapView.showPins(false);
                            if (viewPager != null && viewPager.isAppInfoExpanded()) {
                                skipOffset = true;
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Hides the friends panel if it was ever created and always swaps the main bar back in.
     */
    final void hideFriendsRecommendation() {
        if (friendsRecommendationLayout != null) {
            friendsRecommendationLayout.setVisibility(View.INVISIBLE);
        }
        swapViewVisibility(actionBarContainer, friendsRecommendationActionBar);
    }

    private void hideSettings() {
        if (settingsLayout != null) {
            settingsLayout.setVisibility(View.INVISIBLE);
        }
        swapViewVisibility(actionBarContainer, settingsActionBar);
    }

    /**
     * Hides the gem list panel if created and always restores the main bar.
     */
    final void hideGemList() {
        if (gemListLayout != null) {
            gemListLayout.setVisibility(View.INVISIBLE);
        }
        swapViewVisibility(actionBarContainer, gemListActionBar);
    }

    /**
     * Unlike the other hide methods, the bar is swapped only when the profile layout exists.
     */
    final void hideProfile() {
        if (userProfileLayout != null) {
            userProfileLayout.setVisibility(View.INVISIBLE);
            swapViewVisibility(actionBarContainer, profileActionBar);
        }
    }

    /**
     * Reloads the tags of the page currently shown in the pager; does nothing before the adapter
     * exists.
     */
    final void refreshCurrentAppPage() {
        if (appPagerAdapter != null) {
            AppInfoFragment appInfoFragment = (AppInfoFragment) appPagerAdapter.getCurrentFragment();
            if (appInfoFragment != null) {
                appInfoFragment.showTags(appInfoFragment.loadTags());
            }
        }
    }

    /**
     * Walks the nine page slots (also used by updateActionProgress and setStackSize), reloads each
     * page's tags and hides its tagging progress bar.
     */
    final void refreshAllAppPages() {
        if (appPagerAdapter != null) {
            for (int i = 0; i < 9; i++) {
                AppInfoFragment appInfoFragment = (AppInfoFragment) appPagerAdapter.getFragmentAt(i);
                if (appInfoFragment != null) {
                    appInfoFragment.showTags(appInfoFragment.loadTags());
                    ProgressBar progressBar = appInfoFragment.getTaggingProgressBar();
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Clears the enabled flag of each recommended item, resets the count and marks the list dirty
     * so saveRecommendationTimestamp writes the file at the next pause.
     */
    private void clearRecentAppFlags() {
        for (ItemInfo itemInfo : recommendedItems) {
            if (itemInfo.isEnabled()) {
                itemInfo.setEnabled(false);
            }
        }
        recommendCount = 0;
        recommendationsDirty = true;
    }

    /**
     * Returns true only when it actually closed a visible recommendation panel; onBackPressed
     * stops its back handling on true. Items flagged while the panel was open are cleared when
     * recommendCount is positive.
     */
    final boolean hideRecommendation() {
        boolean closed = false;
        if (recommendationLayout != null && recommendationLayout.getVisibility() == View.VISIBLE) {
            swapViewVisibility(actionBarContainer, recommendActionBarLayout);
            recommendationLayout.setVisibility(View.INVISIBLE);
            if (actionBarShadow != null) {
                actionBarShadow.setVisibility(View.VISIBLE);
            }
            if (recommendCount > 0) {
                clearRecentAppFlags();
            }
            closed = true;
        }
        return closed;
    }

    private void showRecommendationList() {
        TextView textView = (TextView) findViewById(R.id.noRecommendationText);
        if (textView.getVisibility() == View.VISIBLE) {
            textView.setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.recommendationListLayout).setVisibility(View.VISIBLE);
    }

    private void showNoRecommendationText() {
        TextView textView = (TextView) findViewById(R.id.noRecommendationText);
        textView.setTypeface(typeface);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves the theme's actionBarSize in pixels, 0 when the theme does not define it; the typed
     * array is recycled after reading.
     */
    private int getActionBarHeight() {
        TypedArray obtainStyledAttributes = activityContext.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int dimension = (int) obtainStyledAttributes.getDimension(0, 0.0f);
        obtainStyledAttributes.recycle();
        return dimension;
    }

    /**
     * Schedules this activity to start again about one second later and kills the process.
     * onCreate calls it whenever a saved-state bundle is passed, so the app always starts fresh
     * instead of restoring state.
     */
    private void restartApp() {
        PendingIntent activity = PendingIntent.getActivity(this, 123456, new Intent(this, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 1000L, activity);
        System.exit(0);
    }

    /**
     * Creates a separate Volley queue for the image loader, distinct from the shared queue used
     * for JSON requests.
     */
    private void initImageLoader() {
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, new BitmapCacheHolder(this));
    }

    private void loadFriendsListTask() {
        new LoadGemsTask(this).execute(new Void[0]);
    }

    /**
     * Requests the tag map for the current map version and type. n is the heap level ordinal plus
     * one, capped at 5, e.g. ordinal 6 sends 5. The 30 s timeout with one retry is longer than the
     * 10 s used for recommendations.
     */
    final void requestTagMap() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                serverBaseUrl + "/tags?act=map&lang=en&v=" + currentMapVersion + "&at=" + appType + "&n="
                        + Math.min(heapClass.ordinal() + 1, 5), (JSONObject) null,
                new JsonResponseListener(this), new JsonErrorIgnoreListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        appSingleton.addToRequestQueue(request, "tags_request");
    }

    /**
     * rv is the stored recommendVersion when it is 0 or above, otherwise the parser's own version.
     */
    private JSONObject buildRegexRequestBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("at", appType);
            if (recommendVersion >= 0) {
                body.put("rv", recommendVersion);
            } else {
                body.put("rv", friendsStore.getVersion());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    private void requestRegexCheck() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, serverBaseUrl + "/regex", buildRegexRequestBody(),
                new VersionCheckListener(this), new ErrorListener(this));
        appSingleton.addToRequestQueue(request, "regex_check_query");
    }

    private void loadDropdownOffsets() {
        searchDropdownOffset = (int) getResources().getDimension(R.dimen.search_dropdown_vertical_offset);
        historyDropdownOffset = (int) getResources().getDimension(R.dimen.history_dropdown_vertical_offset);
    }

    /**
     * Loads launch and feature state from preferences. Each set-typed read that throws deletes
     * that preference and continues with null, so one bad value is dropped instead of breaking
     * every launch. Any other exception aborts the remaining loads silently, leaving constructor
     * defaults in place.
     */
    private void loadSavedPreferences() {
        try {
            showTutorial = PrefStore.showTutorial().get();
            initialLaunch = PrefStore.initialLaunch().get();
            savedMapVersion = PrefStore.mapVersion().get();
            hasFriendsData = PrefStore.hasFriendsData().get();
            if (hasActionBarRecommend) {
                dictTagsFromDisk = PrefStore.dictTagsFromDisk().get();
            }
            if (hasFriendsFeature) {
                lastSyncMillis = PrefStore.lastSyncMillis().get();
            }
            if (hasServerTagging) {
                recommendVersion = PrefStore.recommendVersion().get();
                Set<String> descriptions;
                try {
                    descriptions = (Set) PrefStore.descriptions().get();
                } catch (Exception e) {
                    PrefStore.descriptions().delete();
                    descriptions = null;
                }
                Set<String> screenshots;
                try {
                    screenshots = (Set) PrefStore.screenshots().get();
                } catch (Exception e2) {
                    PrefStore.screenshots().delete();
                    screenshots = null;
                }
                // Pushed before the line lists are read, so the parser gets the stored sets even
                // if the later reads fail.
                saveFriendIds(descriptions, screenshots);
                if (hasUserTagging) {
                    try {
                        configHash = PrefStore.configHash().get();
                    } catch (Exception e3) {
                        PrefStore.configHash().delete();
                    }
                    Set<String> savedDescriptionLines;
                    try {
                        savedDescriptionLines = (Set) PrefStore.descriptionLines().get();
                    } catch (Exception e4) {
                        PrefStore.descriptionLines().delete();
                        savedDescriptionLines = null;
                    }
                    if (savedDescriptionLines != null) {
                        // Only a readable saved set replaces the lists; otherwise they stay empty
                        // from the constructor.
                        descriptionLines = tagSetToList(savedDescriptionLines);
                    }
                    Set<String> savedScreenshotLines;
                    try {
                        savedScreenshotLines = (Set) PrefStore.screenshotLines().get();
                    } catch (Exception e5) {
                        PrefStore.screenshotLines().delete();
                        savedScreenshotLines = null;
                    }
                    if (savedScreenshotLines != null) {
                        screenshotLines = tagSetToList(savedScreenshotLines);
                    }
                }
            }
        } catch (Exception e6) {
        }
    }

    private void loadRobotoTypeface() {
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
    }

    /**
     * Reads the saved promotion JSON and, when it is still valid for this map and the map view
     * exists, shows the first promotion found on the grid.
     */
    final void openPromotionFromIntent() {
        String json = PrefStore.promotionJson().get();
        if (json != null && json.length() > 0) {
            List<GameEntry> entries = parsePromotionJson(getApplicationContext(), json);
            if (entries != null && mapView != null) {
                GameEntry match = findMatchingPromotion(entries, mapContent.getItems());
                if (match != null) {
                    openPromotionTarget(activityContext, match);
                }
            }
        }
    }

    /**
     * Focuses the first app from the URI ids, clears pendingAppIds so the launch no longer counts
     * as pending, and refreshes the map selection.
     */
    private void handleIdsFromUri() {
        String[] ids = parseIdsFromIntent();
        if (ids != null && ids.length > 0) {
            focusFirstAppId(ids);
            pendingAppIds = null;
            if (mapView != null) {
                mapView.refreshSelection();
            }
        }
    }

    /**
     * Splits the "ids" query parameter on commas, e.g. "?ids=a,b" gives [a, b]; no data or no
     * parameter gives null.
     */
    private String[] parseIdsFromIntent() {
        Uri data = getIntent().getData();
        if (data != null) {
            String queryParameter = data.getQueryParameter("ids");
            if (queryParameter != null) {
                return queryParameter.split(",");
            }
        }
        return null;
    }

    /**
     * Pending when URI ids exist or the intent came from a notification; showSplashAndInit stores
     * the result in hasPendingLaunch.
     */
    private boolean hasPendingIntentAction() {
        return pendingAppIds != null && pendingAppIds.length != 0 || getIntent().getBooleanExtra("KEY_FROM_NOTIFICATION", false);
    }

    /**
     * Loads the map and, when loadMap reports a load, records the version, sets up the tutorial,
     * subscriptions, drawer, notifications, film strip and search, then logs "yo". The
     * pending-launch flag is computed first because loadMap's ready path and onMapDataReady depend
     * on it.
     */
    final void showSplashAndInit() {
        int i = 0;
        hasPendingLaunch = hasPendingIntentAction();
        splashScreen = findViewById(R.id.splash_screen);
        splashScreen.setOnClickListener(new NoOpClickListener(this));
        if (loadMap()) {
            // A launch with ids or from a notification asks the map view to run its refresh once
            // ready.
            if (hasPendingLaunch) {
                requestMapRefresh();
            }
            PrefStore.mapVersion().set(Integer.valueOf(currentMapVersion));
            setupTutorial();
            Subscription gemsSubscription = ItemCache.getInstance().getListSubject().subscribe(new GemsListSubscriber(this));
            Subscription userSubscription = AppSingleton.getInstance().getDataUploader().observeCurrentUser()
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new GemDetailSubscriber(this));
            subscriptions.add(userSubscription);
            subscriptions.add(gemsSubscription);
            setupDrawer(false);
            notificationLayout = findViewById(R.id.notificationLayout);
            // A newer map than last time queues the map-update notification (type 1).
            if (mapUpdateAvailable) {
                pendingNotifications.add(Integer.valueOf(1));
            }
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(888);
            setupFilmStrip();
            if (useTextSearch) {
                setupSearchList();
            } else {
                setupSearchDropDown();
            }
            JSONObject properties = new JSONObject();
            String viewedList = "";
            if (mapContent != null) {
                ArrayList viewed = mapContent.getLocalPins();
                if (viewed != null) {
                    // Joins the locally pinned indices with dashes, e.g. [3, 7, 12] gives
                    // "3-7-12".
                    for (; i < viewed.size(); i++) {
                        viewedList = viewedList + viewed.get(i);
                        if (i < viewed.size() - 1) {
                            viewedList = viewedList + "-";
                        }
                    }
                }
            }
            // DGA and DED send the device id; other types send app type and app version name
            // instead.
            if (isDgaOrDedApp) {
                String id = DeviceIdentifier.getDeviceId2(this);
                try {
                    properties.put("v", currentMapVersion);
                    if (id != null) {
                        properties.put("id", id);
                    }
                    properties.put("list", viewedList);
                    if (mapContent != null) {
                        properties.put("c", mapContent.getGridColumns());
                        properties.put("r", mapContent.getGridRows());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    properties.put("app_type", appType);
                    try {
                        properties.put("app_version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                    } catch (PackageManager.NameNotFoundException e2) {
                    }
                    properties.put("v", currentMapVersion);
                    properties.put("list", viewedList);
                    if (mapContent != null) {
                        properties.put("c", mapContent.getGridColumns());
                        properties.put("r", mapContent.getGridRows());
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
            }
            appSingleton.onEvent(this, "yo", properties);
            registerPushReceiver(getApplicationContext());
        }
    }

    /**
     * For facebook users only, loads the signed-in user's items; InitListAction runs when the
     * stream ends and FriendsTextSubscriber receives the lists. Unlike the other loaders this
     * subscription is not added to subscriptions.
     */
    private void fetchProfileUnread() {
        if (AppSingleton.getInstance().getDataUploader().isFacebookUser()) {
            ItemCache.getInstance().getItems(AppSingleton.getInstance().getDataUploader().getCurrentUser().getGuid())
                    .doOnTerminate(new InitListAction(this)).subscribe(new FriendsTextSubscriber(this));
        }
    }

    /**
     * Three string parts coloured black, blue and black for the not-listed row.
     */
    private final String searchNotListedHtml() {
        return "<font color='#000000'>" + getString(R.string.search_not_listed_part_1) + "</font><font color='#3ccae0'>"
                + getString(R.string.search_not_listed_part_2) + "</font><font color='#000000'>"
                + getString(R.string.search_not_listed_part_3) + "</font>";
    }

    /**
     * Two parts, white then blue, for the map-update bar.
     */
    private final String mapUpdateHtml() {
        return "<font color='#FFFFFF'>" + getString(R.string.map_update_notification_while_playing_part_1)
                + "</font><font color='#3ccae0'>" + getString(R.string.map_update_notification_while_playing_part_2)
                + "</font>";
    }

    /**
     * Sizes the splash logo to a third of display height keeping a 377:484 ratio, e.g. 1920 px
     * tall gives 640 × 498, and picks the 242, 484 or 726 logo by that height (below 300, below
     * 600, otherwise).
     */
    private void sizeSplashImage() {
        ImageView imageView = (ImageView) findViewById(R.id.splashscreen_imageview);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int height = point.y / 3;
        int width = height * 377 / 484;
        if (height < 300) {
            imageView.setBackgroundResource(R.drawable.logo_242);
        } else if (height < 600) {
            imageView.setBackgroundResource(R.drawable.logo_484);
        } else {
            imageView.setBackgroundResource(R.drawable.logo_726);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Without a platform action bar, logs "nb" with manufacturer and model and sets hasActionBar
     * false, which turns most search and bar methods into no-ops. Otherwise inflates the custom
     * bar, binds each sub-bar and installs it last. The measured bar height sets the starting
     * offsets of the main bar (above) and the app info bar (below).
     */
    private void setupActionBar() {
        if (getActionBar() == null) {
            hasActionBar = false;
            JSONObject properties = new JSONObject();
            try {
                properties.put("ma", Build.MANUFACTURER);
                properties.put("mo", Build.MODEL);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            appSingleton.onEvent(this, "nb", properties);
        } else {
            actionBar = getActionBar();
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.actionbar_background));
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            LayoutInflater from = LayoutInflater.from(this);
            ViewGroup rootView = (ViewGroup) getWindow().getDecorView().getRootView();
            actionBarView = from.inflate(R.layout.actionbar_layout, rootView, false);
            int actionBarHeight = getActionBarHeight();
            setupActionBarTitle(actionBarHeight);
            setupAppInfoBar(actionBarHeight);
            if (hasFriendsFeature) {
                setupTagSearchActionBar();
                setupTagsTitleActionBar();
            }
            setupSearchViews();
            setupSettingsActionBar();
            setupProfileActionBar();
            setupRecommendActionBar();
            setupGemListActionBar();
            setupFriendsActionBar();
            actionBar.setCustomView(actionBarView);
        }
    }

    final boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerContent);
    }

    final void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    final void openDrawer() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    /**
     * Binds the settings views once, then shows the panel; the log-out row appears only for
     * facebook users. Logs "settings".
     */
    final void showSettings() {
        swapViewVisibility(settingsActionBar, actionBarContainer);
        if (settingsLayout == null) {
            settingsLayout = findViewById(R.id.setting_layout);
            addStatusBarPadding(settingsLayout);
            settingsLayout.findViewById(R.id.setting_item_help).setOnClickListener(new TaglineClickListener(this));
            settingsLayout.findViewById(R.id.setting_item_about).setOnClickListener(new ExplorersClickListener(this));
            settingsLayout.findViewById(R.id.setting_item_facebook_log_out_button).setOnClickListener(new LogoutClickListener(this));
            settingsLayout.setOnClickListener(new NoOpClickListener2(this));
        }
        settingsLayout.setVisibility(View.VISIBLE);
        settingsLayout.findViewById(R.id.setting_item_facebook_log_out_button)
                .setVisibility(!AppSingleton.getInstance().getDataUploader().isFacebookUser() ? View.GONE : View.VISIBLE);
        sendEvent("settings");
    }

    /**
     * Logs out, hides settings and the drawer, then writes userTimeline to its file.
     */
    final void logOut() {
        AppSingleton.getInstance().getDataUploader().logout();
        profileLoggedIn = false;
        hideSettingsLayout();
        closeDrawer();
        saveUserTimeline(userTimeline);
    }

    private void setupSettingsActionBar() {
        settingsActionBar = actionBarView.findViewById(R.id.settings_actionbar_title_layout);
        settingsActionBar.findViewById(R.id.settings_title_layout).setOnClickListener(new SecondaryClickListener(this));
    }

    final void hideSettingsLayout() {
        swapViewVisibility(actionBarContainer, settingsActionBar);
        settingsLayout.setVisibility(View.INVISIBLE);
    }

    private void setupTagSearchActionBar() {
        tagSearchActionBar = actionBarView.findViewById(R.id.SearchTagActionBarLayout);
        tagSearchListBar = tagSearchActionBar.findViewById(R.id.tagSearchListActionBar);
        tagSearchListBar.setOnClickListener(new SearchCloseClickListener(this));
    }

    private void setupTagsTitleActionBar() {
        appsWithTagActionBar = actionBarView.findViewById(R.id.appListHasTheTagActionbar);
        appsWithTagActionBar.findViewById(R.id.tagsTitle).setOnClickListener(new OverlayHideClickListener(this));
    }

    private void setupProfileActionBar() {
        profileActionBar = actionBarView.findViewById(R.id.actionbar_profile);
        profileActionBar.findViewById(R.id.user_activity_title_layout).setOnClickListener(new GuardedClickListener(this));
    }

    private void setupRecommendActionBar() {
        if (hasActionBarRecommend) {
            recommendActionBarLayout = actionBarView.findViewById(R.id.recommendABLayout);
            recommendActionBarLayout.setOnClickListener(new ToggleHeaderClickListener(this));
        }
    }

    private void setupGemListActionBar() {
        gemListActionBar = actionBarView.findViewById(R.id.gem_list_actionbar_title_layout);
        gemListActionBar.findViewById(R.id.gem_list_title_layout).setOnClickListener(new HideGemListClickListener(this));
    }

    private void setupFriendsActionBar() {
        friendsRecommendationActionBar = actionBarView.findViewById(R.id.friends_recommendation_actionbar_title_layout);
        friendsRecommendationActionBar.findViewById(R.id.friends_recommendation_title_layout)
                .setOnClickListener(new ExpandClickListener(this));
        ((Button) friendsRecommendationActionBar.findViewById(R.id.friends_list_refresh_button))
                .setOnClickListener(new NetworkCheckClickListener(this));
    }

    final void refreshUserProfile() {
        User currentUser = AppSingleton.getInstance().getDataUploader().getCurrentUser();
        if (currentUser != null) {
            ItemCache.getInstance().fetchList(currentUser.getGuid()).subscribe(new GemListSubscriber(this));
        }
    }

    /**
     * Acts only after the friends panel has been created; gives the list a fresh adapter filled by
     * loadFriendsList.
     */
    final void refreshFriendsGemList() {
        if (friendsRecommendationLayout != null) {
            ListView listView = (ListView) findViewById(R.id.friend_gemd_list_view);
            FriendListAdapter friendListAdapter = new FriendListAdapter(activityContext);
            loadFriendsList(friendListAdapter);
            listView.setAdapter(friendListAdapter);
        }
    }

    /**
     * Binds either the edit-text row or the autocomplete row by useTextSearch; the back and clear
     * buttons are bound in both modes.
     */
    private void setupSearchViews() {
        if (useTextSearch) {
            searchInputLayout = actionBarView.findViewById(R.id.searchEditTextLayout);
        } else {
            searchInputLayout = actionBarView.findViewById(R.id.searchAutoCompleteLayout);
        }
        if (useTextSearch) {
            searchEditText = (EditText) searchInputLayout.findViewById(R.id.searchEditText);
            searchEditText.setOnClickListener(new ShowKeyboardClickListener(this));
            searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        } else {
            searchView = (SearchTextView) searchInputLayout.findViewById(R.id.autoCompleteTextView);
        }
        ((Button) searchInputLayout.findViewById(R.id.backBtnSearch)).setOnClickListener(new ResetFieldClickListener(this));
        cleanButton = (ImageButton) searchInputLayout.findViewById(R.id.cleanButton);
        cleanButton.setOnClickListener(new ClearTextClickListener(this));
    }

    final void hideFriendsGemList() {
        if (friendsGemListLayout != null) {
            friendsGemListLayout.setVisibility(View.INVISIBLE);
        }
        swapViewVisibility(friendsRecommendationActionBar, friendsGemListActionBar);
    }

    /**
     * Returns the largest numeric directory name in the external files directory, -1 when there is
     * none. Non-numeric directories are logged as "em" with the version and name, e.g. folders 12,
     * 14 and tmp give 14 and one event for tmp.
     */
    private static int findLatestMapVersionFolder(Context context, int currentVersion) {
        int latest = -1;
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            File[] listFiles = externalFilesDir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file != null && file.isDirectory()) {
                        String name = file.getName();
                        try {
                            int version = Integer.parseInt(name);
                            if (version <= latest) {
                                version = latest;
                            }
                            latest = version;
                        } catch (Exception e) {
                            JSONObject properties = new JSONObject();
                            try {
                                properties.put("v", currentVersion);
                                properties.put("name", name);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                            AppSingleton.getInstance().onEvent(context, "em", properties);
                        }
                    }
                }
            }
        }
        return latest;
    }

    /**
     * Scans the internal files directory and then the external one into one holder; version stays
     * at its initial value when no meta file is found.
     */
    private static MapDataAndVersion findLocalMapFiles(Context context) {
        MapDataAndVersion mapDataAndVersion = new MapDataAndVersion();
        File filesDir = context.getFilesDir();
        if (filesDir != null && filesDir.isDirectory()) {
            findNewestMapFile(filesDir, mapDataAndVersion, false);
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null && externalFilesDir.isDirectory()) {
            findNewestMapFile(externalFilesDir, mapDataAndVersion, true);
        }
        return mapDataAndVersion;
    }

    /**
     * Builds index-to-name entries from "tag_dict"; keys are decimal indices, and a non-numeric
     * key throws NumberFormatException to the caller.
     */
    SerializableSparseArray<String> parseTagDictionary(JSONObject response) throws JSONException {
        JSONObject tagDict = response.getJSONObject("tag_dict");
        SerializableSparseArray<String> dictionary;
        if (tagDict == null) {
            dictionary = null;
        } else {
            dictionary = new SerializableSparseArray<>();
            Iterator<String> keys = tagDict.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = tagDict.getString(key);
                dictionary.put(Integer.parseInt(key), value);
            }
        }
        return dictionary;
    }

    /**
     * Formats in the default locale and time zone, e.g. "MMM yyyy" gives an abbreviated month and
     * four-digit year.
     */
    static String formatDate(long millis, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Always stores dictTagsFromDisk; the recommendation file and its time are written only when
     * the list was changed since loading.
     */
    void saveRecommendationTimestamp(long timeMillis) {
        PrefStore.dictTagsFromDisk().set(Boolean.valueOf(dictTagsFromDisk));
        if (recommendationsDirty) {
            saveRecommendationFile();
            PrefStore.recommendationTime().set(Long.valueOf(timeMillis));
        }
    }

    /**
     * Requests the thumbnail in the screen-size variant; BitmapLoadListener receives the entry and
     * both contexts.
     */
    public static void showPromotionNotification(Context context, GameEntry gameEntry) {
        Context applicationContext = context.getApplicationContext();
        UserAgentImageRequest request = new UserAgentImageRequest(selectPromotionImageUrl(context, gameEntry.thumbnailUrl),
                new BitmapLoadListener(gameEntry, applicationContext, context), 0, 0, Bitmap.Config.ARGB_8888,
                new IgnoreErrorListener());
        AppSingleton.getInstance().addToRequestQueue(request, "MainActivity");
    }

    /**
     * Posts notification id 231 that reopens this activity with KEY_FROM_NOTIFICATION and
     * KEY_APP_ID, which handleNotificationIntent reads to focus the app. Request code 0 with
     * FLAG_UPDATE_CURRENT makes a newer promotion update the extras of any earlier pending intent.
     * The summary prefers longDescription, pictures with zero size are skipped, and
     * setDefaults(-1) turns on all default sound, vibration and light.
     */
    static void showRecommendNotification(Context context, GameEntry gameEntry, Bitmap picture, Bitmap largeIcon) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("KEY_FROM_NOTIFICATION", true);
        intent.putExtra("KEY_APP_ID", gameEntry.appId);
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String description = gameEntry.description;
        String summary = gameEntry.longDescription != null ? gameEntry.longDescription : description;
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.setBigContentTitle(gameEntry.description);
        style.setSummaryText(summary);
        if (picture != null && picture.getHeight() > 0 && picture.getWidth() > 0) {
            style.bigPicture(picture);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_gem)
                .setTicker(context.getString(R.string.str_app_recommended)).setAutoCancel(true).setContentIntent(activity)
                .setContentTitle(context.getString(R.string.str_app_recommended)).setContentText(gameEntry.description)
                .setDefaults(-1).setStyle(style);
        if (largeIcon != null && largeIcon.getWidth() > 0 && largeIcon.getHeight() > 0) {
            builder.setLargeIcon(largeIcon);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(231, builder.build());
    }

    /**
     * From API 22 on, pushes the view's top padding down by action bar plus status bar height.
     * Each call adds again, so callers apply it only when they first bind a view.
     */
    private void addStatusBarPadding(View view) {
        if (Build.VERSION.SDK_INT >= 22) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getActionBarHeight() + getStatusBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Acts only when the field is visible; hides the keyboard if up, hides the search row and
     * background and shows the main bar.
     */
    void hideSearchBar(EditText editText) {
        if (editText.getVisibility() == View.VISIBLE) {
            if (keyboardShown) {
                hideKeyboard(editText);
            }
            searchInputLayout.setVisibility(View.INVISIBLE);
            actionBarContainer.setVisibility(View.VISIBLE);
            searchBackgroundView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Writes the server tag map to "server_tagging" with the shared locking.
     */
    void saveServerTagging(SerializableSparseArray<ArrayList<Integer>> tagMap) {
        fileWriteLock.lock();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput("server_tagging", Context.MODE_PRIVATE));
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.writeObject(tagMap);
                } finally {
                    objectOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            fileWriteLock.unlock();
        }
    }

    /**
     * Deletes meta files whose version equals targetVersion, leaving other versions alone.
     */
    private void deleteMapFilesOfVersion(File dir, int targetVersion) {
        for (File mapFile : dir.listFiles()) {
            int version = parseMapFileVersion(mapFile);
            if (version != -1 && version == targetVersion) {
                mapFile.delete();
            }
        }
    }

    /**
     * Adds the ids of locally pinned apps to appIds; gridRows is taken from the map on first use
     * and cached for the index conversion.
     */
    private void addFriendAppIds(Set<String> appIds) {
        ArrayList<Short> viewed = mapContent.getLocalPins();
        if (viewed != null) {
            if (gridRows == 0) {
                gridRows = mapContent.getGridRows();
            }
            for (Short index : viewed) {
                int[] coordinates = AppInfoTextUtils.toCoordinates(index.shortValue(), gridRows);
                NetworkVariables.AppItem item = mapContent.getItem(coordinates[0], coordinates[1]);
                if (!appIds.contains(item.app_id)) {
                    appIds.add(item.app_id);
                }
            }
        }
    }

    /**
     * Compares as text with the stored map version, or with the bundled map_version string when
     * none is stored (-1), e.g. "12" matches only "12", not "012".
     */
    private static boolean isMapVersionEqual(Context context, String mapVersion) {
        int storedVersion = PrefStore.mapVersion().get();
        String version;
        if (storedVersion == -1) {
            version = context.getResources().getString(R.string.map_version);
            if (version == null) {
                return false;
            }
        } else {
            version = String.valueOf(storedVersion);
        }
        return version.equals(mapVersion);
    }

    /**
     * Flips between VISIBLE and GONE and returns true only when the view became visible; null
     * returns false.
     */
    private boolean toggleVisibility(ImageView imageView) {
        boolean shown = false;
        if (imageView != null) {
            if (imageView.getVisibility() == View.VISIBLE) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                shown = true;
            }
        }
        return shown;
    }

    /**
     * Derives the film strip geometry: slotCount is width / (max scale × icon size) rounded to
     * nearest. For 1080 px and 2.0 × 120 = 240, 4.5 + 0.5 gives 5 slots of 216 px, odd, so no half
     * offset and centre index 2. An even count such as 4 adds a half-slot offset and one more
     * visible slot so a slot stays centred.
     */
    private void setupFilmStrip() {
        filmContainer = (LinearLayout) findViewById(R.id.film_container);
        filmScrollView = (CustomHorizontalScrollView) findViewById(R.id.hscroll);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int slotCount = (int) (metrics.widthPixels / (mapView.getMaxScale() * mapView.getIconSize()) + 0.5f);
        filmClipSize = metrics.widthPixels / slotCount;
        filmVisibleCount = slotCount;
        if ((slotCount & 1) == 0) {
            filmHalfOffset = filmClipSize / 2;
            filmVisibleCount = slotCount + 1;
        } else {
            filmHalfOffset = 0;
        }
        filmCenterIndex = slotCount / 2;
        // Thumbnail size is the slot minus both margins; mapBitmap has that size.
        int size = filmClipSize - filmClipMargin * 2;
        mapBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        viewPager = (ScrollViewPager) findViewById(R.id.view_pager);
        viewPager.bindHistoryBar(filmScrollView, filmClipSize, filmHalfOffset);
        viewPager.setRootView(getWindow().getDecorView().findViewById(android.R.id.content));
        viewPager.setHistoryBarHeight(filmClipSize);
        viewPager.setOffscreenPageLimit(2);
        mapView.setScrollViewPager(viewPager);
        filmScrollView.configureStack(filmClipSize, filmHalfOffset, filmVisibleCount);
        filmScrollView.setPager(viewPager);
        filmScrollView.setOverScrollMode(2);
        // Nine stacked pages, matching the nine page slots used by the pager methods.
        setStackSize(9);
    }

    /**
     * For DGA and DED opens the link share dialog. Otherwise composes the app icon at 160 × 160
     * onto a copy of the share background at (320, 112), shares it through createShareChooser,
     * credits a SHARE action and logs "sb" with the flat index.
     */
    final void shareCurrentApp() {
        if (viewPager != null && mapView != null) {
            int[] colRowPairOfPrimaryPage = viewPager.getColRowPairOfPrimaryPage();
            NetworkVariables.AppItem item = mapContent.getItem(colRowPairOfPrimaryPage[1], colRowPairOfPrimaryPage[0]);
            if (isDgaOrDedApp) {
                shareOnFacebook(this, item);
            } else {
                Bitmap bitmap = shareBackground.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap icon = Bitmap.createScaledBitmap(mapView.getAppIcon(colRowPairOfPrimaryPage[0], colRowPairOfPrimaryPage[1]),
                        160, 160, true);
                if (icon != null) {
                    bitmap = AlphaCurve.overlay(bitmap, icon, 320, 112, 160, 160);
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.general_share_title));
                if (bitmap != null) {
                    intent.putExtra("android.intent.extra.STREAM", saveBitmapUri(this, bitmap));
                }
                startActivity(createShareChooser(intent, item));
                AppSingleton.getInstance().getDataRetriever().applyAction(ExpAction.SHARE, item.app_id);
                JSONObject properties = new JSONObject();
                try {
                    properties.put("v", getCurrentMapVersion());
                    properties.put("i",
                            AppInfoTextUtils.toFlatIndex(colRowPairOfPrimaryPage[1], colRowPairOfPrimaryPage[0], getMaxRow()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                appSingleton.onEvent(this, "sb", properties);
            }
        }
    }

    private ResultListAdapter currentSearchAdapter() {
        return resultListAdapter;
    }

    /**
     * Each call wraps the current historyItems list in a fresh adapter.
     */
    final HistoryAdapter createHistoryAdapter() {
        return new HistoryAdapter(activityContext, R.layout.history_box_dropdown, typeface, R.id.appTitleInHistoryItem,
                historyItems);
    }

    /**
     * Autocomplete mode: builds the result adapter from pinned apps, replaces history with the
     * saved file when readable, starts the field on the history adapter with threshold 1 and wires
     * the click, long-click, text and item listeners. Without an action bar or map items nothing
     * is bound.
     */
    private void setupSearchDropDown() {
        if (hasActionBar) {
            searchBackgroundView = (SearchBackgroundView) findViewById(R.id.searchBackgroundDropDownList);
            recentAppIds.clear();
            NetworkVariables.AppItem[][] items = mapContent.getItems();
            if (items != null) {
                int length = items.length;
                ArrayList<ItemInfo> apps = buildRecommendedApps(items, length);
                ArrayList<ItemInfo> history = loadHistoryFile();
                if (history != null) {
                    historyItems = history;
                }
                resultListAdapter = new ResultListAdapter(this, R.layout.search_box_dropdown, typeface,
                        R.id.appTitleInSearchItem, apps);
                searchView.setAdapter(createHistoryAdapter());
                searchView.setDropDownVerticalOffset(historyDropdownOffset);
                searchView.setTypeface(typeface);
                searchView.setThreshold(1);
                if (hasNotInListButton) {
                    ((TextView) findViewById(R.id.searchGooglePlay))
                            .setText(Html.fromHtml(searchNotListedHtml()), TextView.BufferType.SPANNABLE);
                    notInListLayout = (LinearLayout) findViewById(R.id.notInListLayout);
                    notInListLayout.setOnClickListener(new NotListedClickListener(this));
                }
                searchView.setOnLongClickListener(new HelpLongClickListener(this));
                searchView.setOnClickListener(new HelpClickListener(this));
                searchView.addTextChangedListener(new DropDownTextWatcher(this));
                searchView.setOnItemClickListener(new SearchItemClickListener(this, length));
                searchView.clearFocus();
            }
        }
    }

    /**
     * Text-search mode: same data preparation as setupSearchDropDown, but results go to a plain
     * list view.
     */
    private void setupSearchList() {
        if (hasActionBar) {
            searchBackgroundView = (SearchBackgroundView) findViewById(R.id.searchBackgroundListView);
            recentAppIds.clear();
            NetworkVariables.AppItem[][] items = mapContent.getItems();
            if (items != null) {
                int length = items.length;
                ArrayList<ItemInfo> apps = buildRecommendedApps(items, length);
                ArrayList<ItemInfo> history = loadHistoryFile();
                if (history != null) {
                    historyItems = history;
                }
                searchListAdapter = new SearchAdapter(this, R.layout.search_box_dropdown, typeface,
                        R.id.appTitleInSearchItem, apps);
                searchListView = (ListView) findViewById(R.id.searchListView);
                searchListView.setOnItemClickListener(new SearchListItemClickListener(this, length));
            }
        }
    }

    /**
     * With empty text, switches to history when results are showing or no popup is up; with text,
     * switches to results when another adapter is active or no popup is up. The offset is set
     * after showDropDown here, unlike showSearchResults.
     */
    final void showSearchDropDown() {
        int length = searchView.getText().length();
        if (length == 0 && (searchView.getAdapter() instanceof ResultListAdapter || !searchView.isPopupShowing())) {
            searchView.setAdapter(createHistoryAdapter());
            searchView.showDropDown();
            searchView.setDropDownVerticalOffset(historyDropdownOffset);
            if (hasNotInListButton) {
                notInListLayout.setVisibility(View.INVISIBLE);
            }
        } else if (length > 0 && (!(searchView.getAdapter() instanceof ResultListAdapter) || !searchView.isPopupShowing())) {
            if (length >= searchView.getThreshold()) {
                searchView.setAdapter(currentSearchAdapter());
                searchView.showDropDown();
                searchView.setDropDownVerticalOffset(searchDropdownOffset);
            } else if (hasNotInListButton) {
                notInListLayout.setVisibility(View.VISIBLE);
            }
        }
        if (!keyboardShown) {
            showKeyboard(searchView);
        }
    }

    /**
     * Posts DropDownShowRunnable to the field's message queue so it runs after the current text
     * change finishes.
     */
    void hideSearchDropdownOnUi() {
        searchView.post(new DropDownShowRunnable(this));
    }

    private void showSearchResults() {
        searchView.setDropDownVerticalOffset((int) getResources().getDimension(R.dimen.search_dropdown_vertical_offset));
        searchView.setAdapter(currentSearchAdapter());
        searchView.showDropDown();
        if (hasNotInListButton) {
            notInListLayout.setVisibility(View.VISIBLE);
        }
    }

    final void refreshAdaptersOnUi() {
        runOnUiThread(new AdapterRefreshRunnable(this));
    }

    final void notifyAdaptersOnUi() {
        runOnUiThread(new AdapterNotifyRunnable(this));
    }

    /**
     * Reads the History list under the read lock; null when the file is absent or unreadable. The
     * file stream is closed by hand when ObjectInputStream construction fails, since no wrapper
     * owns it yet. After a map update it drops apps no longer on the map, corrects stored
     * coordinates and trims the list to 10 entries.
     */
    private ArrayList<ItemInfo> loadHistoryFile() {
        ArrayList list = null;
        File fileStreamPath = activityContext.getFileStreamPath("History");
        if (fileStreamPath != null && fileStreamPath.exists()) {
            fileReadLock.lock();
            try {
                FileInputStream fileInputStream = openFileInput("History");
                ObjectInputStream objectInputStream;
                try {
                    objectInputStream = new ObjectInputStream(fileInputStream);
                } catch (IOException e) {
                    fileInputStream.close();
                    throw e;
                }
                if (objectInputStream != null) {
                    try {
                        list = (ArrayList) objectInputStream.readObject();
                    } finally {
                        objectInputStream.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                fileReadLock.unlock();
            }
            if (list != null && mapUpdateAvailable) {
                // Scans from the end so removing an entry does not skip the next one.
                for (int size = list.size() - 1; size >= 0; size--) {
                    ItemInfo itemInfo = (ItemInfo) list.get(size);
                    int index = mapContent.indexOfApp(itemInfo.getLabel());
                    if (index == -1) {
                        list.remove(size);
                    } else {
                        int[] coordinates = AppInfoTextUtils.toCoordinates(index, getMaxRow());
                        if (itemInfo.getTotal() != coordinates[1] || itemInfo.getCount() != coordinates[0]) {
                            itemInfo.setTotal(coordinates[1]);
                            itemInfo.setCount(coordinates[0]);
                        }
                    }
                }
                while (list.size() > 10) {
                    list.remove(list.size() - 1);
                }
            }
        }
        return list;
    }

    /**
     * Loads the anchor map; after a map update, anchors for apps no longer on the map are removed
     * through the iterator. Null when the file is absent or unreadable.
     */
    private ConcurrentHashMap<String, String> loadPromotionAnchorFile() {
        ConcurrentHashMap map = null;
        File fileStreamPath = activityContext.getFileStreamPath("promotion_anchor");
        if (fileStreamPath != null && fileStreamPath.exists()) {
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(openFileInput("promotion_anchor"));
                if (objectInputStream != null) {
                    try {
                        map = (ConcurrentHashMap) objectInputStream.readObject();
                    } finally {
                        objectInputStream.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (map != null && mapUpdateAvailable) {
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) ((Map.Entry) iterator.next()).getKey();
                    if (mapContent.indexOfApp(key) == -1) {
                        iterator.remove();
                    }
                }
            }
        }
        return map;
    }

    /**
     * Reads the status flag under tagsLock so a value set by another thread is seen.
     */
    private boolean isTagsFromDiskReady() {
        synchronized (tagsLock) {
            return tagsStatusKnown;
        }
    }

    /**
     * Fills sortedTags once, reading the dictionary by keys 0 to size()-1, and sorts
     * alphabetically; a non-empty list is left as it is.
     */
    private void sortTagHistory() {
        if (isTagsFromDiskReady() && (sortedTags == null || sortedTags.size() == 0) && tagDictionary != null) {
            sortedTags.clear();
            for (int i = 0; i < tagDictionary.size(); i++) {
                sortedTags.add(tagDictionary.get(i));
            }
            Collections.sort(sortedTags);
        }
    }

    private void showTagSearchPanel() {
        tagSearchActionBar.setVisibility(View.VISIBLE);
        tagSearchActionBar.requestLayout();
        tagSearchActionBar.bringToFront();
        tagListLayout = findViewById(R.id.tagListLayout);
        tagListLayout.setVisibility(View.VISIBLE);
        tagListLayout.bringToFront();
        tagListLayout.requestLayout();
    }

    final void hideTagSearchPanel() {
        tagSearchActionBar.setVisibility(View.INVISIBLE);
        tagListLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the map flag under readyLock, then lets RefreshRunnable react on the UI thread.
     */
    private void markMapDataReady() {
        synchronized (readyLock) {
            mapDataReady = true;
        }
        runOnUiThread(new RefreshRunnable(this));
    }

    private void setupMapRefreshButton() {
        mapRefreshButton = (Button) findViewById(R.id.id_map_refresh_btn);
        mapRefreshButton.setOnClickListener(new NetworkErrorClickListener(this));
    }

    /**
     * Recomputes allReady under readyLock, requiring tags as well when the launch is pending. Once
     * all are ready it loads excluded ids and recommendations, fades the splash if still shown,
     * binds the refresh button and, on returning launches with no tutorial, finishes drawer and
     * sign-up and hides the splash. Holding readyLock throughout keeps two callers from running
     * this setup at once.
     */
    final void onMapDataReady() {
        synchronized (readyLock) {
            if (hasPendingLaunch) {
                allReady = mapDataReady && recommendationsReady && promotionsReady && tagsReady;
            } else {
                allReady = mapDataReady && recommendationsReady && promotionsReady;
            }
            if (allReady) {
                if (hasActionBarRecommend) {
                    loadFriendTagsFromPrefs();
                }
                gridRows = mapContent.getGridRows();
                gridColumns = mapContent.getGridColumns();
                if (hasActionBarRecommend) {
                    loadRecommendations();
                }
                if (!splashHidden && splashScreen.getVisibility() == View.VISIBLE) {
                    animateSplashOut();
                }
                setupMapRefreshButton();
                if (!initialLaunch && !showTutorial) {
                    setupDrawer(true);
                    hideSignUp();
                    if (!signUpShown) {
                        hideSplashDelayed();
                    }
                }
                if (hasFriendsFeature) {
                    loadFriendsListTask();
                }
            }
        }
    }

    /**
     * Loads saved recommendations, cleans them against the current map and exclusions, then asks
     * the server for new ones.
     */
    private void loadRecommendations() {
        loadRecommendationFile();
        if (recommendedItems.size() > 0) {
            cleanRecommendations();
        }
        requestRecommendations();
    }

    private void cleanRecommendations() {
        refreshRecommendedMapPositions();
        removeRecommendedAlreadyShown();
    }

    /**
     * Sends map version, type, device id, up to two viewed app indices and grid size; a JSON
     * failure is printed and the partly filled body is still sent.
     */
    private JSONObject buildRecommendationRequestBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("majv", currentMapVersion);
            body.put("at", appType);
            body.put("ui", DeviceIdentifier.getDeviceId2(activityContext));
            body.put("as", buildRecentAppsJson());
            body.put("c", gridColumns);
            body.put("r", gridRows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The old count is checked, so calls with counts 0 to 3 pass and at most four requests are
     * sent; 10 s timeout with one retry.
     */
    final void requestRecommendations() {
        if (recommendRequestCount++ <= 3) {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, serverBaseUrl + "/reco", buildRecommendationRequestBody(),
                    new RecommendationsListener(this), new RecommendationsErrorListener(this));
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            appSingleton.addToRequestQueue(request, "recommendation_query");
        }
    }

    final void requestMapRefresh() {
        if (mapView != null) {
            mapView.runWhenReady(new UiPostRunnable(this));
        }
    }

    /**
     * Binds the recommendation panel with status-bar padding and its list click handler.
     */
    private void setupRecommendationLayout() {
        recommendationLayout = findViewById(R.id.recommendationLayout);
        addStatusBarPadding(recommendationLayout);
        recommendationLayout.setOnClickListener(new PassiveClickListener(this));
        recommendListView = (ListView) findViewById(R.id.recommendlistView);
        recommendListView.setOnItemClickListener(new ListItemClickListener(this));
    }

    /**
     * Binds the drawer's user views once, then fills experience and level when exp data exists.
     */
    private void setupDrawerUserInfo() {
        if (userNameTextView == null) {
            userNameTextView = (TextView) drawerContent.findViewById(R.id.user_name_text_view);
            userImageView = (ImageView) drawerContent.findViewById(R.id.user_image_view);
            userExTextView = (TextView) findViewById(R.id.user_ex_text_view);
            userLevelTextView = (TextView) findViewById(R.id.user_level_text_view);
            userExBar = (UserExBar) drawerContent.findViewById(R.id.user_ex_bar);
        }
        UserExp exp = AppSingleton.getInstance().getDataRetriever().getExp();
        if (exp != null) {
            userExTextView.setText("" + exp.getExp());
            userLevelTextView.setText("" + exp.getLevel());
        }
    }

    private void bindDrawerUser() {
        setupDrawerUserInfo();
        Subscription subscription = AppSingleton.getInstance().getDataUploader().observeCurrentUser().subscribe(new ProfileSubscriber(this));
        subscriptions.add(subscription);
    }

    /**
     * Maps each gemmed id to its pinned ItemInfo through findItemInfo, dropping ids that are not
     * pinned; the result is also kept as recentAppList for updateGemButton.
     */
    final ArrayList<ItemInfo> buildGemList() {
        ArrayList<ItemInfo> gems = new ArrayList<>();
        if (mapContent != null) {
            for (String appId : AppSingleton.getInstance().getDataRetriever().getGems()) {
                ItemInfo itemInfo = findItemInfo(appId);
                if (itemInfo != null) {
                    gems.add(itemInfo);
                }
            }
        }
        recentAppList = gems;
        return gems;
    }

    private void setupDrawerListener() {
        drawerLayout.setDrawerListener(new DrawerToggleListener(this));
    }

    /**
     * Creates the panel once, gives the list a fresh adapter filled by loadFriendsList, then shows
     * the panel and its bar.
     */
    final void showFriendsRecommendation() {
        if (friendsRecommendationLayout == null) {
            friendsRecommendationLayout = findViewById(R.id.friends_recommendation_layout);
            addStatusBarPadding(friendsRecommendationLayout);
        }
        ListView listView = (ListView) findViewById(R.id.friend_gemd_list_view);
        FriendListAdapter friendListAdapter = new FriendListAdapter(activityContext);
        loadFriendsList(friendListAdapter);
        listView.setAdapter(friendListAdapter);
        listView.setOnItemClickListener(new PositionClickListener(this));
        friendsRecommendationLayout.setVisibility(View.VISIBLE);
        friendsRecommendationLayout.bringToFront();
        swapViewVisibility(friendsRecommendationActionBar, actionBarContainer);
    }

    /**
     * Rebuilds the gem list from current gems on each open.
     */
    final void showGemList() {
        if (gemListLayout == null) {
            gemListLayout = findViewById(R.id.gem_list_layout);
            addStatusBarPadding(gemListLayout);
        }
        gemListView = (ListView) findViewById(R.id.gemd_list_view);
        gemListView.setAdapter(new GemListAdapter(activityContext, R.layout.history_box_dropdown, typeface,
                R.id.appTitleInHistoryItem, buildGemList()));
        gemListView.setOnItemClickListener(new RecentItemClickListener(this));
        gemListLayout.setVisibility(View.VISIBLE);
        gemListLayout.bringToFront();
        swapViewVisibility(gemListActionBar, actionBarContainer);
    }

    /**
     * Slides the bar up by its full height over 1 s; before API 18 it slides half way while
     * shrinking vertically. HideOverlayAnimatorListener runs when the animation ends.
     */
    final void hideNotificationBar() {
        if (notificationLayout != null && notificationLayout.getVisibility() == View.VISIBLE) {
            AnimatorSet animatorSet = new AnimatorSet();
            if (hasSdkAboveJellyBean) {
                animatorSet.play(ObjectAnimator.ofFloat(notificationLayout, View.Y,
                        new float[]{notificationLayout.getY(), -notificationLayout.getHeight()}));
            } else {
                animatorSet.play(ObjectAnimator.ofFloat(notificationLayout, View.Y,
                        new float[]{notificationLayout.getY(), -notificationLayout.getHeight() / 2}))
                        .with(ObjectAnimator.ofFloat(notificationLayout, View.SCALE_Y, new float[]{1.0f, 0.0f}));
            }
            animatorSet.setDuration(1000L);
            animatorSet.addListener(new HideOverlayAnimatorListener(this));
            animatorSet.start();
        }
    }

    /**
     * On the first run shows tutorial page 0 and immediately stores that it was shown, so the
     * tutorial is not repeated on the next launch. Later runs hide the layout and release its
     * image through clearSplashBackground.
     */
    private void setupTutorial() {
        tutorialLayout = findViewById(R.id.tutorialLayout);
        ImageView imageView = (ImageView) tutorialLayout.findViewById(R.id.tutorialImage);
        if (showTutorial) {
            TextView textView = (TextView) tutorialLayout.findViewById(R.id.tutorialTitle);
            TextView textView2 = (TextView) tutorialLayout.findViewById(R.id.tutorialContent);
            View bottomLayout = tutorialLayout.findViewById(R.id.tutorialPage01BottomLayout);
            Button button = (Button) tutorialLayout.findViewById(R.id.tutorialNextButton);
            Button button2 = (Button) tutorialLayout.findViewById(R.id.tutorialGetStartedButton);
            textView.setTypeface(typeface);
            textView2.setTypeface(typeface);
            button2.setTypeface(typeface);
            button.setTypeface(typeface);
            showTutorial = false;
            PrefStore.showTutorial().set(Boolean.valueOf(showTutorial));
            setImageResourceRecycle(imageView, R.drawable.tutorial_image_0);
            textView2.setText(R.string.tutorial_content_text_0);
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialPage = 0;
            tutorialLayout.setOnClickListener(new TutorialClickListener(this, textView, imageView, textView2, bottomLayout, button2));
        } else {
            tutorialLayout.setVisibility(View.GONE);
            clearSplashBackground(imageView);
        }
    }

    /**
     * Dismisses the app info pager only when it is open and the map is not animating.
     */
    final void closePagerIfOpen() {
        if (viewPager != null && mapView != null && mapView.isPagerOpen() && !mapView.isAnimating()) {
            viewPager.dismissAppInfo();
        }
    }

    final void showSignUp() {
        if (signUpLayout == null) {
            signUpLayout = findViewById(R.id.sign_up_layout);
        }
        signUpLayout.setVisibility(View.VISIBLE);
        signUpLayout.bringToFront();
        closePagerIfOpen();
        ((TextView) signUpLayout.findViewById(R.id.skip_sign_up_text_view)).setOnClickListener(new ResetClickListener(this));
        View loginButton = signUpLayout.findViewById(R.id.facebok_login_button_layout);
        if (loginButton != null) {
            loginButton.setOnClickListener(new LoginClickListener(this));
        }
    }

    final void logFacebookEvent() {
        sendEvent("fb");
    }

    final void logMailEvent() {
        sendEvent("ml");
    }

    private void logInviteEvent() {
        sendEvent("if");
    }

    /**
     * Unlike showSignUp, disables the action bar and sets signUpShown, so onMapDataReady does not
     * hide the splash; onSplashDone does that later. The skip and login buttons get their own
     * listeners.
     */
    final void showSignUpOnStart() {
        setActionBarEnabled(false);
        if (signUpLayout == null) {
            signUpLayout = findViewById(R.id.sign_up_layout);
        }
        signUpShown = true;
        signUpLayout.setVisibility(View.VISIBLE);
        signUpLayout.bringToFront();
        closePagerIfOpen();
        ((TextView) signUpLayout.findViewById(R.id.skip_sign_up_text_view)).setOnClickListener(new ContinueClickListener(this));
        View loginButton = signUpLayout.findViewById(R.id.facebok_login_button_layout);
        if (loginButton != null) {
            loginButton.setOnClickListener(new NetworkClickListener(this));
        }
        closePager();
    }

    /**
     * Creates the logged-in drawer once, hides the logged-out layout and wires user info,
     * recommendations, gems and friends entries.
     */
    private void showLoggedInDrawer() {
        if (loggedInDrawerLayout == null) {
            loggedInDrawerLayout = findViewById(R.id.drawer_layout_logged_in);
        }
        loggedInDrawerLayout.setVisibility(View.VISIBLE);
        if (loggedOutLayout != null && loggedOutLayout.getVisibility() == View.VISIBLE) {
            loggedOutLayout.setVisibility(View.INVISIBLE);
        }
        bindDrawerUser();
        setupUserInfo();
        setupRecommendationLayout();
        setupRecommendationsIcon();
        setupGemListIcon();
        fetchProfileUnread();
        setupFriendsIcon();
    }

    private void setupFriendsIcon() {
        View friendsIcon = loggedInDrawerLayout.findViewById(R.id.from_friends_icon_layout);
        friendsIcon.setOnClickListener(new FriendsClickListener(this));
        TextView textView = (TextView) friendsIcon.findViewById(R.id.from_friends_unread_number_tv);
        // The badge subscription joins subscriptions so onDestroy ends it.
        subscriptions.add(AppSingleton.getInstance().getDataStore().getLevelSubject().subscribe(new BadgeCountSubscriber(this, textView)));
    }

    private void setupUserInfo() {
        if (loggedInDrawerLayout != null) {
            setupUserProfile();
            loggedInDrawerLayout.findViewById(R.id.user_info_layout).setOnClickListener(new InfoBarClickListener(this));
        }
    }

    /**
     * Binds the profile views and adds the friends grid header only on first call, then fills
     * stats when exp data exists. The joined text needs a current user.
     */
    final void setupUserProfile() {
        if (userProfileLayout == null) {
            userProfileLayout = findViewById(R.id.user_profile_activities_layout);
            addStatusBarPadding(userProfileLayout);
            View header = userProfileLayout.findViewById(R.id.user_profile_header);
            View statusBar = userProfileLayout.findViewById(R.id.user_profile_status_bar);
            header.setOnClickListener(new NoOpClickListener3(this));
            statusBar.setOnClickListener(new IdleClickListener(this));
            profileExText = (TextView) userProfileLayout.findViewById(R.id.user_ex_text_view);
            profileLevelText = (TextView) userProfileLayout.findViewById(R.id.user_level_text_view);
            userFriendsGrid = (HeaderGridView) userProfileLayout.findViewById(R.id.user_friends_grid_view);
            View gridHeader = LayoutInflater.from(this).inflate(R.layout.user_friends_grid_view_header, userFriendsGrid, false);
            profileFriendCount = (TextView) gridHeader.findViewById(R.id.id_user_profile_friend_count);
            userFriendsGrid.addHeaderView(gridHeader, null, false);
            profileExBar = (UserExBar) userProfileLayout.findViewById(R.id.user_ex_bar);
            profileGemCount = (TextView) userProfileLayout.findViewById(R.id.id_gem_count);
            profileDownloadCount = (TextView) userProfileLayout.findViewById(R.id.id_download_count);
            profileShareCount = (TextView) userProfileLayout.findViewById(R.id.id_share_count);
            profileJoinedText = (TextView) userProfileLayout.findViewById(R.id.user_joined_time_tv);
        }
        UserExp exp = AppSingleton.getInstance().getDataRetriever().getExp();
        if (exp != null) {
            profileExText.setText("" + exp.getExp());
            profileLevelText.setText("" + exp.getLevel());
            if (friendsList != null) {
                profileFriendCount.setText(friendsList.size() + " " + getString(R.string.str_friends));
            }
            profileGemCount.setText("" + exp.getGems());
            profileDownloadCount.setText("" + exp.getDownloads());
            profileShareCount.setText("" + exp.getShares());
            profileJoinedText.setText(getString(R.string.str_since) + " "
                    + formatDate(AppSingleton.getInstance().getDataUploader().getCurrentUser().getCreatedMillis(), "MMM yyyy"));
        }
    }

    /**
     * Refreshes whichever of the drawer and profile views have been bound; unbound ones are
     * skipped.
     */
    final void refreshUserStats() {
        UserExp exp = AppSingleton.getInstance().getDataRetriever().getExp();
        if (exp != null) {
            if (userExTextView != null) {
                userExTextView.setText("" + exp.getExp());
                userLevelTextView.setText("" + exp.getLevel());
            }
            if (profileExText != null) {
                profileExText.setText("" + exp.getExp());
                profileLevelText.setText("" + exp.getLevel());
                if (friendsList != null) {
                    profileFriendCount.setText(friendsList.size() + " " + getString(R.string.str_friends));
                }
                profileGemCount.setText("" + exp.getGems());
                profileDownloadCount.setText("" + exp.getDownloads());
                profileShareCount.setText("" + exp.getShares());
                profileJoinedText.setText(getString(R.string.str_since) + " "
                        + formatDate(AppSingleton.getInstance().getDataUploader().getCurrentUser().getCreatedMillis(), "MMM yyyy"));
            }
            if (userExBar != null) {
                userExBar.setUserExp(exp);
            }
            if (profileExBar != null) {
                profileExBar.setUserExp(exp);
            }
        }
    }

    private void setupGemListIcon() {
        loggedInDrawerLayout.findViewById(R.id.gem_list_icon_layout).setOnClickListener(new GemsClickListener(this));
    }

    private void setupRecommendationsIcon() {
        if (loggedInDrawerLayout != null) {
            View recommendationsIcon = loggedInDrawerLayout.findViewById(R.id.recommendations_list_icon_layout);
            TextView textView = (TextView) recommendationsIcon.findViewById(R.id.recommendations_list_unread_number_tv);
            subscriptions.add(AppSingleton.getInstance().getDataStore().getFriendCountSubject()
                    .subscribe(new CountBadgeSubscriber(this, textView)));
            recommendationsIcon.setOnClickListener(new ShopClickListener(this));
        }
    }

    /**
     * Waits a quarter of the splash duration, then DelayedRunnable gets the rest, at least 500 ms,
     * e.g. 2000 gives a 500 ms delay and 1500. The main bar is moved to its place first.
     */
    private void hideSplashDelayed() {
        long delay = (long) (getResources().getInteger(R.integer.splash_disappear_duration) * 1 / 4.0f);
        long max = Math.max(getResources().getInteger(R.integer.splash_disappear_duration) - delay, 500L);
        if (hasActionBar) {
            actionBarContainer.setVisibility(View.VISIBLE);
            actionBarContainer.setY(0.0f);
        }
        mapView.postDelayed(new DelayedRunnable(this, max), delay);
    }

    /**
     * Chooses a downloaded map when its version exceeds the bundled one, else the bundled assets.
     * ExitCallback gets the version being loaded. Assets or a complete tile set mark map data
     * ready at once; otherwise mapDataReady stays false here. Returns true only when
     * mapInitialized was false.
     */
    private boolean loadMap() {
        boolean loaded = false;
        View mainMapView = findViewById(R.id.main_map_view);
        if (mainMapView != null) {
            mainMapView.setVisibility(View.VISIBLE);
        }
        if (mapView == null) {
            mapView = (MapView) findViewById(R.id.mapimage);
            actionBarShadow = findViewById(R.id.actionBarShadow);
            contentLayout = findViewById(R.id.appInfo);
        }
        mapView.setBaseTileGridReadyListener(new StateCallback(this));
        mapContent = new MapDataLoader(this, mapView);
        MapDataAndVersion latest = findLatestMapFiles(this, getCurrentMapVersion());
        boolean fromAssets;
        // A holder with version -1 or an empty file name is ignored, so the assets are used.
        if (latest != null && latest.version != -1 && !latest.metaDataFilename.equals("") && latest.version > initialMapVersion) {
            currentMapVersion = latest.version;
            mapContent.loadFromFile(latest.metaDataFilename, latest.latestMetaDataIsInExternal, new ExitCallback(this, latest.version));
            fromAssets = false;
        } else {
            mapContent.loadFromAssets(mapMetaFileName, new ExitCallback(this, initialMapVersion));
            fromAssets = true;
        }
        mapView.setMapContent(mapContent);
        if (!mapInitialized) {
            mapView.setCurrentMapVersion(currentMapVersion);
            // A map newer than the one stored at the last pause triggers the stale-entry cleanups.
            if (currentMapVersion > savedMapVersion) {
                mapUpdateAvailable = true;
            }
            if (!versionServiceStarted) {
                startVersionCheck();
            }
            if (hasPromotedApps) {
                loadPromotionPins();
                JsonArrayRequest request = new JsonArrayRequest(promotedAppsUrl, new PromotedPinsListener(this), new ImageErrorIgnoreListener(this));
                appSingleton.addToRequestQueue(request, "promotion_query");
            }
            mapView.loadTiles(getTilePrefix(), fromAssets);
            mapView.startRendering();
            if (fromAssets) {
                markMapDataReady();
            } else if (areTilesDownloaded(currentMapVersion, mapContent.getTileInfo())) {
                markMapDataReady();
            }
            loaded = true;
        }
        return loaded;
    }

    /**
     * Pins promoted apps that are still on the map; with no saved anchors the field becomes null
     * and nothing is pinned.
     */
    final void loadPromotionPins() {
        promotionAnchors = loadPromotionAnchorFile();
        if (promotionAnchors != null) {
            ArrayList<Integer> pinIndices = new ArrayList<>();
            for (String appId : ((AbstractMap<String, String>) promotionAnchors).keySet()) {
                int index = mapContent.indexOfApp(appId);
                if (index > -1) {
                    pinIndices.add(Integer.valueOf(index));
                }
            }
            mapView.setPromotedListPins(pinIndices);
        }
    }

    /**
     * Skipped on the first launch; otherwise passes the current map version and the process id to
     * the version service.
     */
    private void startVersionCheck() {
        if (!initialLaunch) {
            Intent intent = new Intent(this, VersionCheckService.class);
            intent.putExtra("MapV", currentMapVersion);
            intent.putExtra("Pid", android.os.Process.myPid());
            versionServiceStarted = true;
            startService(intent);
        }
    }

    /**
     * E.g. "DGA_" and version 12 give "DGA_12_".
     */
    private String getTilePrefix() {
        return mapFilePrefix + currentMapVersion + "_";
    }

    /**
     * Reads "tag_map" whose keys are packed cell indices (column × 10000 + row), converts them
     * with toMapIndex and drops cells outside the grid.
     */
    SerializableSparseArray<ArrayList<Integer>> parseTagMap(JSONObject response) throws JSONException {
        SerializableSparseArray<ArrayList<Integer>> tagMap = new SerializableSparseArray<>();
        JSONObject tagMapJson = response.getJSONObject("tag_map");
        if (tagMapJson == null) {
            tagMap = null;
        } else {
            Iterator<String> keys = tagMapJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                int mapIndex = toMapIndex(Integer.parseInt(key));
                if (mapIndex != -1) {
                    tagMap.put(mapIndex, jsonArrayToIntList(tagMapJson.getJSONArray(key)));
                }
            }
        }
        return tagMap;
    }

    /**
     * Uses the screenLayout size bits (1 small to 4 xlarge, others normal), strips one trailing
     * slash and appends the suffix directly, e.g. "img/" on a large screen gives "imglarge.jpg".
     */
    private static String selectPromotionImageUrl(Context context, String baseUrl) {
        int screenSize = context.getResources().getConfiguration().screenLayout & 0xf;
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        String url;
        switch (screenSize) {
            case 1:
                url = baseUrl + "small.jpg";
                break;
            case 2:
                url = baseUrl + "normal.jpg";
                break;
            case 3:
                url = baseUrl + "large.jpg";
                break;
            case 4:
                url = baseUrl + "xlarge.jpg";
                break;
            default:
                url = baseUrl + "normal.jpg";
                break;
        }
        return url;
    }

    /**
     * Runs deleteOlderMapFiles on both files directories where present.
     */
    private static void deleteOldMapFolders(Context context, int minVersion) {
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            deleteOlderMapFiles(filesDir, minVersion);
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            deleteOlderMapFiles(externalFilesDir, minVersion);
        }
    }

    /**
     * Shows the given user's profile: the signed-in user's stats come from the exp data, others
     * from the user's own info. The friends grid is emptied before loadUserGames refills it, so
     * the previous user's friends are not shown.
     */
    private void bindUserProfile(User user) {
        // The signed-in user's stats live in the exp manager, as in setupUserProfile.
        User currentUser = AppSingleton.getInstance().getDataUploader().getCurrentUser();
        UserExp exp = user.getGuid().equals(currentUser.getGuid()) ? AppSingleton.getInstance().getDataRetriever().getExp()
                : user.getExpInfo();
        if (profileExText != null && exp != null) {
            profileExText.setText("" + exp.getExp());
        }
        if (profileLevelText != null && exp != null) {
            profileLevelText.setText("" + exp.getLevel());
        }
        ItemCache.getInstance().getItems(user.getGuid()).subscribe(new FriendsTextSubscriber(this));
        friendsGemAdapter.setFriends(new ArrayList());
        loadUserGames(user, friendsGemAdapter);
        if (profileGemCount != null && exp != null) {
            profileGemCount.setText("" + exp.getGems());
        }
        if (profileDownloadCount != null && exp != null) {
            profileDownloadCount.setText("" + exp.getDownloads());
        }
        if (profileShareCount != null && exp != null) {
            profileShareCount.setText("" + exp.getShares());
        }
        if (profileJoinedText != null) {
            profileJoinedText.setText(getString(R.string.str_since) + " " + formatDate(user.getCreatedMillis(), "MMM yyyy"));
        }
        if (profileNameTextView != null) {
            profileNameTextView.setText(user.getName());
        }
        if (profileImageView != null) {
            String imageUrl = user.getImgUrl();
            Glide.with(activityContext).load(imageUrl)
                    .transform(new CircleCropTransformation(activityContext))
                    .into(profileImageView);
        }
    }

    /**
     * Binds the friend gem list bar once, then sets its title from the friend's name.
     */
    private void setFriendGemListTitle(String friendName) {
        if (friendsGemListActionBar == null) {
            friendsGemListActionBar = actionBarView.findViewById(R.id.friends_gem_list_actionbar_title_layout);
            friendsGemListActionBar.findViewById(R.id.friends_gem_list_title_layout).setOnClickListener(new ShowSearchClickListener(this));
        }
        ((TextView) friendsGemListActionBar.findViewById(R.id.friends_recommendation_title_text_view))
                .setText(activityContext.getString(R.string.str_friend_gem_list, friendName));
    }

    /**
     * Makes sure the profile views exist, shows name and image, then fills the friends grid for
     * the signed-in user.
     */
    void showUserProfile(String name, String imageUrl) {
        setupUserProfile();
        if (userProfileLayout == null) {
            userProfileLayout = findViewById(R.id.user_profile_activities_layout);
            addStatusBarPadding(userProfileLayout);
        }
        if (profileNameTextView == null) {
            profileNameTextView = (TextView) userProfileLayout.findViewById(R.id.user_name_text_view);
        }
        profileNameTextView.setText(name);
        if (profileImageView == null) {
            profileImageView = (ImageView) userProfileLayout.findViewById(R.id.user_image_view);
        }
        Glide.with(activityContext).load(imageUrl).placeholder(R.drawable.gem_list_icon)
                .transform(new CircleCropTransformation(activityContext))
                .into(profileImageView);
        if (userFriendsGrid == null) {
            userFriendsGrid = (HeaderGridView) userProfileLayout.findViewById(R.id.user_friends_grid_view);
            View gridHeader = LayoutInflater.from(this).inflate(R.layout.user_friends_grid_view_header, userFriendsGrid, false);
            profileFriendCount = (TextView) gridHeader.findViewById(R.id.id_user_profile_friend_count);
            userFriendsGrid.addHeaderView(gridHeader, null, false);
        }
        if (friendsGemAdapter == null) {
            friendsGemAdapter = new FriendsGridAdapter(this, imageLoader);
        }
        loadFriendsGrid(friendsGemAdapter);
        userFriendsGrid.setAdapter(friendsGemAdapter);
    }

    /**
     * Lists pinned apps whose ids are in appIds, in pin order.
     */
    private void showAppsWithTag(Set<String> appIds) {
        ArrayList<ItemInfo> apps = new ArrayList<>();
        ArrayList<Integer> indices = mapContent.getPinIndices();
        NetworkVariables.AppItem[][] items = mapContent.getItems();
        if (items != null) {
            for (Integer index : indices) {
                int[] coordinates = AppInfoTextUtils.toCoordinates(index.intValue(), getMaxRow());
                NetworkVariables.AppItem item = items[coordinates[0]][coordinates[1]];
                if (appIds.contains(item.app_id)) {
                    apps.add(new ItemInfo(item.app_name, item.app_id, item.rating, item.rating_count, item.category, item.price));
                }
            }
            ListView listView = (ListView) appsWithTagLayout.findViewById(R.id.appListHasTheTagListView);
            listView.setAdapter(new SearchResultAdapter(activityContext, R.layout.search_box_dropdown, typeface,
                    R.id.appTitleInSearchItem, apps));
            listView.setOnItemClickListener(new SuggestionItemClickListener(this));
        }
    }

    /**
     * No-op before the action bar is bound.
     */
    void setActionBarEnabled(boolean enabled) {
        if (actionBarContainer != null) {
            actionBarContainer.setEnabled(enabled);
            searchButton.setEnabled(enabled);
            hamburgerButton.setEnabled(enabled);
        }
    }

    /**
     * Copies recommendedItems, so the adapter is unaffected by later list changes until a new
     * adapter is made.
     */
    final RecommendAdapter createRecommendedAdapter() {
        recommendedAdapter = new RecommendAdapter(activityContext, R.layout.recommended_app, typeface,
                R.id.appTitleInRecommendItem, new ArrayList<>(recommendedItems));
        return recommendedAdapter;
    }

    /**
     * Drops indices whose app is missing, already recommended or excluded, then keeps at most
     * five, removing from the front.
     */
    final void filterRecommendIndices() {
        Set<String> shownIds = new HashSet<>();
        for (ItemInfo itemInfo : recommendedItems) {
            shownIds.add(itemInfo.getLabel());
        }
        Iterator<Integer> iterator = recommendIndices.iterator();
        while (iterator.hasNext()) {
            int[] coordinates = AppInfoTextUtils.toCoordinates(iterator.next().intValue(), mapContent.getRows());
            NetworkVariables.AppItem item = mapContent.getItem(coordinates[0], coordinates[1]);
            if (item != null && !shownIds.contains(item.app_id) && !excludedAppIds.contains(item.app_id)) {
                continue;
            }
            iterator.remove();
        }
        while (recommendIndices.size() > 5) {
            recommendIndices.remove(0);
        }
    }

    /**
     * Appends one ItemInfo per index that has an app; the return value counts earlier pending
     * items too.
     */
    final int buildPendingRecommendations() {
        for (Integer index : recommendIndices) {
            int[] coordinates = AppInfoTextUtils.toCoordinates(index.intValue(), mapContent.getRows());
            NetworkVariables.AppItem item = mapContent.getItem(coordinates[0], coordinates[1]);
            if (item != null) {
                ItemInfo itemInfo = new ItemInfo(item.app_name, item.app_id, item.rating, item.rating_count,
                        item.category, item.price);
                itemInfo.setCount(coordinates[0]);
                itemInfo.setTotal(coordinates[1]);
                pendingRecommendations.add(itemInfo);
            }
        }
        return pendingRecommendations.size();
    }

    /**
     * Sends all viewed indices when there are one or two, else two distinct random ones; null when
     * the map has no local pins.
     */
    private JSONArray buildRecentAppsJson() {
        JSONArray recentApps = new JSONArray();
        ArrayList<Short> viewed = mapContent.getLocalPins();
        if (viewed == null) {
            recentApps = null;
        } else {
            int size = viewed.size();
            if (size > 0) {
                if (size <= 2) {
                    for (Short index : viewed) {
                        recentApps.put(toServerIndex(index.shortValue()));
                    }
                } else {
                    // two random picks from the viewed apps
                    Random random = new Random();
                    HashSet<Integer> picks = new HashSet<>();
                    // The set keeps picks distinct, so the loop needs at least two viewed entries,
                    // which the size check above ensures.
                    while (picks.size() < 2) {
                        picks.add(random.nextInt(size));
                    }
                    for (Integer pick : picks) {
                        recentApps.put(toServerIndex(viewed.get(pick.intValue()).shortValue()));
                    }
                }
            }
        }
        return recentApps;
    }

    /**
     * Adds locally pinned apps to the saved excluded set and writes it back, so the set keeps
     * growing across launches.
     */
    private void loadFriendTagsFromPrefs() {
        HashSet excluded = new HashSet<>((Collection) PrefStore.excludedAppIds().get());
        addFriendAppIds(excluded);
        excludedAppIds = excluded;
        PrefStore.excludedAppIds().set(excluded);
    }

    /**
     * Replaces recommendedItems with the saved list under the read lock; an unreadable file leaves
     * the list cleared or unchanged.
     */
    private void loadRecommendationFile() {
        File fileStreamPath = activityContext.getFileStreamPath("Recommendation");
        if (fileStreamPath != null && fileStreamPath.exists()) {
            fileReadLock.lock();
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(openFileInput("Recommendation"));
                if (objectInputStream != null) {
                    try {
                        recommendedItems.clear();
                        ArrayList saved = (ArrayList) objectInputStream.readObject();
                        if (saved != null && !saved.isEmpty()) {
                            recommendedItems.addAll(saved);
                        }
                    } finally {
                        objectInputStream.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                fileReadLock.unlock();
            }
        }
    }

    /**
     * Trims to 50 by dropping from the end; showRecommendations inserts new items at the front, so
     * the oldest go first. An empty list is not written.
     */
    private void saveRecommendationFile() {
        if (recommendedItems.size() >= 1) {
            while (recommendedItems.size() > 50) {
                recommendedItems.remove(recommendedItems.size() - 1);
            }
            fileWriteLock.lock();
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput("Recommendation", Context.MODE_PRIVATE));
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.writeObject(recommendedItems);
                    } finally {
                        objectOutputStream.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                fileWriteLock.unlock();
            }
        }
    }

    /**
     * Removes recommendations for apps in the excluded set.
     */
    private void removeRecommendedAlreadyShown() {
        Iterator<ItemInfo> iterator = recommendedItems.iterator();
        while (iterator.hasNext()) {
            ItemInfo itemInfo = iterator.next();
            if (excludedAppIds.contains(itemInfo.getLabel())) {
                iterator.remove();
            }
        }
    }

    /**
     * After a map update, drops recommendations whose app left the map and corrects coordinates of
     * the others.
     */
    private void refreshRecommendedMapPositions() {
        if (mapUpdateAvailable) {
            Iterator<ItemInfo> iterator = recommendedItems.iterator();
            while (iterator.hasNext()) {
                ItemInfo itemInfo = iterator.next();
                int index = mapContent.indexOfApp(itemInfo.getLabel());
                if (index == -1) {
                    iterator.remove();
                    continue;
                }
                int[] coordinates = AppInfoTextUtils.toCoordinates(index, getMaxRow());
                if (itemInfo.getTotal() == coordinates[1] && itemInfo.getCount() == coordinates[0]) {
                    continue;
                }
                itemInfo.setTotal(coordinates[1]);
                itemInfo.setCount(coordinates[0]);
            }
        }
    }

    /**
     * Takes tagsLock and then the file write lock, so no tag status read and no file save overlaps
     * the deletion.
     */
    final void deleteTagCacheFiles() {
        synchronized (tagsLock) {
            fileWriteLock.lock();
            File fileStreamPath = activityContext.getFileStreamPath("dict_tagging");
            if (fileStreamPath != null && fileStreamPath.exists()) {
                fileStreamPath.delete();
            }
            File fileStreamPath2 = activityContext.getFileStreamPath("server_tagging");
            if (fileStreamPath2 != null && fileStreamPath2.exists()) {
                fileStreamPath2.delete();
            }
            fileWriteLock.unlock();
        }
    }

    /**
     * Loads the user tag map under the read lock; null when absent or unreadable.
     */
    final Map<String, ArrayList<String>> loadUserTagging() {
        Map map = null;
        File fileStreamPath = activityContext.getFileStreamPath("user_tagging");
        if (fileStreamPath != null && fileStreamPath.exists()) {
            fileReadLock.lock();
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(openFileInput("user_tagging"));
                if (objectInputStream != null) {
                    try {
                        map = (Map) objectInputStream.readObject();
                    } finally {
                        objectInputStream.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                fileReadLock.unlock();
            }
        }
        return map;
    }

    /**
     * Loads the tag dictionary under the read lock; null when absent or unreadable.
     */
    final SerializableSparseArray<String> loadDictTagging() {
        SerializableSparseArray array = null;
        File fileStreamPath = activityContext.getFileStreamPath("dict_tagging");
        if (fileStreamPath != null && fileStreamPath.exists()) {
            fileReadLock.lock();
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(openFileInput("dict_tagging"));
                if (objectInputStream != null) {
                    try {
                        array = (SerializableSparseArray) objectInputStream.readObject();
                    } finally {
                        objectInputStream.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                fileReadLock.unlock();
            }
        }
        return array;
    }

    /**
     * Loads the server tag map under the read lock; null when absent or unreadable.
     */
    final SerializableSparseArray<ArrayList<Integer>> loadServerTagging() {
        SerializableSparseArray array = null;
        File fileStreamPath = activityContext.getFileStreamPath("server_tagging");
        if (fileStreamPath != null && fileStreamPath.exists()) {
            fileReadLock.lock();
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(openFileInput("server_tagging"));
                if (objectInputStream != null) {
                    try {
                        array = (SerializableSparseArray) objectInputStream.readObject();
                    } finally {
                        objectInputStream.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                fileReadLock.unlock();
            }
        }
        return array;
    }

    /**
     * AnimationEndListener handles the end of the fade.
     */
    private void animateSplashOut() {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_disappear);
        loadAnimation.setAnimationListener(new AnimationEndListener(this));
        splashScreen.startAnimation(loadAnimation);
    }

    /**
     * Maps the memory class in MB to a heap level: up to 48 tiny, up to 64 small, below 80 medium,
     * up to 96 medium-large, below 192 large, else huge. E.g. 64 gives small and a 2/3 map scale,
     * 128 gives large and scale 1.
     */
    private void chooseHeapClass() {
        int memoryClass = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        heapClass = MemoryHeapLevel.LARGE_HEAP;
        if (memoryClass <= 48) {
            heapClass = MemoryHeapLevel.TINY_HEAP;
        } else if (memoryClass <= 64) {
            heapClass = MemoryHeapLevel.SMALL_HEAP;
        } else if (memoryClass < 80) {
            heapClass = MemoryHeapLevel.MEDIUM_HEAP;
        } else if (memoryClass <= 96) {
            heapClass = MemoryHeapLevel.MEDIUM_LARGE_HEAP;
        } else if (memoryClass < 192) {
            heapClass = MemoryHeapLevel.LARGE_HEAP;
        } else {
            heapClass = MemoryHeapLevel.HUGE_HEAP;
        }
        switch (heapClass) {
            case TINY_HEAP:
            case SMALL_HEAP:
            case MEDIUM_HEAP:
                mapScaleFactor = 0.6666667f;
                mapScaleFactorSecondary = 0.6666667f;
                break;
            case MEDIUM_LARGE_HEAP:
            case LARGE_HEAP:
            case HUGE_HEAP:
                mapScaleFactor = 1.0f;
                mapScaleFactorSecondary = 1.0f;
                break;
            default:
                break;
        }
    }

    private int getStatusBarHeight() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Logs "sm_reco", creates the adapter on first open and merges pending recommendations at the
     * top, marking the list dirty. Shows the list or the empty text and resets the friend count
     * badge.
     */
    final void showRecommendations() {
        sendEvent("sm_reco");
        swapViewVisibility(recommendActionBarLayout, actionBarContainer);
        if (recommendListView != null && recommendedAdapter == null) {
            recommendedAdapter = createRecommendedAdapter();
            recommendListView.setAdapter(recommendedAdapter);
        }
        if (pendingRecommendations != null && pendingRecommendations.size() > 0) {
            recommendedItems.addAll(0, pendingRecommendations);
            pendingRecommendations.clear();
            recommendationsDirty = true;
            if (recommendListView != null) {
                recommendListView.setAdapter(createRecommendedAdapter());
            }
        }
        recommendationLayout.setVisibility(View.VISIBLE);
        recommendationLayout.bringToFront();
        if (recommendedItems != null && recommendedItems.size() != 0) {
            showRecommendationList();
        } else {
            showNoRecommendationText();
        }
        AppSingleton.getInstance().getDataStore().resetFriendCount();
        if (actionBarShadow != null) {
            actionBarShadow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One thread for tiny and small heaps, three for large, four for huge and two otherwise; the
     * pool is created only once.
     */
    private void createThreadPool() {
        int threadCount = 2;
        switch (heapClass) {
            case TINY_HEAP:
            case SMALL_HEAP:
                threadCount = 1;
                break;
            case LARGE_HEAP:
                threadCount = 3;
                break;
            case HUGE_HEAP:
                threadCount = 4;
                break;
            default:
                break;
        }
        if (threadPool == null) {
            threadPool = new FifoThreadPoolExecutor(threadCount);
        }
    }

    final void queueRecommendationNotification() {
        queueNotification(0);
    }

    /**
     * Goes back one profile: pops the profile shown and shows the one beneath. Reaching the
     * signed-in user clears the stack. Returns false when the panel is hidden, the stack is empty
     * or the popped entry is the signed-in user.
     */
    final boolean showPreviousProfile() {
        boolean shown;
        if (userProfileLayout != null && userProfileLayout.getVisibility() == View.VISIBLE && !userHistory.isEmpty()) {
            User previous = userHistory.pop();
            if (previous == null) {
                shown = false;
            } else {
                User currentUser = AppSingleton.getInstance().getDataUploader().getCurrentUser();
                if (previous.getGuid().equals(currentUser.getGuid())) {
                    shown = false;
                } else {
                    User top = userHistory.peek();
                    if (top == null) {
                        shown = false;
                    } else {
                        if (top.getGuid().equals(currentUser.getGuid())) {
                            userHistory.clear();
                        }
                        historyDirection = -1;
                        bindUserProfile(top);
                        shown = true;
                    }
                }
            }
        } else {
            shown = false;
        }
        return shown;
    }

    /**
     * Appends the "i" of each "rc" element; a bad element stops reading but keeps those already
     * added. Returns the total count, earlier entries included.
     */
    int parseRecommendedPins(JSONObject response) {
        try {
            JSONArray pins = response.getJSONArray("rc");
            int length = pins.length();
            for (int i = 0; i < length; i++) {
                JSONObject pin = pins.getJSONObject(i);
                recommendIndices.add(Integer.valueOf(pin.getInt("i")));
            }
        } catch (JSONException e) {
        }
        return recommendIndices.size();
    }

    /**
     * Empties numeric folders below minVersion one level deep and removes them; non-numeric names
     * are skipped.
     */
    private static void deleteOldExternalMaps(Context context, int minVersion) {
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            for (File file : externalFilesDir.listFiles()) {
                int folderVersion;
                try {
                    folderVersion = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    continue;
                }
                // Directories whose numeric name is below minVersion are emptied one level deep (files
                // only) and then removed.
                if (file.isDirectory() && folderVersion < minVersion) {
                    for (String fileName : file.list()) {
                        new File(file.getPath(), fileName).delete();
                    }
                    file.delete();
                }
            }
        }
    }

    /**
     * Finishes drawer and sign-up and clears signUpShown; the splash hides here only when
     * everything is ready.
     */
    void onSplashDone(boolean z) {
        setupDrawer(z);
        hideSignUp();
        if (signUpShown) {
            signUpShown = false;
        }
        if (allReady) {
            hideSplashDelayed();
        }
    }

    /**
     * Flag 1 asks for activity info; any name lookup failure means not installed.
     */
    private boolean isPackageInstalled(String packageName) {
        boolean installed = true;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, 1);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * True when the app carries the tag: server tags keyed by flat cell index are used when
     * present, else the map item's own tag index array. False until the tag status is known or
     * when the tag is not in the dictionary.
     */
    private boolean isTagOnApp(String appId, String tag) {
        boolean found = false;
        int[] coordinates = AppInfoTextUtils.toCoordinates(mapContent.indexOfApp(appId), getMaxRow());
        int row = coordinates[0];
        int column = coordinates[1];
        if (isTagsFromDiskReady()) {
            int tagIndex = indexOfTag(tagDictionary, tag);
            if (tagIndex >= 0) {
                if (serverTags != null && serverTags.size() != 0) {
                    if (mapView != null) {
                        int flatIndex = AppInfoTextUtils.toFlatIndex(row, column, mapView.getMaxRow());
                        ArrayList<Integer> cellTags = serverTags.get(flatIndex);
                        if (cellTags != null && cellTags.contains(tagIndex)) {
                            found = true;
                        }
                    }
                } else {
                    JSONArray appTags = mapContent.getItem(row, column).app_tags_jsonarray;
                    for (int i = 0; i < appTags.length(); i++) {
                        try {
                            if (tagIndex == appTags.getInt(i)) {
                                return true;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Position of the first dash, or -1.
     */
    private int indexOfDash(String entry) {
        for (int i = 0; i < entry.length(); i++) {
            if (entry.charAt(i) == '-') {
                return i;
            }
        }
        return -1;
    }

    /**
     * Logs an event carrying only the current map version.
     */
    void sendEvent(String eventName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("v", getCurrentMapVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appSingleton.onEvent(activityContext, eventName, properties);
    }

    /**
     * Invalid when null or when its label or name is null or empty; such items never enter history
     * or the thread pool.
     */
    private boolean isInvalidItem(ItemInfo itemInfo) {
        return itemInfo == null || itemInfo.getLabel() == null || itemInfo.getName() == null
                || itemInfo.getLabel().length() == 0 || itemInfo.getName().length() == 0;
    }

    /**
     * Starts the main bar one bar height above its place with both buttons disabled;
     * hideSplashDelayed moves it to 0 and other methods enable the buttons.
     */
    private void setupActionBarTitle(int actionBarHeight) {
        actionBarContainer = actionBarView.findViewById(R.id.actionbarView);
        actionBarContainer.setY(-actionBarHeight);
        hamburgerButton = (Button) actionBarContainer.findViewById(R.id.hamburger_button);
        hamburgerButton.setEnabled(false);
        hamburgerButton.setOnClickListener(new ToggleClickListener(this));
        searchButton = (Button) actionBarContainer.findViewById(R.id.searchBtn);
        searchButton.setEnabled(false);
        searchButton.setOnClickListener(new ToggleBarClickListener(this));
    }

    /**
     * Builds a fresh tag adapter over sortedTags; threshold 0 shows suggestions with no typed
     * text.
     */
    private void setupTagSearch(String appId) {
        if (tagSearchTextView == null) {
            tagSearchTextView = (SearchTextView) tagListLayout.findViewById(R.id.autoCompleteTextViewForTags);
        }
        tagSearchDropDownLayout = findViewById(R.id.tagSearchDropDownLayout);
        addTagTextView = (TextView) tagSearchDropDownLayout.findViewById(R.id.addTagTextView);
        tagAdapter = new TagAdapter(this, R.layout.tag_item_layout, typeface, R.id.tagTextView, sortedTags);
        tagSearchTextView.setAdapter(tagAdapter);
        tagSearchTextView.setTypeface(typeface);
        tagSearchTextView.setDropDownVerticalOffset(3);
        tagSearchTextView.setThreshold(0);
        tagSearchTextView.setOnClickListener(new SearchBoxClickListener(this));
        tagSearchTextView.setOnItemClickListener(new TagItemClickListener(this, appId));
    }

    /**
     * Places the app info bar one bar height below its final place and binds its buttons and data
     * subscriptions.
     */
    private void setupAppInfoBar(int actionBarHeight) {
        appInfoLayout = actionBarView.findViewById(R.id.appInfoLayout);
        appInfoLayout.setY(actionBarHeight);
        ((TextView) appInfoLayout.findViewById(R.id.gameDetailTitle)).setTypeface(typeface);
        ((Button) appInfoLayout.findViewById(R.id.shareBtn)).setOnClickListener(new MenuClickListener(this));
        subscriptions.add(AppSingleton.getInstance().getDataRetriever().observeExp().subscribe(new DataObserver(this)));
        subscriptions.add(AppSingleton.getInstance().getDataRetriever().observeGems().subscribe(new SetSubscriber(this)));
        subscriptions.add(AppSingleton.getInstance().getDataRetriever().observeLevel().subscribe(new CounterObserver(this)));
        ((Button) appInfoLayout.findViewById(R.id.downloadBtn)).setOnClickListener(new DownloadClickListener(this));
        if (gemPlusButton == null) {
            gemPlusButton = (Button) appInfoLayout.findViewById(R.id.gemPlusBtn);
        }
        gemPlusButton.setOnClickListener(new GemToggleClickListener(this));
        appInfoLayout.findViewById(R.id.gameDetailLayout).setOnClickListener(new GameDetailClickListener(this));
    }

    /**
     * Shows the gemmed icon when appId is in recentAppList, else the ungemmed one; nothing happens
     * before the gem list is built.
     */
    void updateGemButton(String appId) {
        if (recentAppList != null) {
            boolean gemmed = false;
            for (ItemInfo itemInfo : recentAppList) {
                if (itemInfo.getLabel().equals(appId)) {
                    setGemmedButton();
                    gemmed = true;
                    break;
                }
            }
            if (!gemmed) {
                setUngemmedButton();
            }
        }
    }

    /**
     * Sets the tagging progress on each of the nine pages that has a progress bar.
     */
    final void updateActionProgress(int progress) {
        if (appPagerAdapter != null) {
            for (int i2 = 0; i2 < 9; i2++) {
                AppInfoFragment appInfoFragment = (AppInfoFragment) appPagerAdapter.getFragmentAt(i2);
                if (appInfoFragment != null) {
                    ProgressBar progressBar = appInfoFragment.getTaggingProgressBar();
                    if (progressBar == null) {
                        continue;
                    }
                    progressBar.setProgress(progress);
                }
            }
        }
    }

    /**
     * Unpacks a packed cell index, e.g. 70003 gives column 7 and row 3, and returns its flat index
     * when both are inside the grid, else -1.
     */
    private int toMapIndex(int cellIndex) {
        int column = cellIndex / 10000;
        int row = cellIndex % 10000;
        return column < mapContent.getGridColumns() && row < mapContent.getGridRows()
                ? AppInfoTextUtils.toFlatIndex(row, column, mapContent.getGridRows()) : -1;
    }

    /**
     * Creates the friend gem panel once, then shows the friend at position with profile data and
     * gems; a friend's games list is built only on first view and then cached on the friend.
     */
    final void showFriendGemList(int position) {
        if (friendsGemListLayout == null) {
            friendsGemListLayout = findViewById(R.id.friends_gem_list_layout);
            friendsGemListView = (ListView) friendsGemListLayout.findViewById(R.id.friends_gem_list_view);
            friendsGemListView.setOnItemClickListener(new PinnedItemClickListener(this));
            friendsGemListLayout.findViewById(R.id.friends_gem_list_layout_header).setOnClickListener(new EmptyClickListener(this));
            addStatusBarPadding(friendsGemListLayout);
        }
        friendsGemListLayout.setVisibility(View.VISIBLE);
        friendsGemListLayout.bringToFront();
        if (friendsList != null && position < friendsList.size()) {
            User friend = friendsList.get(position);
            if (friend != null) {
                setFriendGemListTitle(friend.getFirstName());
                swapViewVisibility(friendsGemListActionBar, friendsRecommendationActionBar);
                ((TextView) friendsGemListLayout.findViewById(R.id.user_name_text_view)).setText(friend.getName());
                ImageView imageView = (ImageView) friendsGemListLayout.findViewById(R.id.user_image_view);
                Glide.with(this).load(friend.getImgUrl())
                        .transform(new CircleCropTransformation(this)).into(imageView);
                ((UserExBar) friendsGemListLayout.findViewById(R.id.user_ex_bar)).setUserExp(friend.getExpInfo());
                ((TextView) friendsGemListLayout.findViewById(R.id.user_ex_text_view))
                        .setText(String.valueOf(friend.getExpInfo().getExp()));
                ((TextView) friendsGemListLayout.findViewById(R.id.user_level_text_view))
                        .setText(String.valueOf(friend.getExpInfo().getLevel()));
                ((TextView) friendsGemListLayout.findViewById(R.id.user_joined_time_tv))
                        .setText(getString(R.string.str_since) + " " + formatDate(friend.getCreatedMillis(), "MMM yyyy"));
                friendsGemListView.setAdapter(null);
                List<String> gemmedIds = friend.getGems();
                if (gemmedIds != null && gemmedIds.size() > 0) {
                    if (friend.getGames() == null) {
                        friend.setGames(buildFriendGames(friend));
                    }
                    friendsGemListView.setAdapter(new GemListAdapter(activityContext, R.layout.history_box_dropdown, typeface,
                            R.id.appTitleInHistoryItem, (ArrayList) friend.getGames()));
                }
            }
        }
    }

    /**
     * Removes meta files of exactly that version from both files directories.
     */
    final void deleteMapVersion(int version) {
        File filesDir = getFilesDir();
        if (filesDir != null) {
            deleteMapFilesOfVersion(filesDir, version);
        }
        File externalFilesDir = getExternalFilesDir(null);
        if (externalFilesDir != null) {
            deleteMapFilesOfVersion(externalFilesDir, version);
        }
    }

    /**
     * Scrolls to the right edge of child tagIndex − 1, or 0 when tagIndex is 0, after layout via
     * post.
     */
    private void scrollTagsTo(int tagIndex) {
        int offset = 0;
        for (int i3 = 0; i3 < tagIndex; i3++) {
            offset = tagsLayout.getChildAt(i3).getRight();
        }
        tagsScrollView.post(new ScrollToRunnable(this, offset));
    }

    /**
     * Logs "st" when app info is expanded and "tt" otherwise; "i" is the flat index of the page's
     * app, omitted when the page has no pair.
     */
    final void logPageEvent(int position) {
        if (appPagerAdapter != null && mapView != null) {
            JSONObject properties = new JSONObject();
            int[] colRowPair = appPagerAdapter.getPageRating(position);
            if (colRowPair != null) {
                try {
                    properties.put("v", getCurrentMapVersion());
                    properties.put("i", AppInfoTextUtils.toFlatIndex(colRowPair[1], colRowPair[0], mapView.getMaxRow()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (viewPager.isAppInfoExpanded()) {
                appSingleton.onEvent(this, "st", properties);
            } else {
                appSingleton.onEvent(this, "tt", properties);
            }
        }
    }

    /**
     * Preloads pending recommendations whether or not the claim succeeded.
     */
    final void claimAndPreload(int i) {
        tryClaimRequest(i);
        for (ItemInfo itemInfo : pendingRecommendations) {
            preloadItem(itemInfo);
        }
    }

    /**
     * Re-encodes an index from the gridRows stride to the map's row stride when gridRows is
     * smaller; otherwise returns it unchanged.
     */
    private int toServerIndex(int index) {
        int stride = mapContent.getRows();
        if (gridRows < stride) {
            int[] coordinates = AppInfoTextUtils.toCoordinates(index, gridRows);
            index = AppInfoTextUtils.toFlatIndex(coordinates[0], coordinates[1], stride);
        }
        return index;
    }

    private void setStackSize(int stackSize) {
        if (filmScrollView != null) {
            filmScrollView.setStackSize(stackSize);
        }
    }

    /**
     * Adds viewCount slots once. Slots from filmCenterIndex to just before viewCount −
     * (filmVisibleCount + 1) / 2 are clickable thumbnails with margins; the rest are full-size
     * spacers. With 5 visible and 14 views (onMapReady passes visible + 9), slots 2 to 10, nine
     * pages, are clickable.
     */
    private void addFilmViews(int viewCount) {
        if (!filmInitialized) {
            filmInitialized = true;
            for (int i2 = 0; i2 < viewCount; i2++) {
                ImageView imageView = new ImageView(this);
                filmContainer.addView(imageView);
                if (i2 >= filmCenterIndex && i2 < viewCount - (filmVisibleCount + 1) / 2) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                    marginLayoutParams.width = filmClipSize - filmClipMargin * 2;
                    marginLayoutParams.height = marginLayoutParams.width;
                    marginLayoutParams.setMargins(filmClipMargin, filmClipMargin, filmClipMargin, filmClipMargin);
                    imageView.requestLayout();
                    imageView.setOnClickListener(new TabClickListener(this, i2));
                } else {
                    imageView.getLayoutParams().width = filmClipSize;
                    imageView.getLayoutParams().height = filmClipSize;
                }
            }
            filmContainer.requestLayout();
        }
    }

    /**
     * Moves the app info bar to Y 0 and fades it to full opacity over duration.
     */
    private void slideInAppInfo(int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(appInfoLayout, View.Y, new float[]{appInfoLayout.getY(), 0.0f}));
        animatorSet.play(ObjectAnimator.ofFloat(appInfoLayout, View.ALPHA, new float[]{appInfoLayout.getAlpha(), 1.0f}));
        animatorSet.setDuration(duration);
        appInfoLayout.setVisibility(View.VISIBLE);
        appInfoLayout.setAlpha(1.0f);
        animatorSet.start();
    }

    /**
     * AnimatorEndListener runs after the bar has moved down by one bar height.
     */
    private void slideOutAppInfo(int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves down by one top-bar height; AnimatorEndListener runs at the end.
        animatorSet.play(ObjectAnimator.ofFloat(appInfoLayout, View.Y,
                new float[]{appInfoLayout.getY(), appInfoLayout.getY() + actionBarContainer.getHeight()}));
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorEndListener(this));
        animatorSet.start();
    }

    /**
     * Brings the main bar back to Y 0 and full opacity.
     */
    private void slideInTopBar(int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        actionBarContainer.setVisibility(View.VISIBLE);
        actionBarContainer.setAlpha(1.0f);
        animatorSet.play(ObjectAnimator.ofFloat(actionBarContainer, View.Y, new float[]{actionBarContainer.getY(), 0.0f}));
        animatorSet.play(ObjectAnimator.ofFloat(actionBarContainer, View.ALPHA, new float[]{actionBarContainer.getAlpha(), 1.0f}));
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * Slides the main bar up by its height while fading it out.
     */
    private void slideOutTopBar(int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(actionBarContainer, View.Y,
                new float[]{actionBarContainer.getY(), actionBarContainer.getY() - actionBarContainer.getHeight()}));
        animatorSet.play(ObjectAnimator.ofFloat(actionBarContainer, View.ALPHA, new float[]{1.0f, 0.0f}));
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * Appends under queueLock; showNextNotification handles one entry each time it runs.
     */
    final void queueNotification(int type) {
        synchronized (queueLock) {
            pendingNotifications.add(Integer.valueOf(type));
        }
    }

    /**
     * Removes every queued entry of type, scanning from the end so indices stay valid.
     */
    private void removeQueuedNotification(int type) {
        for (int i2 = pendingNotifications.size() - 1; i2 >= 0; i2--) {
            if (pendingNotifications.get(i2).intValue() == type) {
                synchronized (queueLock) {
                    pendingNotifications.remove(i2);
                }
            }
        }
    }

    public void bringNotificationToFront() {
        if (notificationLayout != null) {
            notificationLayout.bringToFront();
        }
    }

    public void bringSearchBackgroundToFront() {
        if (searchBackgroundView != null) {
            searchBackgroundView.bringToFront();
        }
    }

    public void bringRecommendationToFront() {
        if (recommendationLayout != null) {
            recommendationLayout.bringToFront();
        }
    }

    public void bringContentToFront() {
        if (contentLayout != null) {
            // The app pages, and the film strip that the layout puts over them.
            contentLayout.bringToFront();
            filmScrollView.bringToFront();
        }
    }

    public void bringMapTutorialToFront() {
        if (mapTutorialLayout != null) {
            mapTutorialLayout.bringToFront();
        }
    }

    public void hideActiveSearchBar() {
        if (useTextSearch) {
            hideSearchBar(searchEditText);
        } else {
            hideSearchBar(searchView);
        }
    }

    public void hideTagKeyboard() {
        if (tagSearchTextView.getVisibility() == View.VISIBLE) {
            hideKeyboard(tagSearchTextView);
        }
    }

    public void clearSearchFocus() {
        if (hasActionBar && searchView.isFocused()) {
            searchView.clearFocus();
            if (keyboardShown) {
                hideKeyboard(searchView);
            }
        }
    }

    public void clearEditTextFocus() {
        if (hasActionBar && searchEditText.isFocused()) {
            searchEditText.clearFocus();
            if (keyboardShown) {
                hideKeyboard(searchEditText);
            }
        }
    }

    public void notifyPagerShown() {
        if (appPagerAdapter != null) {
            appPagerAdapter.resumeFragments();
        }
    }

    public void notifyPagerHidden() {
        if (appPagerAdapter != null) {
            appPagerAdapter.pauseFragments();
        }
    }

    public Bitmap getMapBitmap() {
        return mapBitmap;
    }

    public int getFilmImageSize() {
        return filmClipSize - filmClipMargin * 2;
    }

    public void openPager() {
        if (viewPager != null) {
            viewPager.expandAppInfo();
        }
    }

    public void closePager() {
        if (viewPager != null) {
            viewPager.dismissAppInfo();
        }
    }

    /**
     * -1 before the map view is bound.
     */
    public int getMaxRow() {
        return mapView != null ? mapView.getMaxRow() : -1;
    }

    /**
     * Shows both tutorial overlays only while the main bar is visible; tapping either hides them.
     */
    public void showMapTutorial() {
        if (hasActionBar && actionBarContainer.getVisibility() == View.VISIBLE) {
            View actionBarTutorial = actionBarView.findViewById(R.id.actionBarTutorialLayout);
            mapTutorialLayout = findViewById(R.id.mapTutorialLayout);
            actionBarTutorial.setVisibility(View.VISIBLE);
            actionBarTutorial.bringToFront();
            actionBarTutorial.setOnClickListener(new HideBannerClickListener(this, actionBarTutorial));
            mapTutorialLayout.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.refreshTextView)).setTypeface(typeface);
            ((TextView) findViewById(R.id.searchTextView)).setTypeface(typeface);
            mapTutorialLayout.bringToFront();
            mapTutorialLayout.setOnClickListener(new HideOverlayClickListener(this, actionBarTutorial));
        }
    }

    public MapDataLoader getMapContent() {
        return mapContent;
    }

    public boolean isActionBarAvailable() {
        return hasActionBar;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public EditText getSearchField() {
        return useTextSearch ? searchEditText : searchView;
    }

    public int getRecentAppCount() {
        return recentAppIds != null ? recentAppIds.size() : 0;
    }

    /**
     * These getters return null until the tag status from disk is known, so callers never read
     * half-loaded tags.
     */
    public Map<String, ArrayList<String>> getUserTags() {
        return !isTagsFromDiskReady() ? null : userTags;
    }

    public SerializableSparseArray<ArrayList<Integer>> getServerTags() {
        return isTagsFromDiskReady() && serverTags != null && serverTags.size() != 0 ? serverTags : null;
    }

    public SerializableSparseArray<String> getTagDictionary() {
        return !isTagsFromDiskReady() ? null : tagDictionary;
    }

    public Bitmap getTileBitmap(int column, int row, boolean cache) {
        return mapView != null ? mapView.getTileBitmap(column, row, cache) : null;
    }

    /**
     * Scales to the thumbnail size, slot minus both margins.
     */
    public Bitmap scaleToFilmSize(Bitmap bitmap) {
        int size = filmClipSize - filmClipMargin * 2;
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /**
     * Null when the user has no gems; otherwise pinned ItemInfos for the gemmed ids, skipping ids
     * not pinned.
     */
    public ArrayList<ItemInfo> buildFriendGames(User user) {
        List<String> gemmedIds = user.getGems();
        ArrayList<ItemInfo> games;
        if (gemmedIds != null && gemmedIds.size() > 0) {
            games = new ArrayList<>();
            for (String appId : gemmedIds) {
                ItemInfo itemInfo = findItemInfo(appId);
                if (itemInfo != null) {
                    games.add(itemInfo);
                }
            }
        } else {
            games = null;
        }
        return games;
    }

    @Override
    public void enableHamburgerButton() {
        if (hasActionBar) {
            hamburgerButton.setEnabled(true);
        }
    }

    /**
     * Maps progress 0 to 1 onto 0.85 to 1.0 of the maximum scale, e.g. 0.5 gives 0.925 × max.
     */
    @Override
    public void setZoomProgress(float f) {
        if (mapView != null) {
            float scale = (0.14999998f * f + 0.85f) * mapView.getMaxScale();
            mapView.zoomTo(scale, mapView.getCenter());
        }
    }

    @Override
    public void moveToLocation(int page) {
        if (mapView != null) {
            NetworkVariables.AppLocation location = mapView.getLocation(page);
            if (location != null) {
                mapView.scrollToApp(location.col, location.row, false);
            }
        }
    }

    public void setPageBitmap(int pageIndex, Bitmap bitmap) {
        if (appPagerAdapter != null) {
            appPagerAdapter.setPageBitmap(pageIndex, bitmap);
        }
    }

    /**
     * The adapter is created with the first page and wired to the pager once; later pages are
     * added to it.
     */
    public void showAppPage(int pageIndex, NetworkVariables.AppItem item, Bitmap bitmap, int[] colRow) {
        if (appPagerAdapter == null) {
            appPagerAdapter = new DiscoveryPagerAdapter(this, getFragmentManager(), friendsStore, filmClipSize);
            appPagerAdapter.addPage(pageIndex, item, bitmap, colRow);
            appPagerAdapter.setContainerView(getWindow().getDecorView().findViewById(android.R.id.content));
            appPagerAdapter.setViewPager(viewPager);
            viewPager.setAdapter(appPagerAdapter);
            viewPager.setOnPageChangeListener(new PageChangeListener(this));
        } else {
            appPagerAdapter.addPage(pageIndex, item, bitmap, colRow);
        }
    }

    /**
     * Shows the link share dialog only when it can show link content.
     */
    public void shareOnFacebook(Activity activity, NetworkVariables.AppItem item) {
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            String url = "http://play.google.com/store/apps/details?id=" + item.app_id;
            ShareDialog.show(activity,
                    new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).setContentTitle(item.app_name)
                            .setContentDescription(getString(R.string.general_share_title)).build());
        }
    }

    public void setFilmImage(Bitmap bitmap, int pageIndex) {
        // Page pageIndex lives at slot filmCenterIndex + pageIndex; a missing slot is skipped.
        ImageView slot = (ImageView) filmContainer.getChildAt(filmCenterIndex + pageIndex);
        if (slot != null) {
            slot.setImageBitmap(bitmap);
        }
    }

    /**
     * Removes entries with the same label, puts the item first and trims to 20; one added item
     * means at most one removal.
     */
    @Override
    public void addToHistory(ItemInfo itemInfo) {
        if (!isInvalidItem(itemInfo)) {
            Iterator<ItemInfo> iterator = historyItems.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getLabel().equals(itemInfo.getLabel())) {
                    iterator.remove();
                }
            }
            historyItems.add(0, itemInfo);
            int size = historyItems.size();
            if (size > 20) {
                historyItems.remove(size - 1);
            }
        }
    }

    /**
     * Opens the saved promotion anchor when present; otherwise the store app scheme, falling back
     * to the web store when no activity handles it. The event is logged in all cases, even if
     * nothing opened.
     */
    protected void openStorePage(String appId, int flatIndex, String eventName) {
        if (promotionAnchors != null && promotionAnchors.containsKey(appId)) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(promotionAnchors.get(appId))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appId)));
            } catch (ActivityNotFoundException e2) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("v", getCurrentMapVersion());
            properties.put("i", flatIndex);
        } catch (JSONException e5) {
            e5.printStackTrace();
        }
        appSingleton.onEvent(this, eventName, properties);
    }

    /**
     * Finds the tag by its button text. A tag the app carries just flips its check mark; one it
     * does not carry goes to RemoveViewRunnable. A name with no view yet is appended as a checked
     * view.
     */
    public void toggleTag(String appId, String tag) {
        int i = 0;
        while (i < tagsLayout.getChildCount()) {
            View tagView = tagsLayout.getChildAt(i);
            Button button = (Button) tagView.findViewById(R.id.tagButton);
            ImageView imageView = (ImageView) tagView.findViewById(R.id.checkImage);
            if (!button.getText().equals(tag)) {
                i++;
                continue;
            }
            if (isTagOnApp(appId, tag)) {
                toggleVisibility(imageView);
            } else {
                tagsLayout.post(new RemoveViewRunnable(this, i));
            }
            break;
        }
        // i equals the child count only when no button matched; the new chip then sits at index i,
        // and i++ makes scrollTagsTo stop at its right edge.
        if (i == tagsLayout.getChildCount()) {
            addTagView((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), appId, tag, true, true);
            i++;
        }
        scrollTagsTo(i);
    }

    /**
     * For ALI tries its store scheme first and falls back to a web page with downloadUrl in the
     * pid field; BDU goes straight to that page. Failures are ignored and the event is still
     * logged.
     */
    protected void openChannelStorePage(String appId, String appName, int flatIndex, String downloadUrl, String eventName) {
        if (isAliApp) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("alimarket://details?id=" + appId)));
            } catch (Exception e) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://mobile.baidu.com/#/item?pid=+&from=YOUR_CHANNEL_ID".replace("+", downloadUrl))));
                } catch (Exception e2) {
                }
            }
        } else if (isBduApp) {
            try {
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://mobile.baidu.com/#/item?pid=+&from=YOUR_CHANNEL_ID".replace("+", downloadUrl))));
            } catch (Exception e3) {
            }
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("v", getCurrentMapVersion());
            properties.put("i", flatIndex);
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        appSingleton.onEvent(this, eventName, properties);
    }

    /**
     * Acts only for a non-empty set; the title shows the tag and app count, e.g. "Puzzle (4)".
     */
    public void showTagAppList(String tag, Set<String> appIds) {
        if (appIds != null && appIds.size() != 0) {
            appsWithTagLayout = findViewById(R.id.appListHasTheTagLayout);
            if (appsWithTagLayout != null) {
                showAppsWithTag(appIds);
                swapViewVisibility(appsWithTagActionBar, appInfoLayout);
                ((TextView) appsWithTagActionBar.findViewById(R.id.tagPageTitle)).setText(tag + " (" + appIds.size() + ")");
                appsWithTagLayout.setVisibility(View.VISIBLE);
                appsWithTagLayout.bringToFront();
            }
        }
    }

    /**
     * Shows the app name always, but opens the editor only when the app has tags and the sorted
     * tag list is not empty.
     */
    public void showTagEditor(ArrayList<String> tags, String appId, String appName) {
        tagSearchActionBar.setVisibility(View.VISIBLE);
        ((TextView) tagSearchActionBar.findViewById(R.id.appNameOnTagSearchActionbar)).setText(appName);
        sortTagHistory();
        if (tags != null && tags.size() != 0 && sortedTags != null && sortedTags.size() != 0) {
            showTagSearchPanel();
            showTagsForApp(tags, appId);
            setupTagSearch(appId);
            tagSearchTextView.requestFocus();
            showKeyboard(tagSearchTextView);
            tagSearchTextView.setText("");
        }
    }

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setGemmedButton() {
        if (gemPlusButton == null) {
            gemPlusButton = (Button) appInfoLayout.findViewById(R.id.gemPlusBtn);
        }
        gemPlusButton.setBackgroundResource(R.drawable.ic_gem_plus_actionbar);
    }

    public void setUngemmedButton() {
        if (gemPlusButton == null) {
            gemPlusButton = (Button) appInfoLayout.findViewById(R.id.gemPlusBtn);
        }
        gemPlusButton.setBackgroundResource(R.drawable.ic_gem_plus_actionbar_pressed);
    }

    public void lockPager() {
        if (viewPager != null) {
            viewPager.setLocked();
        }
        // The pages are refilled while the pager is locked (ApplyBitmapsTask adds all nine anew).
        if (appPagerAdapter != null) {
            appPagerAdapter.clearPages();
        }
    }

    public void unlockPager() {
        if (viewPager != null) {
            viewPager.setUnlocked();
        }
        if (appPagerAdapter != null) {
            appPagerAdapter.refresh();
        }
    }

    /**
     * Finds the pinned app with this id and returns a fresh ItemInfo with its coordinates; null
     * when the map is missing or the id is not pinned.
     */
    public ItemInfo findItemInfo(String appId) {
        ItemInfo itemInfo;
        if (mapContent == null) {
            itemInfo = null;
        } else {
            NetworkVariables.AppItem[][] items = mapContent.getItems();
            ArrayList<Integer> indices = mapContent.getPinIndices();
            if (items != null) {
                Iterator<Integer> iterator = indices.iterator();
                int[] coordinates;
                NetworkVariables.AppItem item;
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }
                    coordinates = AppInfoTextUtils.toCoordinates(iterator.next().intValue(), getMaxRow());
                    item = items[coordinates[0]][coordinates[1]];
                } while (!appId.equals(item.app_id));
                itemInfo = new ItemInfo(item.app_name, item.app_id, item.rating, item.rating_count, item.category, item.price);
                itemInfo.setCount(coordinates[0]);
                itemInfo.setTotal(coordinates[1]);
                return itemInfo;
            }
            itemInfo = null;
        }
        return itemInfo;
    }

    /**
     * Hides recommendation overlays, then swaps main bar for app info bar.
     */
    @Override
    public void showAppInfoBar(int duration) {
        if (hasActionBar) {
            hideRecommendationOverlays();
            slideOutTopBar(duration);
            slideInAppInfo(duration);
        }
    }

    /**
     * Pushes the signed-in user first when the stack is empty, so back navigation can return to
     * them.
     */
    public void pushUserProfile(User user) {
        if (userProfileLayout != null && userProfileLayout.getVisibility() == View.VISIBLE) {
            if (userHistory.isEmpty()) {
                userHistory.push(AppSingleton.getInstance().getDataUploader().getCurrentUser());
            }
            userHistory.push(user);
            historyDirection = 1;
            bindUserProfile(user);
        }
    }

    /**
     * Runs the item in the thread pool created in onCreate; invalid items are dropped.
     */
    public void saveHistoryItem(ItemInfo itemInfo) {
        if (!isInvalidItem(itemInfo)) {
            threadPool.submit(new LoadAndReloadTask(this, itemInfo));
        }
    }

    public void toggleUserTag(String appId, String tag) {
        if (isTagsFromDiskReady()) {
            if (userTags != null && userTags.containsKey(appId)) {
                ArrayList<String> tags = userTags.get(appId);
                int tagIndex = tags.indexOf(tag);
                if (tagIndex == -1) {
                    tags.add(tag);
                    sendTagEvent("ta", appId, tag);
                } else {
                    tags.remove(tagIndex);
                    if (tags.size() == 0) {
                        userTags.remove(appId);
                        sendTagEvent("tr", appId, tag);
                    }
                }
            } else {
                if (userTags == null) {
                    userTags = new LinkedHashMap<>();
                }
                ArrayList<String> tags = new ArrayList<>();
                tags.add(tag);
                sendTagEvent("ta", appId, tag);
                userTags.put(appId, tags);
            }
        }
    }

    /**
     * Runs its setup only on first call, while drawerLayout is null.
     */
    public void setupDrawer(boolean z) {
        if (drawerLayout == null) {
            drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
            drawerContent = drawerLayout.findViewById(R.id.drawerLinearLayout);
            setDrawerWidth(drawerContent);
            setupDrawerListener();
            showLoggedInDrawer();
        }
    }

    /**
     * Skips the animation once when focusFirstAppId set skipOffset.
     */
    @Override
    public void hideAppInfoBar(int duration) {
        if (hasActionBar) {
            if (skipOffset) {
                skipOffset = false;
            } else {
                hideRecommendationOverlays();
                slideOutAppInfo(duration);
                slideInTopBar(duration);
            }
        }
    }

    public void loadItemIcon(ItemInfo itemInfo) {
        if (!isInvalidItem(itemInfo)) {
            threadPool.submit(new LoadAndRefreshTask(this, itemInfo));
        }
    }

    @Override
    public void disableHamburgerButton() {
        if (hasActionBar) {
            hamburgerButton.setEnabled(false);
        }
    }

    public Bitmap getItemIcon(ItemInfo itemInfo) {
        return mapContent.getCachedBitmap(itemInfo.getLabel());
    }

    @Override
    public void disableSearchButton() {
        if (hasActionBar) {
            searchButton.setEnabled(false);
        }
    }

    public void showPage(int pageIndex) {
        if (viewPager != null) {
            viewPager.setCurrentItem(pageIndex, true);
            // The Gem button shows the shown page's app, the one GemToggleClickListener toggles.
            int[] colRow = viewPager.getColRowPairOfPrimaryPage();
            if (colRow != null && mapContent != null) {
                updateGemButton(mapContent.getItem(colRow[1], colRow[0]).app_id);
            }
        }
    }

    @Override
    public void enableMapRefreshButton() {
        if (mapRefreshButton.getVisibility() == View.VISIBLE) {
            mapRefreshButton.setEnabled(true);
        }
    }

    public AppInfoFragment getAppInfoFragment(int pageIndex) {
        return appPagerAdapter != null ? (AppInfoFragment) appPagerAdapter.getFragmentAt(pageIndex) : null;
    }

    /**
     * Submission errors, such as a pool already shut down in onDestroy, are ignored.
     */
    public void preloadItem(ItemInfo itemInfo) {
        try {
            threadPool.submit(new AppLoadTask(this, itemInfo));
        } catch (Exception e) {
        }
    }

    @Override
    public void disableMapRefreshButton() {
        if (mapRefreshButton.getVisibility() == View.VISIBLE) {
            mapRefreshButton.setEnabled(false);
        }
    }

    /**
     * Claims only when no request is active; returns whether this call got it.
     */
    public boolean tryClaimRequest(int request) {
        synchronized (requestLock) {
            boolean claimed;
            if (activeRequest != 0) {
                claimed = false;
            } else {
                activeRequest = request;
                claimed = true;
            }
            return claimed;
        }
    }

    /**
     * Adds visible slots plus nine page slots, then enables search.
     */
    @Override
    public void onMapReady() {
        addFilmViews(filmVisibleCount + 9);
        if (hasActionBar) {
            searchButton.setEnabled(true);
        }
    }

    /**
     * Shows at most one queued notification, oldest first, and only while the bar is hidden. Type
     * 0 drops remaining type 0 entries when recommendations are on, type 1 shows the map-update
     * text except on the first launch, and type 2 shows the restart prompt.
     */
    @Override
    public void showNextNotification() {
        if (!pendingNotifications.isEmpty() && notificationLayout.getVisibility() != View.VISIBLE) {
            int type = pendingNotifications.get(0).intValue();
            synchronized (queueLock) {
                pendingNotifications.remove(0);
            }
            switch (type) {
                case 0:
                    if (hasActionBarRecommend) {
                        removeQueuedNotification(0);
                    }
                    break;
                case 1:
                    if (!initialLaunch) {
                        showNotificationBar(null, getResources().getString(R.string.map_update_notification), 1);
                    }
                    break;
                case 2:
                    showPendingNotification(true, 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears the flag on the held intent so a later call does not focus the app again.
     */
    @Override
    public void handleNotificationIntent() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("KEY_FROM_NOTIFICATION", false)) {
            intent.putExtra("KEY_FROM_NOTIFICATION", false);
            focusFirstAppId(new String[]{intent.getStringExtra("KEY_APP_ID")});
            if (mapView != null) {
                mapView.refreshSelection();
            }
        }
    }

    /**
     * Records the keyboard as hidden so show calls are not skipped.
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        keyboardShown = false;
    }

    @Override
    public int getCurrentMapVersion() {
        return currentMapVersion;
    }

    @Override
    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(0);
    }

    @Override
    public void lockDrawer() {
        drawerLayout.setDrawerLockMode(1);
    }

    @Override
    public int getContentHeight() {
        // The height of the content below the action bar, measured once laid out and cached; later
        // display changes are not picked up.
        if (cachedContentHeight == 0) {
            cachedContentHeight = findViewById(android.R.id.content).getHeight();
        }
        return cachedContentHeight;
    }

    /**
     * Opens a mail chooser with encoded subject and body, logs "if" and credits a SHARE action for
     * this app's package.
     */
    public void shareByMail() {
        Uri uri = Uri.parse("mailto:?subject=" + Uri.encode(getString(R.string.share_title)) + "&body="
                + Uri.encode(getString(R.string.share_text)));
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(uri);
        startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_text)));
        logInviteEvent();
        AppSingleton.getInstance().getDataRetriever().applyAction(ExpAction.SHARE, getApplicationContext().getPackageName());
    }

    /**
     * Hides the recommend bar when visible, then the recommendation panel.
     */
    public void hideRecommendationOverlays() {
        if (hasActionBarRecommend && recommendActionBarLayout != null && recommendActionBarLayout.getVisibility() == View.VISIBLE) {
            recommendActionBarLayout.setVisibility(View.INVISIBLE);
        }
        hideRecommendation();
    }

    public SerializableSparseArray<String> getMapTagDictionary() {
        return mapContent != null ? mapContent.getLabels() : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results to the data uploader, which handles login results.
        AppSingleton.getInstance().getDataUploader().onActivityResult(this, requestCode, resultCode, intent);
    }

    /**
     * Back closes the topmost visible layer in a fixed order: tag app list, tag editor, search,
     * recommendations, profile history, gem list, friend gems, friends, settings, drawer, pager
     * and zoom. With nothing open it logs "yc", flushes analytics and moves the task to the back
     * instead of finishing.
     */
    @Override
    public void onBackPressed() {
        if (mapView != null) {
            mapView.cancelFling();
        }
        if (appsWithTagLayout != null && appsWithTagLayout.getVisibility() == View.VISIBLE) {
            if (appsWithTagLayout != null) {
                appsWithTagLayout.setVisibility(View.INVISIBLE);
            }
            if (appsWithTagActionBar != null) {
                swapViewVisibility(appInfoLayout, appsWithTagActionBar);
            }
        } else if (tagListLayout != null && tagListLayout.getVisibility() == View.VISIBLE) {
            hideTagSearchPanel();
            tagSearchTextView.clearFocus();
            hideKeyboard(tagSearchTextView);
            refreshCurrentAppPage();
        } else if (searchBackgroundView != null && searchBackgroundView.getVisibility() == View.VISIBLE) {
            hideActiveSearchBar();
        } else if (!hideRecommendation()) {
            if (userProfileLayout != null && userProfileLayout.getVisibility() == View.VISIBLE) {
                if (!showPreviousProfile()) {
                    hideProfile();
                }
            } else if (gemListLayout != null && gemListLayout.getVisibility() == View.VISIBLE) {
                hideGemList();
            } else if (friendsGemListLayout != null && friendsGemListLayout.getVisibility() == View.VISIBLE) {
                hideFriendsGemList();
            } else if (friendsRecommendationLayout != null && friendsRecommendationLayout.getVisibility() == View.VISIBLE) {
                hideFriendsRecommendation();
            } else if (settingsLayout != null && settingsLayout.getVisibility() == View.VISIBLE) {
                hideSettings();
            } else if (isDrawerOpen()) {
                closeDrawer();
                hamburgerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.hamburger_button_state));
                searchButton.setVisibility(View.VISIBLE);
            } else if (viewPager != null && mapView != null && mapView.isPagerOpen()) {
                if (!mapView.isAnimating()) {
                    viewPager.dismissAppInfo();
                }
            } else if (mapView != null && !mapView.isScaling() && mapView.isZoomedIn()) {
                mapView.resetZoom();
            } else {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("v", currentMapVersion);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                appSingleton.onEvent(this, "yc", properties);
                MixpanelAPI.getInstance(activityContext, appSingleton.getToken()).flush();
                moveTaskToBack(true);
            }
        }
    }

    /**
     * A non-null bundle means the system is restoring state, and the app restarts fresh. Otherwise
     * it sets up heap settings, the window, preferences, thread pool, typeface, receiver, action
     * bar, image loader and analytics; the window feature must be requested before setContentView.
     * The action bar must be set up before the regex check and the rating prompt.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        if (bundle != null) {
            restartApp();
        } else {
            super.onCreate(bundle);
            activityContext = this;
            if (isAliApp) {
                pendingAppIds = parseIdsFromIntent();
            }
            if (isBduApp) {
                appSingleton.perform(getApplicationContext());
            }
            chooseHeapClass();
            filmClipMargin = (int) getResources().getDimension(R.dimen.film_clip_margin);
            // 8 is Window.FEATURE_ACTION_BAR.
            getWindow().requestFeature(8);
            setContentView(R.layout.main_entry);
            launchTime = System.currentTimeMillis();
            todayDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date(launchTime));
            deviceId = DeviceIdentifier.getDeviceId2(this);
            if (isDgaOrDedApp) {
                friendsStore = new GooglePlayHtmlParser();
            } else {
                friendsStore = new RegexContentParser();
            }
            loadSavedPreferences();
            createThreadPool();
            loadRobotoTypeface();
            loadDropdownOffsets();
            registerReceiver(networkReceiver, new IntentFilter("MAP_READY"));
            setupActionBar();
            if (hasServerTagging) {
                requestRegexCheck();
            }
            initImageLoader();
            if (isDgaOrDedApp) {
                sizeSplashImage();
            }
            shareBackground = BitmapFactory.decodeResource(activityContext.getResources(), R.drawable.share_screen_bg);
            // UpdateRunnable is posted to run 300 ms after this point.
            mainHandler.postDelayed(new UpdateRunnable(this), 300L);
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE.
            if ((getApplicationInfo().flags & 2) != 0) {
                AppSingleton.getInstance().setDebugOn(true);
            } else {
                AppSingleton.getInstance().setDebugOn(false);
            }
            appSingleton.initPushMessage(getApplicationContext());
            // The ALI type prompts only when its store package is installed.
            if (hasPromotion && (!isAliApp || isPackageInstalled("com.aliyun.wireless.vos.appstore"))) {
                AppRater.getInstance(this).setDaysUntilPrompt(3).setLaunchesUntilPrompt(10).setDaysBetweenReminders(5)
                        .setShowNeutralButton(true).setForceShow(false).setCallback(new ProgressReceiverListener(this)).recordLaunch();
                AppRater.showIfNeeded(this);
            }
        }
    }

    /**
     * Ends subscriptions, stops pool threads, unregisters receivers, cancels every tagged request
     * and shuts down map rendering and tiles before the superclass call.
     */
    @Override
    protected void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        if (threadPool != null) {
            threadPool.shutdownNow();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        appSingleton.cancelRequests("recommendation_query");
        appSingleton.cancelRequests("promotion_query");
        appSingleton.cancelRequests("regex_check_query");
        appSingleton.cancelRequests("tags_request");
        appSingleton.cancelRequests("friends_list");
        appSingleton.cancelRequests("refresh_friends_list");
        appSingleton.cancelRequests("gem_list");
        appSingleton.cancelRequests("send_level");
        appSingleton.cancelRequests("user_image_request");
        if (mapView != null) {
            mapView.setShouldShutdown(true);
            mapView.pauseRendering();
            mapView.releaseTiles();
        }
        if (pushReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleNotificationIntent();
        if (isAliApp) {
            handleIdsFromUri();
        }
    }

    /**
     * Releases tiles while the pager covers the map, else only pauses rendering. Then saves launch
     * state, history, recommendations and user tags, flushes analytics and lets the superclass
     * pause.
     */
    @Override
    public void onPause() {
        if (mapView != null) {
            if (mapView.isPagerOpen()) {
                mapView.releaseTiles();
            } else {
                mapView.pauseRendering();
            }
        }
        if (initialLaunch) {
            initialLaunch = false;
        }
        PrefStore.appActive().set(Boolean.valueOf(false));
        PrefStore.showTutorial().set(Boolean.valueOf(showTutorial));
        PrefStore.initialLaunch().set(Boolean.valueOf(initialLaunch));
        PrefStore.mapVersion().set(Integer.valueOf(currentMapVersion));
        PrefStore.hasFriendsData().set(Boolean.valueOf(hasFriendsData));
        saveRecentApps("History", historyItems);
        saveRecommendationTimestamp(launchTime);
        synchronized (tagsLock) {
            saveUserTagging(userTags);
        }
        MixpanelAPI.getInstance(this, appSingleton.getToken()).flush();
        super.onPause();
        appSingleton.onPause(this);
    }

    /**
     * Coming back from the map refreshes the selection and pins; otherwise rendering resumes
     * unless the pager is open. A visible search dropdown is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        appSingleton.onResume(this);
        if (resumeFromMap) {
            resumeFromMap = false;
            if (mapView != null) {
                mapView.refreshSelection();
                mapView.showPins(true);
            }
        } else if (mapView != null && !mapView.isPagerOpen()) {
            mapView.resumeRendering();
        }
        if (!useTextSearch && searchBackgroundView != null && searchView != null && searchBackgroundView.getVisibility() == View.VISIBLE) {
            searchView.showDropDown();
        }
        AppSingleton.getInstance().getDataUploader().disconnectIfConnected();
    }

    /**
     * Unknown until tagsStatusKnown is set, then has-tags or no-tags by hasTagsOnDisk.
     */
    public TagsDiskState getTagsFromDiskStatus() {
        synchronized (tagsLock) {
            TagsDiskState status;
            if (!tagsStatusKnown) {
                status = TagsDiskState.TAGS_FROM_DISK_STATUS_UNKNOWN;
            } else if (hasTagsOnDisk) {
                status = TagsDiskState.HAS_TAGS_FROM_DISK;
            } else {
                status = TagsDiskState.NO_TAGS_FROM_DISK;
            }
            return status;
        }
    }

    public String getConfigHash() {
        return configHash;
    }

    public ArrayList<String> getDescriptionLines() {
        return descriptionLines;
    }

    public ArrayList<String> getScreenshotLines() {
        return screenshotLines;
    }

    /**
     * 1 is InputMethodManager.SHOW_IMPLICIT.
     */
    public void showKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 1);
        keyboardShown = true;
    }

    public void hideSignUp() {
        if (signUpLayout != null) {
            signUpLayout.setVisibility(View.GONE);
        }
        setActionBarEnabled(true);
    }

    /**
     * Composes the app icon onto a copy of the share background like shareCurrentApp and saves it
     * to the media store; returns the stored location or null on failure.
     */
    public String createShareImage() {
        String path;
        if (viewPager != null && mapView != null) {
            Bitmap copy = shareBackground.copy(Bitmap.Config.ARGB_8888, true);
            int[] colRowPairOfPrimaryPage = viewPager.getColRowPairOfPrimaryPage();
            Bitmap icon = Bitmap.createScaledBitmap(mapView.getAppIcon(colRowPairOfPrimaryPage[0], colRowPairOfPrimaryPage[1]),
                    160, 160, true);
            if (icon != null) {
                Bitmap composed = AlphaCurve.overlay(copy, icon, 320, 112, 160, 160);
                if (composed != null) {
                    try {
                        return MediaStore.Images.Media.insertImage(getContentResolver(), composed, "Title", null);
                    } catch (Exception e) {
                    }
                }
            }
            path = null;
        } else {
            path = null;
        }
        return path;
    }

    public boolean isSearchVisible() {
        return searchBackgroundView != null && searchBackgroundView.getVisibility() == View.VISIBLE;
    }

    public boolean isRecommendationVisible() {
        return recommendationLayout != null && recommendationLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isContentVisible() {
        return contentLayout != null && contentLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isMapTutorialVisible() {
        return mapTutorialLayout != null && mapTutorialLayout.getVisibility() == View.VISIBLE;
    }

    public void bringShadowToFront() {
        if (actionBarShadow != null) {
            actionBarShadow.bringToFront();
        }
    }
}
