package com.zallero.gamediscovery;

import static com.zallero.gamediscovery.AppDriver.assertNotBlank;
import static com.zallero.gamediscovery.AppDriver.await;
import static com.zallero.gamediscovery.AppDriver.capture;
import static com.zallero.gamediscovery.AppDriver.settle;
import static com.zallero.gamediscovery.AppDriver.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.PointF;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendServer;

import com.zallero.api.UserRepository;
import com.zallero.api.request.FriendListRequest;
import com.zallero.api.request.GemListRequest;
import com.zallero.api.request.UserExpRequest;
import com.zallero.api.request.UserIdentity;
import com.zallero.api.request.UserProfileRequest;
import com.zallero.api.response.UserResponse;
import com.zallero.base.R;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.manager.AppTestSupport;
import com.zallero.manager.SessionManager;
import com.zallero.user.AccountType;
import com.zallero.user.UserExp;
import com.zallero.utils.AppSingleton;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The drawer's panels, each used from the start (AppDriver.startToMap) by taps: sign-in, the
 * settings, the profile, the friends list, the gem list and the recommendations. The Facebook
 * stand-in signs in Ann, whose friend Bob is registered on the backend stand-in. Screens are
 * written to target/screens/panel_*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawerPanelsTest {

    private static BackendServer backend;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void startServers() throws Exception {
        AppDriver.startServers();
        backend = AppDriver.backendOnItsUrl();
    }

    @AfterClass
    public static void stopServers() {
        if (backend != null) {
            backend.stop();
        }
        AppDriver.stopServers();
    }

    @After
    public void closeApp() {
        AppTestSupport.noFacebookAccount();
        if (controller != null) {
            AppDriver.close(controller);
        }
    }

    @Test
    public void logInOnTheStartOfferSignsInAndTheStartGoesOn() {
        AppTestSupport.signInAs(newId(), "Ann");
        // startToMap waits for the offer to close and taps the map tutorial away, as after skip.
        start(R.id.facebok_login_button_layout);
        assertTrue(session().isFacebookUser());
        openDrawer();
        assertEquals("Ann", drawerText(R.id.user_name_text_view));
    }

    @Test
    public void aGatedIconOffersSignInAndACancelledOneKeepsTheGuest() throws Exception {
        start(R.id.skip_sign_up_text_view);
        openDrawer();
        tap(main.findViewById(R.id.gem_list_icon_layout));
        assertNotBlank("the sign-up offer", capture(main, "panel_sign_up"));
        // Without an account the stand-in cancels the login.
        tap(main.findViewById(R.id.facebok_login_button_layout));
        assertFalse(session().isFacebookUser());
        assertEquals("Guest", drawerText(R.id.user_name_text_view));

        signIn(newId());
        assertEquals("Ann", drawerText(R.id.user_name_text_view));
        assertFalse(main.findViewById(R.id.sign_up_layout).isShown());
    }

    @Test
    public void settingsAnswerHelpAndAboutAndLogOutReturnsToTheGuest() throws Exception {
        start(R.id.skip_sign_up_text_view);
        signIn(newId());
        // While the drawer is open, the search button opens the settings.
        tap(main.findViewById(R.id.searchBtn));
        assertNotBlank("the settings", capture(main, "panel_settings"));
        tap(main.findViewById(R.id.setting_item_help));
        assertEquals("We place an undiscovered world of apps at your fingertips.", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.setting_item_about));
        assertEquals("We're all really explorers at heart.", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.setting_item_facebook_log_out_button));
        assertFalse(session().isFacebookUser());
        assertFalse(main.findViewById(R.id.setting_layout).isShown());
        openDrawer();
        assertEquals("Guest", drawerText(R.id.user_name_text_view));
    }

    @Test
    public void theProfileShowsLevelExpAndFriendsAndAFriendsProfileAndBack() throws Exception {
        start(R.id.skip_sign_up_text_view);
        signInWithFriend(false);
        tap(main.findViewById(R.id.user_info_layout));
        View profile = main.findViewById(R.id.user_profile_activities_layout);
        TextView name = (TextView) profile.findViewById(R.id.user_name_text_view);
        TextView level = (TextView) profile.findViewById(R.id.user_level_text_view);
        TextView exp = (TextView) profile.findViewById(R.id.user_ex_text_view);
        assertEquals("Ann 1 0", name.getText() + " " + level.getText() + " " + exp.getText());
        ViewGroup friends = (ViewGroup) profile.findViewById(R.id.user_friends_grid_view);
        View bob = awaitRow(friends, R.id.id_user_profile_friend_name, "Bob");
        // Cy, who has earned nothing yet, shows at level 1.
        View cy = awaitRow(friends, R.id.id_user_profile_friend_name, "Cy");
        assertEquals("Lv 1", ((TextView) cy.findViewById(R.id.id_user_profile_friend_level)).getText().toString());
        assertNotBlank("the profile", capture(main, "panel_profile"));

        tap(bob);
        assertEquals("Bob 3 250", name.getText() + " " + level.getText() + " " + exp.getText());
        capture(main, "panel_friend_profile");
        // The profile bar's back goes to the previous profile, then closes the panel.
        tap(main.findViewById(R.id.user_activity_title_layout));
        assertEquals("Ann 1 0", name.getText() + " " + level.getText() + " " + exp.getText());
        tap(main.findViewById(R.id.user_activity_title_layout));
        assertFalse(profile.isShown());
    }

    @Test
    public void theFriendsListShowsFriendsWithTheirGems() throws Exception {
        start(R.id.skip_sign_up_text_view);
        String[] gems = signInWithFriend(false);
        tap(main.findViewById(R.id.from_friends_icon_layout));
        AdapterView<?> friends = (AdapterView<?>) main.findViewById(R.id.friend_gemd_list_view);
        View bob = awaitRow(friends, R.id.friend_name_text_view, "Bob gemmed 2 games");
        assertNotBlank("the friends list", capture(main, "panel_friends"));

        tap(bob);
        AdapterView<?> bobsGems = (AdapterView<?>) main.findViewById(R.id.friends_gem_list_view);
        assertTrue(bobsGems.isShown());
        assertEquals(new HashSet<String>(Arrays.asList(gems)), labels(bobsGems));
        capture(main, "panel_friend_gems");
    }

    @Test
    public void aTapInTheGemListCentresTheMapOnThatGem() throws Exception {
        start(R.id.skip_sign_up_text_view);
        String[] gems = signInWithFriend(true);
        tap(main.findViewById(R.id.gem_list_icon_layout));
        AdapterView<?> list = (AdapterView<?>) main.findViewById(R.id.gemd_list_view);
        assertEquals(new HashSet<String>(Arrays.asList(gems)), labels(list));
        assertNotBlank("the gem list", capture(main, "panel_gems"));
        tapRowAndAssertMapOn(list);
    }

    @Test
    public void gemsOnTheirPagesFillTheGemListAndOnlyTheFirstShowsTheTip() throws Exception {
        start(R.id.skip_sign_up_text_view);
        signIn(newId());
        tap(main.findViewById(R.id.hamburger_button));
        View drawer = main.findViewById(R.id.drawerLinearLayout);
        await("the drawer closed", 5_000, () -> !drawer.isShown());
        ScrollViewPager pager = (ScrollViewPager) main.findViewById(R.id.view_pager);
        AppDriver.tapCell(main, AppDriver.firstAppCell((MapView) main.findViewById(R.id.mapimage)));
        AppDriver.openPage(main);
        View gem = main.getActionBar().getCustomView().findViewById(R.id.gemPlusBtn);
        Set<String> gems = new HashSet<String>(Arrays.asList(pager.getCurrentFragment().getAppId()));
        tap(gem);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue("the first gem's tip", tip != null && tip.isShowing());
        AppDriver.tapInPopup(tip.findViewById(R.id.id_gem_plus_btn));
        assertFalse(tip.isShowing());
        // A swipe on the open page goes to the next app, gemmed too, without the tip.
        AppDriver.drag(main, 600, 500, 100, 500, 12);
        await("the next app's page", 5_000, () -> !gems.contains(pager.getCurrentFragment().getAppId()));
        gems.add(pager.getCurrentFragment().getAppId());
        tap(gem);
        assertSame("no tip on the second gem", tip, ShadowDialog.getLatestDialog());

        // Two drags down fold the open page, then put it away, and the map's top bar comes back.
        View page = main.findViewById(R.id.appInfo);
        AppDriver.drag(main, 360, 500, 360, 900, 10);
        await("the page folded", 5_000, () -> page.getY() == pager.collapsedY);
        int[] top = new int[2];
        page.getLocationInWindow(top);
        AppDriver.drag(main, 360, top[1] + 20, 360, top[1] + 120, 10);
        await("the top bar", 5_000, () -> main.findViewById(R.id.hamburger_button).isShown());
        openDrawer();
        tap(main.findViewById(R.id.gem_list_icon_layout));
        AdapterView<?> list = (AdapterView<?>) main.findViewById(R.id.gemd_list_view);
        assertEquals(gems, labels(list));
        tapRowAndAssertMapOn(list);
    }

    @Test
    public void aTapOnARecommendationCentresTheMapOnThatApp() throws Exception {
        start(R.id.skip_sign_up_text_view);
        signIn(newId());
        tap(main.findViewById(R.id.recommendations_list_icon_layout));
        // The map server stand-in's /reco answers up to five apps.
        AdapterView<?> list = (AdapterView<?>) main.findViewById(R.id.recommendlistView);
        Set<String> shown = labels(list);
        assertFalse(shown.isEmpty());
        assertNotBlank("the recommendations", capture(main, "panel_recommendations"));
        tapRowAndAssertMapOn(list);

        // The next start lists the recommendations this one saved, though /reco adds none.
        settle(1_000);
        AppDriver.close(controller);
        start(R.id.skip_sign_up_text_view);
        openDrawer();
        tap(main.findViewById(R.id.recommendations_list_icon_layout));
        assertEquals(shown, labels((AdapterView<?>) main.findViewById(R.id.recommendlistView)));
    }

    private void start(int signUpButton) {
        controller = AppDriver.startToMap(signUpButton);
        main = controller.get();
    }

    private static SessionManager session() {
        return AppSingleton.getInstance().getDataUploader();
    }

    /** A Facebook id: digits, as the friends list reads them. */
    private static String newId() {
        return String.valueOf(System.nanoTime());
    }

    /**
     * A tap on a still screen (a list drops a tap while its rows change, as their icons load), then
     * the time the screen takes to answer it.
     */
    private void tap(View view) {
        settle(300);
        tapOn(main, view);
        settle(500);
    }

    private String drawerText(int id) {
        return ((TextView) main.findViewById(R.id.drawerLinearLayout).findViewById(id)).getText().toString();
    }

    /** The drawer, opened by its button. */
    private void openDrawer() {
        View content = main.findViewById(R.id.drawerLinearLayout);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawerLayout);
        if (!drawer.isDrawerOpen(content)) {
            tapOn(main, main.findViewById(R.id.hamburger_button));
            await("the drawer open", 5_000, () -> drawer.isDrawerOpen(content));
        }
    }

    /** Ann signs in from a gated drawer icon: the friends icon's sign-up offer, then its login. */
    private void signIn(String id, String... friendIdsAndNames) {
        AppTestSupport.signInAs(id, "Ann", friendIdsAndNames);
        openDrawer();
        tap(main.findViewById(R.id.from_friends_icon_layout));
        tap(main.findViewById(R.id.facebok_login_button_layout));
        await("the Facebook user", 10_000, () -> session().isFacebookUser());
        openDrawer();
    }

    /**
     * Ann signs in with her Facebook friends Bob, registered on the backend stand-in at level 3
     * with 250 EXP and two gems on the map, and Cy, only registered, as the app leaves a user who
     * has earned nothing; with mine, Ann's account holds Bob's gems. Returns the gems.
     */
    private String[] signInWithFriend(boolean mine) {
        MapView mapView = (MapView) main.findViewById(R.id.mapimage);
        List<String> gems = Arrays.asList(mapView.appItems[8][9].app_id, mapView.appItems[9][8].app_id);
        String bob = newId();
        register(bob, "Bob", new UserExp(3, 250, 0, 0, 0, 0, 2, 0), gems);
        String cy = newId();
        register(cy, "Cy", null, null);
        String ann = newId();
        // Ann has used the app before: the server already holds her friend list.
        String annGuid = register(ann, "Ann", null, mine ? gems : new ArrayList<String>());
        AppDriver.call("Ann's friends", UserRepository.getInstance().updateFriendList(annGuid,
                new FriendListRequest(annGuid, Arrays.asList(new UserIdentity(AccountType.FACEBOOK.getValue(), bob),
                        new UserIdentity(AccountType.FACEBOOK.getValue(), cy)))));
        signIn(ann, bob, "Bob", cy, "Cy");
        return gems.toArray(new String[0]);
    }

    /** A Facebook user registered, and given exp and gems if any, by the app's own requests; returns the guid. */
    private static String register(String id, String name, UserExp exp, List<String> gems) {
        UserRepository users = UserRepository.getInstance();
        String guid = ((UserResponse) AppDriver.call("registered " + name, users.register(
                new UserProfileRequest(AccountType.FACEBOOK.getValue(), id, name, null, "DGA")))).getGuid();
        if (exp != null) {
            AppDriver.call(name + "'s exp", users.updateExp(guid, new UserExpRequest(guid, exp)));
        }
        if (gems != null) {
            AppDriver.call(name + "'s gems", users.updateGemList(guid, new GemListRequest(guid, gems, "DGA")));
        }
        return guid;
    }

    /** The row of a list or grid whose text view shows the text, once it shows. */
    private View awaitRow(ViewGroup list, int textId, String text) {
        View[] row = new View[1];
        await(text, 10_000, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = (TextView) list.getChildAt(i).findViewById(textId);
                if (view != null && text.equals(view.getText().toString())) {
                    row[0] = list.getChildAt(i);
                    return row[0].isShown();
                }
            }
            return false;
        });
        return row[0];
    }

    /** The apps a list of ItemInfo rows shows. */
    private Set<String> labels(AdapterView<?> list) {
        await("the list shown", 10_000, () -> list.isShown() && list.getChildCount() > 0);
        Set<String> labels = new HashSet<String>();
        for (int i = 0; i < list.getCount(); i++) {
            labels.add(((ItemInfo) list.getItemAtPosition(i)).getLabel());
        }
        return labels;
    }

    /**
     * A tap on the list's first row zooms the map in on that app's cell, brought as near the
     * middle as the map's edges allow, and shows its page below the map; the row's listener opens
     * the drawer again over it.
     */
    private void tapRowAndAssertMapOn(AdapterView<?> list) throws Exception {
        String appId = ((ItemInfo) list.getItemAtPosition(0)).getLabel();
        MapView mapView = (MapView) main.findViewById(R.id.mapimage);
        PointF before = cellOnScreen(mapView, appId);
        float middleX = mapView.getWidth() / 2f;
        tap(list.getChildAt(0));
        ScrollViewPager pager = (ScrollViewPager) main.findViewById(R.id.view_pager);
        View page = main.findViewById(R.id.appInfo);
        await("the page of " + appId, 15_000, () -> !mapView.isAnimating() && mapView.isPagerOpen()
                && pager.getCurrentFragment() != null && appId.equals(pager.getCurrentFragment().getAppId())
                && page.getY() == mapView.getHeight() - GameGridView.infoBarHeight);
        assertTrue(mapView.isZoomedIn());
        PointF after = cellOnScreen(mapView, appId);
        assertTrue(appId + " nearer the middle", Math.abs(after.x - middleX) <= Math.abs(before.x - middleX));
        assertTrue(appId + " in view", after.x > 0 && after.x < mapView.getWidth() && after.y > 0 && after.y < mapView.getHeight());
        capture(main, "panel_map_on_" + appId);
    }

    private static PointF cellOnScreen(MapView mapView, String appId) {
        for (int row = 0; row < mapView.appItems.length; row++) {
            for (int column = 0; column < mapView.appItems[row].length; column++) {
                if (mapView.appItems[row][column] != null && appId.equals(mapView.appItems[row][column].app_id)) {
                    return mapView.mapToScreen((column + 0.5f) * GameGridView.tileSize, (row + 0.5f) * GameGridView.tileSize);
                }
            }
        }
        throw new AssertionError(appId + " is not on the map");
    }
}
