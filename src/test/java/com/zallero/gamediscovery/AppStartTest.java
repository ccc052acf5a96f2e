package com.zallero.gamediscovery;

import static com.zallero.gamediscovery.AppDriver.assertNotBlank;
import static com.zallero.gamediscovery.AppDriver.await;
import static com.zallero.gamediscovery.AppDriver.baseLayer;
import static com.zallero.gamediscovery.AppDriver.capture;
import static com.zallero.gamediscovery.AppDriver.differs;
import static com.zallero.gamediscovery.AppDriver.firstAppCell;
import static com.zallero.gamediscovery.AppDriver.settle;
import static com.zallero.gamediscovery.AppDriver.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.zallero.base.R;
import com.zallero.gamediscovery.activities.FlashActivity;
import com.zallero.gamediscovery.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Starts the app as Android does: the launcher intent opens FlashActivity, whose started intent
 * opens MainActivity; the splash stays until the bundled map is ready. The map server, store page
 * and user API stand-ins run for the whole class. Every screen passed is written as a PNG to
 * target/screens/ (README: "Starting the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @BeforeClass
    public static void startServers() throws IOException {
        AppDriver.startServers();
        File[] old = AppDriver.SCREENS.listFiles((dir, name) -> name.endsWith(".png"));
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
    }

    @AfterClass
    public static void stopServers() {
        AppDriver.stopServers();
    }

    @Test
    public void startShowsSplashThenTheMapAndATapOpensTheAppPage() throws Exception {
        AppDriver.prepareDevice();
        // The launcher screen: the splash logo, then a start of MainActivity and finish().
        ActivityController<FlashActivity> flashController = AppDriver.launch();
        FlashActivity flash = flashController.get();
        Bitmap flashShot = capture(flash, "1_flash");
        assertNotBlank("the splash screen", flashShot);
        assertTrue("the splash closes itself", flash.isFinishing());

        ActivityController<MainActivity> mainController = AppDriver.openMain(flashController);
        MainActivity main = mainController.get();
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
        // Then, on the first start, the map tutorial over the map and the bar; a tap hides it.
        await("the map tutorial", 5_000, main::isMapTutorialVisible);
        assertNotBlank("the map tutorial", capture(main, "7_map_tutorial"));
        tapOn(main, main.findViewById(R.id.mapTutorialLayout));
        settle(300);
        assertFalse("a tap hides the map tutorial", main.isMapTutorialVisible());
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
        AppDriver.tapCell(main, firstAppCell(mapView));
        Bitmap pageShot = capture(main, "8_app_page");
        assertNotBlank("the app page", pageShot);

        // A tap on the folded page opens it: the store page stand-in's description and screenshots.
        AppDriver.openPage(main);
        settle(300);
        assertTrue("the open page shows more", differs(pageShot, capture(main, "9_app_page_open")));

        AppDriver.close(mainController);
    }

    @Test
    public void theMapTutorialShowsOnTheFirstStartOnly() {
        AppDriver.close(AppDriver.startToMap());
        // A later start goes from the splash straight to the map.
        ActivityController<MainActivity> again = AppDriver.openMain(AppDriver.launch());
        MainActivity main = again.get();
        AppDriver.awaitMapAtRest(AppDriver.awaitMap(main));
        assertFalse(main.isMapTutorialVisible());
        AppDriver.close(again);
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
}
