package com.zallero.gamediscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;
import mapserver.MapServer;
import storepage.StorePageServer;

import com.zallero.base.R;
import com.zallero.gamediscovery.activities.FlashActivity;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.gamediscovery.fragments.AppInfoFragment;
import com.zallero.net.NetworkVariables.AppItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.Observable;

/**
 * Uses the app as a person would, for the tests that start it (AppStartTest and the jobs' tests):
 * the stand-in servers, the start from the launcher, taps and drags given to the window, frames
 * drawn as a device draws them, and screens written to target/screens/. Tests that use it run
 * with {@code @GraphicsMode(NATIVE)} and {@code @Config(qualifiers = "w360dp-h640dp-xhdpi")}.
 */
public final class AppDriver {

    /** The app's map server root (res string ds/ps) is http://127.0.0.1:18765. */
    public static final int MAP_SERVER_PORT = 18765;
    public static final File SCREENS = new File("target/screens");

    private static MapServer mapServer;
    private static BackendServer backend;
    private static StorePageServer store;
    private static OfflineProxy offline;

    private AppDriver() {
    }

    /**
     * Starts the map server and the store page stand-in on the sample map folder, a backend and
     * the offline proxy.
     */
    public static void startServers() throws IOException {
        startServers(new File("stubs/server/mapdata"));
    }

