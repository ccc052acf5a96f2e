package com.zallero.gamediscovery;

import static com.zallero.gamediscovery.AppDriver.await;
import static com.zallero.gamediscovery.AppDriver.capture;
import static com.zallero.gamediscovery.AppDriver.settle;
import static com.zallero.gamediscovery.AppDriver.tapInPopup;
import static com.zallero.gamediscovery.AppDriver.tapOn;
import static com.zallero.gamediscovery.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search by name on the starts after the first, by taps and typing: the drop-down search that
 * config.xml picks, its not-listed row, a pick that opens the app's page, and the history the next
 * start reads from the file History. Screens: target/screens/search_*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    @BeforeClass
    public static void startServers() throws IOException {
        AppDriver.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppDriver.stopServers();
    }

    @Test
    public void searchByNameOnLaterStarts() throws Exception {
        AppDriver.close(AppDriver.startToMap());
        ActivityController<MainActivity> controller = AppDriver.startToMap();
        MainActivity main = controller.get();
        assertNull("no tutorial on a second start", main.findViewById(R.id.tutorialLayout));
        SearchTextView field = openSearch(main);

        // A name that matches nothing lists no app; the not-listed row searches the store for it.
        type(main, "qqq");
        await("no app listed", 10_000, () -> field.getAdapter().getCount() == 0 && !field.isPopupShowing());
        capture(main, "search_1_not_listed");
        tapOn(main, main.findViewById(R.id.notInListLayout));
        await("the store's search", 5_000, () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=qqq", store.getDataString());

        // Part of a name lists the apps that match it; a pick centres the map on the app's cell
        // (8, 8) and opens its page.
        tapOn(main, ((View) field.getParent()).findViewById(R.id.cleanButton));
        settle(300);
        type(main, "neo");
        await("Neon Runner listed", 10_000,
                () -> rows(field, R.id.appTitleInSearchItem).equals(Arrays.asList("Neon Runner")));
        capture(main, "search_2_results");
        tapInPopup(popupList(field).getChildAt(0));
        MapView mapView = (MapView) main.findViewById(R.id.mapimage);
        ScrollViewPager pager = (ScrollViewPager) main.findViewById(R.id.view_pager);
        await("the page of Neon Runner", 15_000, () -> {
            AppInfoFragment page = pager.getCurrentFragment();
            return page != null && "com.example.games.neonrunner".equals(page.getAppId()) && mapView.isPagerOpen()
                    && !mapView.isAnimating();
        });
        PointF cell = mapView.mapToScreen(8.5f * GameGridView.tileSize, 8.5f * GameGridView.tileSize);
        assertEquals("the cell in the middle", mapView.getWidth() / 2f, cell.x,
                GameGridView.tileSize * mapView.getScale() / 2);
        capture(main, "search_3_page");
        AppDriver.close(controller);

        // The next start: the empty field lists the picked app. (Robolectric runs the filter of
        // showSearchBar's setText("") at once, which closes the drop-down it opens; a tap on the
        // field opens it again.)
        controller = AppDriver.startToMap();
        SearchTextView history = openSearch(controller.get());
        tapOn(controller.get(), history);
        await("the history", 10_000,
                () -> rows(history, R.id.appTitleInHistoryItem).equals(Arrays.asList("Neon Runner")));
        AppDriver.close(controller);
    }

    /** A tap on the search button, which is enabled once the map's pins are up. */
    private static SearchTextView openSearch(MainActivity main) {
        View button = main.findViewById(R.id.searchBtn);
        await("the search button enabled", 10_000, button::isEnabled);
        tapOn(main, button);
        SearchTextView field = (SearchTextView) main.findViewById(R.id.autoCompleteTextView);
        await("the search field", 5_000, field::isShown);
        return field;
    }

    private static ListView popupList(SearchTextView field) {
        ListPopupWindow popup = ReflectionHelpers.getField(field, "mPopup");
        return popup.getListView();
    }

    /** The titles in the drop-down's rows; none while it is closed. */
    private static List<String> rows(SearchTextView field, int titleId) {
        List<String> titles = new ArrayList<String>();
        ListView list = popupList(field);
        for (int i = 0; field.isPopupShowing() && list != null && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }
}
