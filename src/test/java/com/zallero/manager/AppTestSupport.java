package com.zallero.manager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.facebook.FacebookSdk;
import com.zallero.utils.AppSingleton;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.functions.Action1;

/** Shared pieces of the app tests: waiting, restarting the app, the backend stand-in. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** The backend stand-in shared by the test run (see BackendServer.shared). */
    static BackendServer backend() throws IOException {
        return BackendServer.shared();
    }

    static AppSingleton app() {
        return (AppSingleton) RuntimeEnvironment.getApplication();
    }

    /** Starts the application again over the same files and preferences, as a new process would. */
    static AppSingleton restart() {
        AppSingleton app = app();
        app.onCreate();
        return app;
    }

    /** Runs the main looper until the condition holds, for at most 10 seconds. */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The single value a load emits, or its error. */
    static <T> Object awaitResult(String what, Observable<T> observable) {
        final Object[] result = new Object[1];
        observable.subscribe(new Action1<T>() {
            @Override
            public void call(T value) {
                result[0] = value;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                result[0] = error;
            }
        });
        await(what, () -> result[0] != null);
        return result[0];
    }

    /** The Facebook account the stand-in signs in: {"id","name","friends":[{"id","name"}..]}. */
    public static void signInAs(String id, String name, String... friendIdsAndNames) {
        StringBuilder friends = new StringBuilder();
        for (int i = 0; i + 1 < friendIdsAndNames.length; i += 2) {
            if (friends.length() > 0) {
                friends.append(',');
            }
            friends.append("{\"id\":\"").append(friendIdsAndNames[i])
                    .append("\",\"name\":\"").append(friendIdsAndNames[i + 1]).append("\"}");
        }
        System.setProperty(FacebookSdk.ACCOUNT_PROPERTY, "{\"id\":\"" + id + "\",\"name\":\"" + name
                + "\",\"friends\":[" + friends + "]}");
    }

    public static void noFacebookAccount() {
        System.clearProperty(FacebookSdk.ACCOUNT_PROPERTY);
    }

    static String uniqueId(String prefix) {
        return prefix + "-" + UUID.randomUUID();
    }
}
