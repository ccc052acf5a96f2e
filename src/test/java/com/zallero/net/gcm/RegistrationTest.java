/*
 * Runs push registration end to end under Robolectric. initPushMessage must start
 * RegistrationIntentService, and the test then builds that service and runs onHandleIntent with
 * the same intent. After the main looper drains, it expects exactly one local
 * "registrationComplete" broadcast and the "sentTokenToServer" preference set to true.
 */
package com.zallero.net.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import backend.BackendServer;

import com.zallero.utils.AppSingleton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @BeforeClass
    public static void shareTheBackend() throws IOException {
        // The app fixes its backend URL when it first starts; every app test shares one stand-in.
        BackendServer.shared();
    }

    @Test
    public void pushStartRegistersTheTokenAndBroadcastsCompletion() {
        AppSingleton app = (AppSingleton) RuntimeEnvironment.getApplication();
        // Final so the anonymous receiver can add to it; each broadcast that arrives adds one
        // intent.
        final List<Intent> completions = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completions.add(intent);
            }
        }, new IntentFilter("registrationComplete"));

        // As MainActivity starts push messaging.
        app.initPushMessage(app);
        // Robolectric records started services instead of running them, so the test takes the
        // recorded intent and runs the service itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        // onHandleIntent is called directly on the test thread, so the registration work is done
        // when this call returns.
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().get()
                .onHandleIntent(started);
        // LocalBroadcastManager delivers through the main looper; without idling it, completions
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, completions.size());
        // The default is false, so a key that was never written fails this check.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sentTokenToServer", false));
    }
}
