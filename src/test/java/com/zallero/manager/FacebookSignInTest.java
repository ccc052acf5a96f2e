package com.zallero.manager;

import static com.zallero.manager.AppTestSupport.app;
import static com.zallero.manager.AppTestSupport.await;
import static com.zallero.manager.AppTestSupport.uniqueId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.zallero.cache.ItemCache;
import com.zallero.core.setup.PrefStore;
import com.zallero.user.AccountType;
import com.zallero.user.ExpAction;
import com.zallero.user.User;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: signing in through Facebook registers with the backend, syncs and signs out again. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    private static BackendServer backend;
    private SessionManager session;
    private Activity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    @Before
    public void waitForGuest() {
        // getDataUploader gives the SessionManager; each test first waits until a guest is
        // current, so login starts from a device user.
        session = app().getDataUploader();
        // login needs an Activity; a plain one taken through setup is enough.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        await("the guest user", () -> session.getCurrentUser() != null);
    }

    @After
    public void cleanUp() {
        // failWith(0) turns the error answers off again, such as the 500 set in the last test, so
        // later tests get normal answers.
        backend.failWith(0);
        AppTestSupport.noFacebookAccount();
    }

    @Test
    public void signInMakesTheServerUserCurrentAndPostsExpGemsAndFriends() {
        String me = uniqueId("fb-me"), friend = uniqueId("fb-friend");
        // The friend is registered first so there is a server account behind the Facebook friend.
        backend.register(AccountType.FACEBOOK.getValue(), friend, "Bob");
        AppTestSupport.signInAs(me, "Ann", friend, "Bob");

        session.login(activity);
        await("the Facebook user", () -> session.isFacebookUser());
        // guidOf finds the server user registered for this Facebook id; null would mean no
        // registration took place.
        String guid = backend.guidOf(AccountType.FACEBOOK.getValue(), me);
        assertNotNull(guid);
        User current = session.getCurrentUser();
        assertEquals(guid, current.getGuid());
        assertEquals("Ann", current.getName());
        // The user id preference holds the Facebook id, not the server guid, and the token expiry
        // must lie in the future.
        assertEquals(me, PrefStore.userIdPref().get());
        assertNotNull(PrefStore.tokenPref().get());
        assertTrue(PrefStore.tokenExpiryPref().get() > System.currentTimeMillis());

        // The Facebook friends are posted as the user's friend list.
        await("the friend list on the server", () -> backend.profile(guid).getAsJsonArray("friend_list").size() == 1);
        JsonObject identity = backend.profile(guid).getAsJsonArray("friend_list").get(0).getAsJsonObject();
        assertEquals(friend, identity.get("uid").getAsString());
        assertEquals(1, identity.get("utype").getAsInt());

        UserExpManager stats = app().getDataRetriever();
        await("the signed-in user's exp", () -> stats.getExp() != null);
        // Each post runs on its own thread, so the next action waits for the previous post.
        stats.applyAction(ExpAction.SHARE, "app.shared");
        await("the share's exp on the server",
                () -> backend.profile(guid).getAsJsonObject("exp_info").get("shares").getAsInt() == 1);
        stats.applyAction(ExpAction.GEM, "app.gemmed");
        // 20 exp is 10 for the share plus 10 for the gem; the has check avoids reading exp_info
        // before the first post has landed.
        await("exp and gems on the server", () -> {
            JsonObject profile = backend.profile(guid);
            return profile.has("exp_info") && profile.getAsJsonObject("exp_info").get("exp").getAsInt() == 20
                    && profile.getAsJsonArray("gem_list").size() == 1;
        });
        JsonObject profile = backend.profile(guid);
        assertEquals("app.gemmed", profile.getAsJsonArray("gem_list").get(0).getAsString());
        assertEquals("DGA", profile.get("map_type").getAsString());
        assertEquals(1, profile.getAsJsonObject("exp_info").get("shares").getAsInt());

        // Read back: the user fetched after a post carries what was posted.
        await("the user read back", () -> {
            // Each poll fetches the user again, so the loop ends only once a fetch returns the
            // posted exp and gem; an error result would fail the cast.
            User read = (User) AppTestSupport.awaitResult("profile", ItemCache.getInstance().fetchItem(guid));
            return read.getExpInfo() != null && read.getExpInfo().getExp() == 20 && read.getGems().contains("app.gemmed");
        });

        // Logging out brings back a device guest and clears both the token and the user id
        // preferences.
        session.logout();
        await("the guest again", () -> !session.isFacebookUser());
        assertEquals(AccountType.DEVICE.getValue(), session.getCurrentUser().getType());
        assertNull(PrefStore.tokenPref().get());
        assertNull(PrefStore.userIdPref().get());
    }

    @Test
    public void aCancelledSignInKeepsTheGuest() {
        // With no account property set there is nothing to sign in, so the guest must stay
        // current.
        AppTestSupport.noFacebookAccount();
        String guestGuid = session.getCurrentUser().getGuid();
        session.login(activity);
        // The condition holds at once, so this only idles the main looper once to run what login
        // posted.
        await("the login answer", () -> true);
        assertEquals(guestGuid, session.getCurrentUser().getGuid());
        assertNull(PrefStore.tokenPref().get());
    }

    @Test
    public void aBackendThatAnswersAnErrorLeavesTheGuestCurrent() {
        String me = uniqueId("fb-me");
        AppTestSupport.signInAs(me, "Ann");
        // The backend now answers errors; the token is still saved, since it comes from the
        // Facebook side before registration.
        backend.failWith(500);
        String guestGuid = session.getCurrentUser().getGuid();

        session.login(activity);
        await("the saved token", () -> PrefStore.tokenPref().get() != null);
        // Registration fails, so no server user replaces the guest.
        long until = System.currentTimeMillis() + 500;
        // A condition on the clock makes await run the main looper for half a second, giving the
        // failed registration answer time to be handled.
        await("the failed registration", () -> System.currentTimeMillis() > until);
        assertEquals(guestGuid, session.getCurrentUser().getGuid());
        assertNull(backend.guidOf(AccountType.FACEBOOK.getValue(), me));
    }
}
