/*
 * Checks the guest session that exists before any sign-in: the guest's guid is the device id, the
 * guest is saved and loaded from disk, and a stored guest is reused after a restart. Exp is added
 * per ExpAction through UserExpManager, with the level, the level stream and a toast checked as
 * exp passes a threshold, and gems with their exp are checked to survive a restart. Each test
 * first clears the Facebook account and waits for a current guest.
 */
package com.zallero.manager;

import static com.zallero.manager.AppTestSupport.app;
import static com.zallero.manager.AppTestSupport.await;
import static com.zallero.manager.AppTestSupport.awaitResult;
import static com.zallero.manager.AppTestSupport.restart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallero.core.setup.AnalyticsInitializer;
import com.zallero.user.AccountType;
import com.zallero.user.ExpAction;
import com.zallero.user.User;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.DeviceIdentifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Job 1: the guest session, its exp and levels, and its gems across a restart. */
@RunWith(RobolectricTestRunner.class)
public class GuestSessionTest {

    private SessionManager session;

    @Before
    public void waitForGuest() {
        // Clears any account another test left, so the current user stays a device guest.
        AppTestSupport.noFacebookAccount();
        session = app().getDataUploader();
        await("the guest user", () -> session.getCurrentUser() != null);
    }

    @Test
    public void guestIsMadeFromTheDeviceIdSavedAndLoadedFromDisk() {
        String deviceId = DeviceIdentifier.getDeviceId2(app());
        User guest = session.getCurrentUser();
        assertEquals(deviceId, guest.getGuid());
        assertEquals(AccountType.DEVICE.getValue(), guest.getType());
        assertEquals("Guest", guest.getName());
        // Loading from disk is asynchronous; awaitResult hands back the loaded value.
        User stored = (User) awaitResult("the stored guest", AnalyticsInitializer.loadUser(deviceId));
        assertEquals(deviceId, stored.getGuid());

        // A stored guest is used as it is after a restart.
        AnalyticsInitializer.saveUser(new User(AccountType.DEVICE, deviceId, "Stored guest", null));
        SessionManager restarted = restart().getDataUploader();
        await("the stored guest after a restart", () -> restarted.getCurrentUser() != null);
        assertEquals("Stored guest", restarted.getCurrentUser().getName());
        assertEquals(deviceId, restarted.getCurrentUser().getGuid());
    }

    @Test
    public void actionsGiveExpAndLevelsWithALevelUpMessage() {
        UserExpManager stats = app().getDataRetriever();
        await("the guest's exp", () -> stats.getExp() != null);
        List<Integer> levels = new ArrayList<>();
        // Collects levels from subscription on; the level-up check further down waits for 2 among
        // them.
        stats.observeLevel().subscribe(levels::add);

        stats.applyAction(ExpAction.VIEW, "app.view");
        stats.applyAction(ExpAction.SEARCH, "query");
        // VIEW and SEARCH together give 4 exp, still level 1.
        assertEquals(4, stats.getExp().getExp());
        assertEquals(1, stats.getExp().getLevel());
        assertEquals(1, stats.getExp().getViews());
        assertEquals(1, stats.getExp().getSearches());

        for (int i = 0; i < 9; i++) {
            stats.applyAction(ExpAction.DOWNLOAD, "app.download");
        }
        // Nine downloads add 90, from 4 to 94, still level 1.
        assertEquals(94, stats.getExp().getExp());
        assertEquals(1, stats.getExp().getLevel());
        stats.applyAction(ExpAction.SHARE, "app.share");
        // The share adds 10; level 2 at 104 but not at 94 puts its threshold above 94 and at most
        // 104.
        assertEquals(104, stats.getExp().getExp());
        assertEquals(2, stats.getExp().getLevel());
        assertEquals(9, stats.getExp().getDownloads());
        assertEquals(1, stats.getExp().getShares());
        await("the level-up", () -> levels.contains(2));
        assertEquals("Congratulations! You have reached level 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gemsAndExpAreKeptAcrossARestart() {
        UserExpManager stats = app().getDataRetriever();
        await("the guest's exp", () -> stats.getExp() != null);
        stats.applyAction(ExpAction.GEM, "app.one");
        stats.applyAction(ExpAction.GEM, "app.two");
        stats.applyAction(ExpAction.GEM, "app.three");
        // Three gems and one ungem leave 20 exp, 3 × 10 − 10, so an ungem takes back what a gem
        // gave.
        stats.applyAction(ExpAction.UNGEM, "app.two");
        assertEquals(new HashSet<>(Arrays.asList("app.one", "app.three")), stats.getGems());
        assertEquals(20, stats.getExp().getExp());
        // This counts gems now held, 2, not gem actions.
        assertEquals(2, stats.getExp().getGems());
        String guid = session.getCurrentUser().getGuid();
        // Saving may lag, so loadGems is polled until both gems are on disk before the restart
        // reads them.
        await("the gems on disk", () -> {
            Object gems = awaitResult("gems", AnalyticsInitializer.loadGems(guid));
            return gems instanceof List && ((List<?>) gems).size() == 2;
        });

        // restart runs onCreate again on the same application, keeping its files and preferences.
        AppSingleton app = restart();
        UserExpManager restarted = app.getDataRetriever();
        await("the gems after a restart", () -> restarted.getGems() != null && restarted.getGems().size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("app.one", "app.three")), restarted.getGems());
        // Exp is awaited on its own, since it may load after the gems.
        await("the exp after a restart", () -> restarted.getExp().getExp() == 20);
        assertEquals(2, restarted.getExp().getGems());
    }
}
