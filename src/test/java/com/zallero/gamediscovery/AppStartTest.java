package com.zallero.gamediscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;
import mapserver.MapServer;

import com.zallero.base.R;
import com.zallero.gamediscovery.activities.FlashActivity;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.gamediscovery.fragments.AppInfoFragment;
import com.zallero.net.NetworkVariables.AppItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android does: the launcher intent opens FlashActivity, whose started intent
 * opens MainActivity; the splash stays until the bundled map is ready. The map server and the
 * user API stand-ins run for the whole class. Every screen passed is written as a PNG to
 * target/screens/ (README: "Starting the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /** The app's map server root (res string ds/ps) is http://127.0.0.1:18765. */
    private static final int MAP_SERVER_PORT = 18765;
    private static final File SCREENS = new File("target/screens");

    private static MapServer mapServer;
    private static BackendServer backend;
    private static OfflineProxy offline;

    @BeforeClass
    public static void startServers() throws IOException {
        // The port is fixed by the app; another run on this machine may hold it for a while.
        long deadline = System.currentTimeMillis() + 120_000;
        while (mapServer == null) {
            try {
                mapServer = MapServer.start(new File("stubs/server/mapdata"), MAP_SERVER_PORT);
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
        offline = OfflineProxy.start();
        SCREENS.mkdirs();
        File[] old = SCREENS.listFiles((dir, name) -> name.endsWith(".png"));
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
    }

    @AfterClass
    public static void stopServers() {
        if (offline != null) {
            offline.stop();
        }
        if (mapServer != null) {
            mapServer.stop();
        }
        if (backend != null) {
            backend.stop();
            System.clearProperty("backend.url");
        }
    }

    @Test
    public void startShowsSplashThenTheMapAndATapOpensTheAppPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Frames come only as the test's clock moves on, 16 ms apart, as on a 60 Hz screen; the
        // map's pins pulse for ever, and free-running frames would keep the looper busy.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        // A phone of this screen size gives apps a heap of this class; a small one would make the
        // app crop the map to two thirds (MainActivity.chooseHeapClass).
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(128);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        assertEquals(FlashActivity.class.getName(), launch.getComponent().getClassName());

        // The launcher screen: the splash logo, then a start of MainActivity and finish().
        ActivityController<FlashActivity> flashController =
                Robolectric.buildActivity(FlashActivity.class, launch).setup();
        FlashActivity flash = flashController.get();
        Bitmap flashShot = capture(flash, "1_flash");
        assertNotBlank("the splash screen", flashShot);
        assertTrue("the splash closes itself", flash.isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("FlashActivity starts the next screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        flashController.pause().stop().destroy();
        MainActivity main = mainController.get();
        shown = main;
        View splash = main.findViewById(R.id.splash_screen);
        assertNotNull(splash);
        assertEquals("MainActivity opens under its splash", View.VISIBLE, splash.getVisibility());
        Bitmap splashShot = capture(main, "2_main_splash");
        assertNotBlank("MainActivity's splash", splashShot);

        // The bundled map loads from assets; its base tiles decode on background threads.
        MapView mapView = (MapView) main.findViewById(R.id.mapimage);
        assertNotNull(mapView);
        await("the map ready with its base tiles", 30_000, () -> mapView.isReady() && !mapView.isTileLoading());
        List<Tile> base = baseLayer(mapView);
        assertFalse("the map has tiles", base.isEmpty());
        for (Tile tile : base) {
            assertNotNull("tile " + tile.slotX + "," + tile.slotY + " is loaded", tile.getBitmap());
        }
        await("the splash hidden", 15_000, () -> splash.getVisibility() != View.VISIBLE);
        assertFalse(main.isFinishing());

        // A first start: three tutorial pages, each left by its button, then the sign-up offer,
        // skipped.
        View tutorial = main.findViewById(R.id.tutorialLayout);
        int[] buttons = {R.id.tutorialNextButton, R.id.tutorialNextButton, R.id.tutorialGetStartedButton};
        for (int page = 1; page <= 3; page++) {
            assertEquals("tutorial page " + page, View.VISIBLE, tutorial.getVisibility());
            assertNotBlank("tutorial page " + page, capture(main, (2 + page) + "_tutorial_" + page));
            tapOn(main, tutorial.findViewById(buttons[page - 1]));
            settle(300);
        }
        View signUp = main.findViewById(R.id.sign_up_layout);
        assertEquals("the tutorial leaves", View.GONE, tutorial.getVisibility());
        assertEquals("the sign-up offer after the tutorial", View.VISIBLE, signUp.getVisibility());
        assertNotBlank("the sign-up offer", capture(main, "6_sign_up"));
        tapOn(main, main.findViewById(R.id.skip_sign_up_text_view));

        // The map zooms out from the splash's close-up, then picks its pins.
        await("the sign-up offer closed", 5_000, () -> signUp.getVisibility() != View.VISIBLE);
        await("the map zoomed out", 15_000, () -> !mapView.isAnimating() && !mapView.isZoomedIn());
        settle(300);
        // Pins (promoted, installed and top-list apps, up to nine) are only picked two cells or
        // more in from every edge (MapView.pickPins); the bundled map has room for them.
        assertFalse("pins picked at the end of the intro", mapView.locations.isEmpty());
        java.util.Set<String> cells = new java.util.HashSet<String>();
        for (com.zallero.net.NetworkVariables.AppLocation location : mapView.locations) {
            cells.add(location.col + "," + location.row);
        }
        assertEquals("pins on distinct cells", mapView.locations.size(), cells.size());
        await("the pins shown", 15_000, () -> mapView.getPinLocations().size() >= cells.size());
        Bitmap mapShot = capture(main, "7_map");
        assertNotBlank("the map", mapShot);
        assertTrue("the map shows its tiles, not the splash", differs(splashShot, mapShot));
        assertTilesInPlace(mapView);

        // A tap on an app's cell opens that app's page in the pager.
        int[] cell = firstAppCell(mapView);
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
        // The map pans the cell above the info bar while the bar slides in.
        await("the map at rest", 15_000, () -> !mapView.isAnimating());
        settle(500);
        Bitmap pageShot = capture(main, "8_app_page");
        assertNotBlank("the app page", pageShot);

        mainController.pause().stop().destroy();
    }

    // ------------------------------------------------------------------------------------------

    /**
     * The app's store pages and media (play.google.com, the video hosts of the map data) lie
     * outside this machine. While the test runs, the JVM's HTTP clients (Volley, Glide, OkHttp)
     * send such requests to this local proxy, which answers each with 502 as if offline; the
     * stand-ins on 127.0.0.1 are reached directly (the default http.nonProxyHosts).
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
                System.out.println("AppStartTest: kept off the network: " + requests);
            }
        }
    }

    /**
     * The map view drawn alone, without its pins: each app cell's middle shows the colour of the tile bitmap at that
     * map point, so the tiles are drawn, and drawn in their places.
     */
    private static void assertTilesInPlace(MapView mapView) {
        Bitmap shot = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
        // Without the pins, which are drawn over their cells (the map shows them at this point).
        mapView.setNeedDrawAnchor(false);
        try {
            mapView.draw(new Canvas(shot));
        } finally {
            mapView.setNeedDrawAnchor(true);
        }
        int checked = 0;
        for (int row = 0; row < mapView.rows; row++) {
            for (int column = 0; column < mapView.columns; column++) {
                float sourceX = (column + 0.5f) * GameGridView.tileSize;
                float sourceY = (row + 0.5f) * GameGridView.tileSize;
                PointF p = mapView.mapToScreen(sourceX, sourceY);
                int x = Math.round(p.x);
                int y = Math.round(p.y);
                if (p.x < 0 || p.y < 0 || p.x >= mapView.getWidth() || p.y >= mapView.getHeight()) {
                    continue;
                }
                for (Tile tile : baseLayer(mapView)) {
                    android.graphics.Rect bounds = tile.getBounds();
                    if (!bounds.contains((int) sourceX, (int) sourceY)) {
                        continue;
                    }
                    Bitmap bitmap = tile.getBitmap();
                    int bx = (int) ((sourceX - bounds.left) * bitmap.getWidth() / bounds.width());
                    int by = (int) ((sourceY - bounds.top) * bitmap.getHeight() / bounds.height());
                    assertSameColour("cell " + column + "," + row, bitmap.getPixel(bx, by), shot.getPixel(x, y));
                    // The bundled map's icons are flat squares: a tile drawn out of its place
                    // splits them, so points a quarter icon off the middle differ from it.
                    float quarter = mapView.getIconSize() / 4f * mapView.getScale();
                    for (int[] d : new int[][]{{-1, -1}, {1, -1}, {-1, 1}, {1, 1}}) {
                        int qx = Math.round(x + d[0] * quarter);
                        int qy = Math.round(y + d[1] * quarter);
                        if (qx >= 0 && qy >= 0 && qx < shot.getWidth() && qy < shot.getHeight()) {
                            assertSameColour("icon of cell " + column + "," + row + " whole", shot.getPixel(x, y),
                                    shot.getPixel(qx, qy));
                        }
                    }
                    checked++;
                }
            }
        }
        assertTrue("app cells in view", checked > 0);
    }

    private static void assertSameColour(String what, int expected, int actual) {
        int diff = Math.abs(android.graphics.Color.red(expected) - android.graphics.Color.red(actual))
                + Math.abs(android.graphics.Color.green(expected) - android.graphics.Color.green(actual))
                + Math.abs(android.graphics.Color.blue(expected) - android.graphics.Color.blue(actual));
        assertTrue(what + ": expected #" + Integer.toHexString(expected) + " on screen, found #"
                + Integer.toHexString(actual), diff <= 24);
    }

    /** The first cell, row by row, that holds an app and lies inside the view. */
    private static int[] firstAppCell(MapView mapView) {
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

    private static List<Tile> baseLayer(MapView mapView) {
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
    private static void tapOn(Activity activity, View view) {
        assertNotNull(view);
        assertTrue(view + " is shown", view.isShown());
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        tapAt(activity, origin[0] + view.getWidth() / 2f, origin[1] + view.getHeight() / 2f);
    }

    /** Down and up at a window point, through the activity's window as a touch screen sends them. */
    private static void tapAt(Activity activity, float x, float y) {
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        activity.dispatchTouchEvent(press);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        activity.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper and draws frames for the given time, e.g. for a page change to settle. */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await("a settled screen", millis + 5_000, () -> System.currentTimeMillis() >= end);
    }

    /** The activity whose window await draws as a device draws frames; null before MainActivity. */
    private static Activity shown;
    private static Bitmap frame;

    /**
     * Runs the main looper, with short sleeps for the background threads, until the condition
     * holds. Each round also draws the shown window once, as the device's frames would: the map
     * moves its viewport animations on in onDraw.
     */
    private static void await(String what, long millis, BooleanSupplier condition) {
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
    private static Bitmap capture(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        draw(activity, bitmap);
        try (OutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return bitmap;
    }

    private static void assertNotBlank(String what, Bitmap bitmap) {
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
    private static boolean differs(Bitmap a, Bitmap b) {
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
}
