package com.zallero.manager;

import static com.zallero.manager.AppTestSupport.app;
import static com.zallero.manager.AppTestSupport.await;
import static com.zallero.manager.AppTestSupport.awaitResult;
import static com.zallero.manager.AppTestSupport.uniqueId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallero.api.UserRepository;
import com.zallero.cache.ItemCache;
import com.zallero.core.setup.AnalyticsInitializer;
import com.zallero.user.AccountType;
import com.zallero.user.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 3: friends' profiles come from the backend, are cached and saved, and the badge counts. */
@RunWith(RobolectricTestRunner.class)
public class FriendProfilesTest {

    /**
     * Shared by the whole run, as in FacebookSignInTest, so each user gets an id from uniqueId.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    @After
    public void cleanUp() {
        // Turns error answers and the fake account off so the next test starts without them.
        backend.failWith(0);
        AppTestSupport.noFacebookAccount();
    }

    @Test
    public void aProfileRequestThatFailedIsSentAgainOnTheNextCall() {
        String guid = backend.register(AccountType.FACEBOOK.getValue(), uniqueId("fb-retry"), "Cy");
        backend.failWith(500);
        // awaitResult returns the Throwable from the error callback, so instanceof tells a failure
        // from a user.
        assertTrue(awaitResult("the failed profile", UserRepository.getInstance().getUser(guid)) instanceof Throwable);
        backend.failWith(0);
        // With errors off, the same call must reach the backend again instead of giving back the
        // earlier failure.
        assertEquals(guid, ((User) awaitResult("the profile", UserRepository.getInstance().getUser(guid))).getGuid());
    }

    @Test
    public void friendProfilesAreCachedSavedAndCountedForNewFriendsAndGemGrowth() {
        int facebook = AccountType.FACEBOOK.getValue();
        String me = uniqueId("fb-me"), bob = uniqueId("fb-bob"), cid = uniqueId("fb-cid");
        String bobGuid = backend.register(facebook, bob, "Bob");
        // Bob starts with two gems; raising this to four later gives the gem growth counted after
        // the restart.
        backend.update(bobGuid, gems("app.a", "app.b"));
        // Ann already holds both friends on the server (job 2 covers posting them), so the only
        // friend fetch is the one made when she becomes current.
        backend.update(backend.register(facebook, me, "Ann"), friends(facebook, bob, cid));
        AppTestSupport.signInAs(me, "Ann", bob, "Bob", cid, "Cid");

        SessionManager session = app().getDataUploader();
        await("the guest user", () -> session.getCurrentUser() != null);
        session.login(Robolectric.buildActivity(Activity.class).setup().get());
        await("the Facebook user", session::isFacebookUser);
        String guid = session.getCurrentUser().getGuid();

        // Only Bob is registered, and nothing was cached before: one new friend.
        List<Integer> counts = record(app().getDataStore());
        await("the count of new friends", () -> !counts.isEmpty() && counts.get(counts.size() - 1) == 1);
        // toBlocking().single() blocks for the one list the cache emits and fails if it emits none
        // or more than one.
        List<User> cached = ItemCache.getInstance().getCachedList(guid).toBlocking().single();
        assertEquals(1, cached.size());
        assertEquals(bobGuid, cached.get(0).getGuid());
        // Saving to disk may lag behind the cache, so loadFriends is polled until one friend is
        // stored.
        await("the friends on disk", () -> {
            Object saved = awaitResult("friends", AnalyticsInitializer.loadFriends(guid));
            return saved instanceof List && ((List<?>) saved).size() == 1;
        });

        // Cid joins and Bob gems two more apps; the next start counts 1 new friend + 2 gems.
        backend.register(facebook, cid, "Cid");
        backend.update(bobGuid, gems("app.a", "app.b", "app.c", "app.d"));
        // The store is taken from the restarted application and recorded afresh, so only counts
        // from this start are compared.
        DataSyncManager restarted = AppTestSupport.restart().getDataStore();
        List<Integer> later = record(restarted);
        await("the count after a restart", () -> !later.isEmpty() && later.get(later.size() - 1) == 3);
        await("both friends on disk", () -> {
            Object saved = awaitResult("friends", AnalyticsInitializer.loadFriends(guid));
            return saved instanceof List && ((List<?>) saved).size() == 2;
        });
    }

    /**
     * Collects each value the subject emits from subscription on; the tests compare only the last
     * one, so earlier emissions do not matter.
     */
    private static List<Integer> record(DataSyncManager store) {
        List<Integer> values = new ArrayList<>();
        store.getLevelSubject().subscribe(values::add);
        return values;
    }

    /**
     * Builds {"friend_list":[{"utype":..,"uid":..},..]} with the same utype for every uid.
     */
    private static JsonObject friends(int utype, String... uids) {
        JsonArray list = new JsonArray();
        for (String uid : uids) {
            JsonObject identity = new JsonObject();
            identity.addProperty("utype", utype);
            identity.addProperty("uid", uid);
            list.add(identity);
        }
        JsonObject changes = new JsonObject();
        changes.add("friend_list", list);
        return changes;
    }

    /**
     * Builds {"gem_list":[app ids]} in the given order.
     */
    private static JsonObject gems(String... appIds) {
        JsonArray list = new JsonArray();
        for (String appId : appIds) {
            list.add(appId);
        }
        JsonObject changes = new JsonObject();
        changes.add("gem_list", list);
        return changes;
    }
}
