/*
 * Robolectric tests that drive the main screen by simulated touches, through the shared AppDriver
 * helper, from app start to the map. The first test taps a map cell and opens the folded app page.
 * It then taps a film-strip slot to move the pager to the next app, drags the page down to fold it
 * over that app, and swipes the pager from the folded page's corner. The second test taps a
 * bottom-row cell, folds the page with its hide control, then presses back and checks that the
 * map's grid again reaches the view's bottom edge. Both tests check that the map's pin views are
 * layered below the page.
 */
package com.zallero.gamediscovery;

import static com.zallero.gamediscovery.AppDriver.await;
import static com.zallero.gamediscovery.AppDriver.firstAppCell;
import static com.zallero.gamediscovery.AppDriver.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallero.base.R;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.gamediscovery.fragments.AppInfoFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

/** The app page under the map, opened and used by touch from the start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppPageTouchTest {

    /**
     * The servers start once for the whole class, before any test opens the app, and stop after
     * the last test.
     */
    @BeforeClass
    public static void startServers() throws IOException {
        AppDriver.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppDriver.stopServers();
    }

    @Test
    public void aTapOpensTheFoldedPageAndAFilmSlotOpensItsApp() {
        ActivityController<MainActivity> controller = AppDriver.startToMap();
        MainActivity main = controller.get();
        MapView mapView = (MapView) main.findViewById(R.id.mapimage);
        ScrollViewPager pager = (ScrollViewPager) main.findViewById(R.id.view_pager);
        AppDriver.tapCell(main, firstAppCell(mapView));

        // After the cell tap, the pager's current fragment is that cell's app page, so its title
        // is the view to tap.
        AppInfoFragment page = pager.getCurrentFragment();
        tapOn(main, page.getView().findViewById(R.id.apptitle));
        View filmStrip = main.findViewById(R.id.hscroll);
        // The page counts as open once its top reaches y 0 and the film strip is visible; the
        // condition is polled for up to 5 seconds.
        await("the page open", 5_000, () -> main.findViewById(R.id.appInfo).getY() == 0
                && filmStrip.getVisibility() == View.VISIBLE);
        assertTrue(pager.isAppInfoExpanded());
        // The map's pins are not drawn over the open page.
        assertPinsUnderThePage(main, mapView);

        // The page slots are the strip's tappable views, page 0 first; the next page's is right
        // of the middle one.
        ViewGroup strip = (ViewGroup) main.findViewById(R.id.film_container);
        // Only children with click listeners are collected, so a slot's index in this list is its
        // page index; each slot must already hold an icon drawable.
        java.util.List<ImageView> slots = new java.util.ArrayList<ImageView>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i).hasOnClickListeners()) {
                slots.add((ImageView) strip.getChildAt(i));
                assertNotNull("page " + (slots.size() - 1) + "'s slot shows its app's icon",
                        slots.get(slots.size() - 1).getDrawable());
            }
        }
        int next = pager.getCurrentItem() + 1;
        // A one-element array lets the listener lambda write it; -1 is no state, so the await
        // below only passes after the listener has reported a state.
        int[] scrollState = {-1};
        pager.addOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState[0] = state;
            }
        });
        tapOn(main, slots.get(next));
        await("the pager on the slot's app", 5_000,
                () -> pager.getCurrentItem() == next && scrollState[0] == ScrollViewPager.SCROLL_STATE_IDLE);
        // The pair is column then row, while appItems is indexed by row first.
        int[] cell = pager.getColRowPairOfPrimaryPage();
        assertEquals(mapView.appItems[cell[1]][cell[0]].app_id, pager.getCurrentFragment().getAppId());

        // A drag down at the top of the open page folds it, over the map centred on that app.
        AppDriver.drag(main, 360, 500, 360, 900, 10);
        // Folding also recentres the map: the centre's x in tiles must be within 0.01 of the
        // cell's middle, e.g. 4.5 for column 4.
        await("the page folded over the map on the slot's app", 5_000,
                () -> main.findViewById(R.id.appInfo).getY() == pager.collapsedY
                        && Math.abs(mapView.getCenter().x / GameGridView.tileSize - (cell[0] + 0.5f)) < 0.01f);
        assertEquals("the map marks the slot's app", cell[0] + "," + cell[1],
                mapView.selectedColumn + "," + mapView.selectedRow);
        // A swipe that starts on the folded page's bottom-right corner, where the map's Reload
        // button lies under it, moves the pager.
        int folded = pager.getCurrentItem();
        // The qualifiers give a 720 by 1280 pixel screen (360 by 640 dp at xhdpi's factor of 2),
        // so y 1270 is near the bottom and the swipe runs leftwards in 12 steps.
        AppDriver.drag(main, 700, 1270, 100, 1270, 12);
        await("the next page", 5_000, () -> pager.getCurrentItem() == folded + 1);
        AppDriver.close(controller);
    }

    @Test
    public void theHideControlFoldsThePageAndTheMapAfterBackReachesTheBottom() throws IOException {
        ActivityController<MainActivity> controller = AppDriver.startToMap();
        MainActivity main = controller.get();
        MapView mapView = (MapView) main.findViewById(R.id.mapimage);
        ScrollViewPager pager = (ScrollViewPager) main.findViewById(R.id.view_pager);
        View appInfo = main.findViewById(R.id.appInfo);
        // A cell in the bottom row: with its page, the map lies against its bottom edge.
        int[] cell = {firstAppCell(mapView)[0], mapView.appItems.length - 1};
        AppDriver.tapCell(main, cell);
        // The cell's bottom edge, (row + 1) tiles down, must map to a screen y at or above the
        // folded page's top.
        assertTrue("the tapped cell above the folded page",
                mapView.mapToScreen(0, (cell[1] + 1) * GameGridView.tileSize).y <= appInfo.getY());
        // The pins of this first tap after the start lie under the folded page.
        AppDriver.capture(main, "app_page_folded_first_tap");
        assertPinsUnderThePage(main, mapView);
        AppDriver.openPage(main);

        tapOn(main, main.findViewById(R.id.gameDetailLayout));
        await("the page folded", 5_000, () -> appInfo.getY() == pager.collapsedY && !mapView.isAnimating());
        assertFalse(pager.isAppInfoExpanded());
        AppDriver.capture(main, "app_page_hidden");

        AppDriver.pressBack(main);
        await("the page closed", 5_000, () -> !mapView.isPagerOpen() && !mapView.isAnimating());
        AppDriver.settle(300);
        AppDriver.capture(main, "app_page_closed_by_back");
        // The whole grid's height in map units is mapped to the screen; its bottom must match the
        // view height within 1 pixel.
        float bottom = mapView.mapToScreen(0, mapView.appItems.length * GameGridView.tileSize).y;
        assertEquals("the grid reaches the bottom", mapView.getHeight(), bottom, 1f);
        assertFalse("no cell marked", mapView.highlighted);
        AppDriver.close(controller);
    }

    private static void assertPinsUnderThePage(MainActivity main, MapView mapView) {
        ViewGroup mapScreen = (ViewGroup) mapView.getParent();
        // A parent draws later children over earlier ones, so each pin's child index must be lower
        // than the page's.
        int pageIndex = mapScreen.indexOfChild(main.findViewById(R.id.appInfo));
        for (int i = 0; i < mapView.pinViews.size(); i++) {
            assertTrue("a pin under the page", mapScreen.indexOfChild(mapView.pinViews.valueAt(i)) < pageIndex);
        }
    }
}
