/*
 * Sends one event through AppSingleton.onEvent. It then reads Robolectric's captured log for the
 * FirebaseAnalytics tag to check that the "list" value became a user property and the other values
 * became event parameters.
 */
package com.zallero.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.zallero.base.R;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @BeforeClass
    public static void shareTheBackend() throws IOException {
        // The app fixes its backend URL when it first starts; every app test shares one stand-in.
        BackendServer.shared();
    }

    @Test
    public void anEventSentThroughTheAppReachesTheNamedTracker() throws Exception {
        AppSingleton app = (AppSingleton) RuntimeEnvironment.getApplication();
        // The tracker class is named by this string resource, so the test first checks that it
        // names FireBaseWrapper.
        assertEquals(FireBaseWrapper.class.getName(), app.getString(R.string.cls_name_analytics));

        // As ScreenshotView reports a screenshot view; "list" goes to a user property instead.
        app.onEvent(app, "sv", new JSONObject().put("v", 2).put("i", 17).put("list", "a,b"));

        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals(2, logged.size());
        // The user property is logged before the event, under the key with a "yo_" prefix.
        assertEquals("Setting user property: yo_list=a,b", logged.get(0).msg);
        String event = logged.get(1).msg;
        // The order inside a Bundle is not fixed, so the parameters are checked with contains and
        // not as one string.
        assertTrue(event, event.startsWith("Logging event: name=sv, params=Bundle[{"));
        assertTrue(event, event.contains("v=2") && event.contains("i=17") && !event.contains("list"));
    }
}