    public static void startServers(File mapFolder) throws IOException {
        // The port is fixed by the app; another run on this machine may hold it for a while.
        long deadline = System.currentTimeMillis() + 120_000;
        while (mapServer == null) {
            try {
                mapServer = MapServer.start(mapFolder, MAP_SERVER_PORT);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException stop) {
                    throw new IOException(stop);
                }
            }
        }
        // Another test class may already have pointed the app at its own backend stand-in.
        if (System.getProperty("backend.url") == null) {
            backend = BackendServer.start(0);
            System.setProperty("backend.url", backend.url());
        }
        // The store page stand-in takes the port of the store.url the build reserves, if any.
        String storeUrl = System.getProperty("store.url", "");
        store = StorePageServer.start(mapFolder, storeUrl.matches("http://127\\.0\\.0\\.1:\\d+")
                ? Integer.parseInt(storeUrl.substring(storeUrl.lastIndexOf(':') + 1)) : 0);
        System.setProperty("store.url", store.url());
        offline = OfflineProxy.start();
        SCREENS.mkdirs();
    }

    public static void stopServers() {
        if (offline != null) {
            offline.stop();
            offline = null;
        }
        if (mapServer != null) {
            mapServer.stop();
            mapServer = null;
        }
        if (store != null) {
            store.stop();
            store = null;
        }
        if (backend != null) {
            backend.stop();
            backend = null;
            System.clearProperty("backend.url");
        }
        shown = null;
        frame = null;
    }

    /**
     * A phone as the app meets it: frames only as the test's clock moves on, 16 ms apart, as on a
     * 60 Hz screen (the map's pins pulse for ever, and free-running frames would keep the looper
     * busy), and the heap class of a phone of this screen size (a small one would make the app crop
     * the map to two thirds, MainActivity.chooseHeapClass). One file is decoded first: Robolectric's
     * native runtime sets up its JNI class references at the first file decode and aborts the JVM
     * when several threads (a downloaded map's tile loaders) make that first decode at once.
     */
    public static void prepareDevice() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(128);
        assertNotNull(BitmapFactory.decodeFile("stubs/server/mapdata/DGA/DGA_1_1x_0_0.webp"));
    }

    /** The launcher's tap on the app's icon: FlashActivity, which starts the next screen. */
    public static ActivityController<FlashActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        assertEquals(FlashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(FlashActivity.class, launch).setup();
    }

    /** MainActivity from the intent FlashActivity started; the flash screen closes. */
    public static ActivityController<MainActivity> openMain(ActivityController<FlashActivity> flash) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("FlashActivity starts the next screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        flash.pause().stop().destroy();
        shown = main.get();
        return main;
    }

    /** Waits for the map with its base tiles and for the splash to leave. */
    public static MapView awaitMap(MainActivity main) {
        MapView mapView = (MapView) main.findViewById(R.id.mapimage);
        assertNotNull(mapView);
        await("the map ready with its base tiles", 30_000, () -> mapView.isReady() && !mapView.isTileLoading());
        View splash = main.findViewById(R.id.splash_screen);
        await("the splash hidden", 15_000, () -> splash.getVisibility() != View.VISIBLE);
        return mapView;
    }

    /**
     * The first-run tutorial, left by its buttons, and the sign-up offer, skipped, when they show
     * (a later start removes the tutorial's view).
     */
    public static void passFirstRun(MainActivity main) {
        passFirstRun(main, R.id.skip_sign_up_text_view);
    }

    /**
     * The first run with the sign-up offer left by the given button (skip_sign_up_text_view or
     * facebok_login_button_layout), then the map tutorial that follows it.
     */
    public static void passFirstRun(MainActivity main, int signUpButton) {
        View tutorial = main.findViewById(R.id.tutorialLayout);
        int[] buttons = {R.id.tutorialNextButton, R.id.tutorialNextButton, R.id.tutorialGetStartedButton};
        for (int page = 0; page < buttons.length && tutorial != null && tutorial.getVisibility() == View.VISIBLE; page++) {
            tapOn(main, tutorial.findViewById(buttons[page]));
            settle(300);
        }
        View signUp = main.findViewById(R.id.sign_up_layout);
        if (signUp.getVisibility() == View.VISIBLE) {
            tapOn(main, main.findViewById(signUpButton));
            await("the sign-up offer closed", 10_000, () -> signUp.getVisibility() != View.VISIBLE);
            // The map tutorial shows once the map has zoomed out; a tap anywhere hides it.
            await("the map tutorial", 15_000, main::isMapTutorialVisible);
            tapOn(main, main.findViewById(R.id.mapTutorialLayout));
        }
    }

    /** Waits for the map's intro zoom-out and its pins, after which the map takes touches. */
    public static void awaitMapAtRest(MapView mapView) {
        await("the map zoomed out", 15_000, () -> !mapView.isAnimating() && !mapView.isZoomedIn());
        await("the pins shown", 15_000, () -> !mapView.pinsEnabled && mapView.pendingTasks == 0);
        settle(300);
    }

    /** The whole start as a user meets it, up to the map at rest: launcher, splash, first run. */
    public static ActivityController<MainActivity> startToMap() {
        return startToMap(R.id.skip_sign_up_text_view);
    }

    /** The start, leaving the sign-up offer by the given button (passFirstRun). */
    public static ActivityController<MainActivity> startToMap(int signUpButton) {
        prepareDevice();
        ActivityController<MainActivity> controller = openMain(launch());
        MainActivity main = controller.get();
        MapView mapView = awaitMap(main);
        passFirstRun(main, signUpButton);
        awaitMapAtRest(mapView);
        return controller;
    }

    /** Closes the screen as Android does when the app leaves; a later start is a new one. */
    public static void close(ActivityController<MainActivity> controller) {
        controller.pause().stop().destroy();
        shown = null;
    }

    /** The first cell, row by row, that holds an app and lies inside the view. */
    public static int[] firstAppCell(MapView mapView) {
        AppItem[][] items = mapView.appItems;
        for (int row = 0; row < items.length; row++) {
            for (int column = 0; column < items[row].length; column++) {
                if (items[row][column] == null) {
                    continue;
                }
                PointF p = mapView.mapToScreen((column + 0.5f) * GameGridView.tileSize,
                        (row + 0.5f) * GameGridView.tileSize);
                if (p.x > 0 && p.y > 0 && p.x < mapView.getWidth() && p.y < mapView.getHeight()) {
                    return new int[]{column, row};
                }
            }
        }
        fail("no app cell in view");
        return null;
    }

    /** A tap on the map's cell; returns the app it holds once its page shows, folded, in the pager. */
    public static AppItem tapCell(MainActivity main, int[] cell) {
        MapView mapView = (MapView) main.findViewById(R.id.mapimage);
        AppItem item = mapView.appItems[cell[1]][cell[0]];
        PointF point = mapView.mapToScreen((cell[0] + 0.5f) * GameGridView.tileSize,
                (cell[1] + 0.5f) * GameGridView.tileSize);
        int[] origin = new int[2];
        mapView.getLocationInWindow(origin);
        tapAt(main, origin[0] + point.x, origin[1] + point.y);
        ScrollViewPager pager = (ScrollViewPager) main.findViewById(R.id.view_pager);
        assertNotNull(pager);
        await("the app page of " + item.app_id, 15_000, () -> {
            AppInfoFragment page = pager.getCurrentFragment();
            return page != null && item.app_id.equals(page.getAppId()) && mapView.isPagerOpen();
        });
        // The map pans the cell above the info bar while the bar, the folded page, slides in.
        View folded = main.findViewById(R.id.appInfo);
        await("the map at rest and the folded page in place", 15_000, () -> !mapView.isAnimating()
                && folded.getY() == mapView.getHeight() - GameGridView.infoBarHeight);
        settle(300);
        return item;
    }

    /**
     * A tap on the folded page opens it; returns the open page once the store page stand-in's
     * description and screenshots are in.
     */
    public static View openPage(MainActivity main) {
        ScrollViewPager pager = (ScrollViewPager) main.findViewById(R.id.view_pager);
        View page = pager.getCurrentFragment().getView();
        tapOn(main, page.findViewById(R.id.apptitle));
        android.widget.ImageView shot = (android.widget.ImageView) page.findViewById(R.id.screenshotView1);
        await("the open page with its description and screenshots", 15_000, () -> main.findViewById(R.id.appInfo).getY() == 0
                && ((android.widget.TextView) page.findViewById(R.id.descriptions)).getText().length() > 0
                && shot.getDrawable() != null && shot.isShown());
        return page;
    }

    public static List<Tile> baseLayer(MapView mapView) {
        // The base layer's tiles are the pinned ones, kept for the whole run.
        List<Tile> base = new java.util.ArrayList<Tile>();
        for (List<Tile> layer : mapView.tileLayers.values()) {
            for (Tile tile : layer) {
                if (tile.pinned) {
                    base.add(tile);
                }
            }
        }
        return base;
    }

    /** A finger's tap in the middle of the view, given to the window as the screen would. */
    public static void tapOn(Activity activity, View view) {
        assertNotNull(view);
        assertTrue(view + " is shown", view.isShown());
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        tapAt(activity, origin[0] + view.getWidth() / 2f, origin[1] + view.getHeight() / 2f);
    }

    /** Down and up at a window point, through the activity's window as a touch screen sends them. */
    public static void tapAt(Activity activity, float x, float y) {
        tapAt(activity.getWindow().getDecorView(), x, y);
    }

    /** Down and up at a point of a window, given to the window's root view (its decor passes them to the activity). */
    public static void tapAt(View window, float x, float y) {
        // A device draws a frame every 16 ms, so a finger finds the screen as last drawn (a closed
        // drawer's scrim, worked out as the frame draws, gone).
        drawFrame();
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(press);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        window.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
        // A view's click is posted and runs with the next frame (16 ms apart, see prepareDevice).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** A tap in the middle of a view in a window of its own, as a drop-down list's row, given to that window. */
    public static void tapInPopup(View view) {
        assertTrue(view + " is shown", view.isShown());
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        tapAt(view.getRootView(), origin[0] + view.getWidth() / 2f, origin[1] + view.getHeight() / 2f);
    }

    /** Text typed into the focused field a key at a time, as the keyboard commits it. */
    public static void type(Activity activity, String text) {
        View field = activity.getWindow().getDecorView().findFocus();
        assertNotNull("a field has the focus", field);
        android.view.inputmethod.InputConnection input =
                field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        for (int i = 0; i < text.length(); i++) {
            input.commitText(text.substring(i, i + 1), 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The back key pressed and released, given to the activity's window as the device sends it. */
    public static void pressBack(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn from one window point to another in even steps, 16 ms apart, then lifted. */
    public static void drag(Activity activity, float fromX, float fromY, float toX, float toY, int steps) {
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0);
        activity.dispatchTouchEvent(press);
        press.recycle();
        float x = fromX;
        float y = fromY;
        for (int step = 1; step <= steps; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            x = fromX + (toX - fromX) * step / steps;
            y = fromY + (toY - fromY) * step / steps;
            MotionEvent move = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0);
            activity.dispatchTouchEvent(move);
            move.recycle();
            drawFrame();
        }
        MotionEvent release = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        activity.dispatchTouchEvent(release);
        release.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper and draws frames for the given time, e.g. for a page change to settle. */
    public static void settle(long millis) {
        // As long on the looper's clock as on the wall's, however slowly a machine draws frames.
        long end = System.currentTimeMillis() + millis;
        long uptimeEnd = SystemClock.uptimeMillis() + millis;
        await("a settled screen", millis + 5_000,
                () -> System.currentTimeMillis() >= end && SystemClock.uptimeMillis() >= uptimeEnd);
    }

    /** The activity whose window await draws as a device draws frames; null before MainActivity. */
    private static Activity shown;
    private static Bitmap frame;

    /**
     * Makes await draw this activity's window (a screen opened over MainActivity). Robolectric
     * measures a new window's views before it attaches the window, where a device measures them
     * after, and a ViewPager fills its pages only when measured attached: once the window is
     * attached, its views are measured and laid out anew.
     */
    public static void show(Activity activity) {
        shown = activity;
        await("the window attached", 5_000, () -> activity.getWindow().getDecorView().getWindowToken() != null);
        forceLayout(activity.getWindow().getDecorView());
    }

    private static void forceLayout(View view) {
        view.requestLayout();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                forceLayout(group.getChildAt(i));
            }
        }
    }

    /**
     * Runs the main looper, with short sleeps for the background threads, until the condition
     * holds. Each round also draws the shown window once, as the device's frames would: the map
     * moves its viewport animations on in onDraw.
     */
    public static void await(String what, long millis, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            drawFrame();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Lets animations and delayed posts (the splash fade) move on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    private static void drawFrame() {
        if (shown == null) {
            return;
        }
        if (frame == null) {
            DisplayMetrics metrics = shown.getResources().getDisplayMetrics();
            frame = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        }
        draw(shown, frame);
    }

    /** Lays the window out at screen size when needed and draws it into the bitmap. */
    private static void draw(Activity activity, Bitmap bitmap) {
        View decor = activity.getWindow().getDecorView();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (decor.getWidth() != width || decor.getHeight() != height || decor.isLayoutRequested()) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        // A device's frame sets the window's drawing time first; view animations read it.
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        if (attachInfo != null) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
        bitmap.eraseColor(0);
        decor.draw(new Canvas(bitmap));
    }

    /** Draws the activity's window at screen size and writes it to target/screens/NAME.png. */
    public static Bitmap capture(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        draw(activity, bitmap);
        try (OutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return bitmap;
    }

    public static void assertNotBlank(String what, Bitmap bitmap) {
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                if (bitmap.getPixel(x, y) != first) {
                    return;
                }
            }
        }
        fail(what + " is blank");
    }

    /** True when at least a tenth of the sampled pixels differ. */
    public static boolean differs(Bitmap a, Bitmap b) {
        int samples = 0;
        int different = 0;
        for (int y = 0; y < a.getHeight(); y += 8) {
            for (int x = 0; x < a.getWidth(); x += 8) {
                samples++;
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    different++;
                }
            }
        }
        return different * 10 >= samples;
    }

    /**
     * Hosts outside this machine (Mixpanel, and play.google.com without the store.url setting)
     * can't be reached. While the test runs, the JVM's HTTP clients (Volley, Glide, OkHttp) send
     * such requests to this local proxy, which answers each with 502 as if offline; the stand-ins
     * on 127.0.0.1 are reached directly (the default http.nonProxyHosts).
     */
    private static final class OfflineProxy implements Runnable {
        private static final String[] KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
        private final java.net.ServerSocket socket;
        private final String[] saved = new String[KEYS.length];
        private final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<String>();

        private OfflineProxy(java.net.ServerSocket socket) {
            this.socket = socket;
        }

        static OfflineProxy start() throws IOException {
            OfflineProxy proxy = new OfflineProxy(new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress()));
            String port = String.valueOf(proxy.socket.getLocalPort());
            String[] values = {"127.0.0.1", port, "127.0.0.1", port};
            for (int i = 0; i < KEYS.length; i++) {
                proxy.saved[i] = System.getProperty(KEYS[i]);
                System.setProperty(KEYS[i], values[i]);
            }
            Thread thread = new Thread(proxy, "offline-proxy");
            thread.setDaemon(true);
            thread.start();
            return proxy;
        }

        @Override
        public void run() {
            while (!socket.isClosed()) {
                try (java.net.Socket client = socket.accept()) {
                    client.setSoTimeout(2_000);
                    java.io.BufferedReader in = new java.io.BufferedReader(
                            new java.io.InputStreamReader(client.getInputStream(), "ISO-8859-1"));
                    String line = in.readLine();
                    if (line != null) {
                        requests.add(line);
                    }
                    client.getOutputStream().write(
                            "HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                                    .getBytes("ISO-8859-1"));
                } catch (IOException e) {
                    // A closed socket ends the loop; a broken client is dropped.
                }
            }
        }

        void stop() {
            for (int i = 0; i < KEYS.length; i++) {
                if (saved[i] == null) {
                    System.clearProperty(KEYS[i]);
                } else {
                    System.setProperty(KEYS[i], saved[i]);
                }
            }
            try {
                socket.close();
            } catch (IOException e) {
                // Already closed.
            }
            if (!requests.isEmpty()) {
                System.out.println("AppDriver: kept off the network: " + requests);
            }
        }
    }

    /**
     * The backend stand-in on the app's backend.url, or null when the run's shared one (one per
     * test sandbox, BackendServer.shared) already serves it. Tests reach it through the app's API.
     */
    public static BackendServer backendOnItsUrl() throws IOException {
        try {
            return BackendServer.start(java.net.URI.create(System.getProperty("backend.url")).getPort());
        } catch (java.net.BindException served) {
            return null;
        }
    }

    /** The answer of one of the app's API calls. */
    public static Object call(String what, Observable<?> request) {
        Object[] answer = new Object[2];
        request.subscribe(value -> answer[0] = value, error -> answer[1] = error, () -> answer[1] = "done");
        await(what, 10_000, () -> answer[1] != null);
        assertEquals(what, "done", answer[1]);
        return answer[0];
    }
}
