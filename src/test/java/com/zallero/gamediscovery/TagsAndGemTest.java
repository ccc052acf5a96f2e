package com.zallero.gamediscovery;

import static com.zallero.gamediscovery.AppDriver.await;
import static com.zallero.gamediscovery.AppDriver.capture;
import static com.zallero.gamediscovery.AppDriver.settle;
import static com.zallero.gamediscovery.AppDriver.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendServer;

import com.zallero.api.UserRepository;
import com.zallero.api.request.GemListRequest;
import com.zallero.api.request.UserProfileRequest;
import com.zallero.api.response.UserResponse;
import com.zallero.base.R;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.manager.AppTestSupport;
import com.zallero.net.NetworkVariables;
import com.zallero.user.AccountType;
import com.zallero.utils.AppSingleton;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The Gem button and the tags of an app page, by taps from the start: a gemmed app reached from
 * the gem list shows gemmed, and a tap in the middle of a page's tag lists every app with it, on
 * the first start and on a later one, whose tags come from disk; the back key and a row end the
 * list with the page's bar. Screens: target/screens/tags_*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TagsAndGemTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startServers() throws Exception {
        AppDriver.startServers();
        backend = AppDriver.backendOnItsUrl();
    }

    @AfterClass
    public static void stopServers() {
        AppTestSupport.noFacebookAccount();
        if (backend != null) {
            backend.stop();
        }
        AppDriver.stopServers();
    }

    @Test
    public void aGemmedAppShowsGemmedAndATagListsAllItsAppsOnEveryStart() throws Exception {
        ActivityController<MainActivity> controller = AppDriver.startToMap();
        MainActivity main = controller.get();
        MapView mapView = (MapView) main.findViewById(R.id.mapimage);
        int[] cell = AppDriver.firstAppCell(mapView);
        String gem = mapView.appItems[cell[1]][cell[0]].app_id;

        // Ann, whose account holds that gem, signs in from the drawer's gated friends icon.
        String id = String.valueOf(System.nanoTime());
        UserRepository users = UserRepository.getInstance();
        String guid = ((UserResponse) AppDriver.call("Ann registered", users.register(new UserProfileRequest(
                AccountType.FACEBOOK.getValue(), id, "Ann", null, "DGA")))).getGuid();
        AppDriver.call("Ann's gems", users.updateGemList(guid, new GemListRequest(guid, Arrays.asList(gem), "DGA")));
        AppTestSupport.signInAs(id, "Ann");
        tap(main, main.findViewById(R.id.hamburger_button));
        tap(main, main.findViewById(R.id.from_friends_icon_layout));
        tap(main, main.findViewById(R.id.facebok_login_button_layout));
        await("Ann signed in", 10_000, () -> AppSingleton.getInstance().getDataUploader().isFacebookUser());

        // Her gem list's row shows the gem's page; open, its Gem button shows it gemmed (filled).
        tap(main, main.findViewById(R.id.gem_list_icon_layout));
        AdapterView<?> gems = (AdapterView<?>) main.findViewById(R.id.gemd_list_view);
        await("the gem list", 10_000, () -> gems.isShown() && gems.getChildCount() == 1);
        tap(main, gems.getChildAt(0));
        ScrollViewPager pager = (ScrollViewPager) main.findViewById(R.id.view_pager);
        View folded = main.findViewById(R.id.appInfo);
        await("the gem's page", 15_000, () -> !mapView.isAnimating() && mapView.isPagerOpen()
                && pager.getCurrentFragment() != null && gem.equals(pager.getCurrentFragment().getAppId())
                && folded.getY() == mapView.getHeight() - GameGridView.infoBarHeight);
        // The row opens the drawer again over the map; the back key closes it.
        AppDriver.pressBack(main);
        settle(300);
        View drawer = main.findViewById(R.id.drawerLinearLayout);
        await("the drawer closed", 5_000, () -> !drawer.isShown());
        String title = openPageAndTapItsTag(main, "tags_1_gem_page", "tags_2_list");
        String tag = title.substring(0, title.indexOf(" ("));
        assertEquals(tag + " (" + appsWith(main, tag) + ")", title);
        // The back key ends the list as its bar's Back does: the page with its bar.
        AppDriver.pressBack(main);
        settle(300);
        View gemButton = main.getActionBar().getCustomView().findViewById(R.id.gemPlusBtn);
        assertTrue("the page's bar", gemButton.isShown());
        capture(main, "tags_3_back");
        AppDriver.close(controller);

        // A later start reads the tags from disk. The gem, reached by a tap on its cell, shows
        // gemmed; its tag lists the same apps.
        controller = AppDriver.startToMap();
        main = controller.get();
        assertEquals(gem, AppDriver.tapCell(main, cell).app_id);
        assertEquals(title, openPageAndTapItsTag(main, "tags_4_later_page", "tags_5_later_list"));
        // A tap on a row ends the list too, with the page of that row's app and the page's bar.
        AdapterView<?> list = (AdapterView<?>) main.findViewById(R.id.appListHasTheTagListView);
        String first = ((ItemInfo) list.getItemAtPosition(0)).getLabel();
        tap(main, list.getChildAt(0));
        ScrollViewPager laterPager = (ScrollViewPager) main.findViewById(R.id.view_pager);
        await("the row's page", 15_000, () -> first.equals(laterPager.getCurrentFragment().getAppId()));
        assertFalse(list.isShown());
        assertTrue("the page's bar", main.getActionBar().getCustomView().findViewById(R.id.gemPlusBtn).isShown());
        capture(main, "tags_6_row_page");
        AppDriver.close(controller);
    }

    /**
     * Opens the folded page, checks that its Gem button shows the app gemmed, and taps the middle
     * of the page's first tag; returns the title of the list that opens ("tag (count)").
     */
    private static String openPageAndTapItsTag(MainActivity main, String pageScreen, String listScreen) throws Exception {
        View page = AppDriver.openPage(main);
        View gemButton = main.getActionBar().getCustomView().findViewById(R.id.gemPlusBtn);
        int[] at = new int[2];
        gemButton.getLocationInWindow(at);
        Bitmap screen = capture(main, pageScreen);
        assertEquals("the Gem button filled", 0xFFE0506A,
                screen.getPixel(at[0] + gemButton.getWidth() / 8, at[1] + gemButton.getHeight() / 2));
        tap(main, ((ViewGroup) page.findViewById(R.id.tagsScrollViewLayout)).getChildAt(0));
        View list = main.findViewById(R.id.appListHasTheTagListView);
        await("the tag's list", 5_000, list::isShown);
        capture(main, listScreen);
        return ((TextView) main.getActionBar().getCustomView().findViewById(R.id.tagPageTitle)).getText().toString();
    }

    /** The apps of the map whose tag ids hold the tag. */
    private static int appsWith(MainActivity main, String tag) throws Exception {
        SparseArray<String> names = main.getTagDictionary();
        int id = -1;
        for (int i = 0; i < names.size(); i++) {
            id = tag.equals(names.valueAt(i)) ? names.keyAt(i) : id;
        }
        int count = 0;
        for (NetworkVariables.AppItem[] row : ((MapView) main.findViewById(R.id.mapimage)).appItems) {
            for (NetworkVariables.AppItem item : row) {
                JSONArray ids = item.app_tags_jsonarray;
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    if (ids.getInt(i) == id) {
                        count++;
                        break;
                    }
                }
            }
        }
        return count;
    }

    /** A tap on a still screen, then the time the screen takes to answer it. */
    private static void tap(MainActivity main, View view) {
        settle(300);
        tapOn(main, view);
        settle(500);
    }
}
