/*
 * Checks that a stored user-experience record can't be loaded before it is saved and can be loaded
 * after. A load of an unsaved name ends in a FileNotFoundException; a saved record comes back as
 * one value followed by completion. Values, errors and a "done" marker all go into one list, and
 * awaitEvents waits until that list reaches a given size.
 */
package com.zallero.core.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallero.user.UserExp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitializerTest {

    @Test
    public void aLoadFailsWhileNothingIsStoredAndEmitsOnceAfterASave() throws Exception {
        AnalyticsInitializer.init(RuntimeEnvironment.getApplication());
        List<Object> events = new ArrayList<>();
        AnalyticsInitializer.loadUserExp("nobody").subscribe(events::add, events::add, () -> events.add("done"));
        // An error ends the stream, so only one event arrives and no "done" follows it.
        awaitEvents(events, 1);
        assertTrue(events.get(0) instanceof FileNotFoundException);

        AnalyticsInitializer.saveUserExp("somebody", new UserExp(2, 150, 1, 0, 0, 0, 0, 0));
        events.clear();
        AnalyticsInitializer.loadUserExp("somebody").subscribe(events::add, events::add, () -> events.add("done"));
        awaitEvents(events, 2);
        assertEquals(150, ((UserExp) events.get(0)).getExp());
        assertEquals("done", events.get(1));
    }

    private static void awaitEvents(List<Object> events, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (events.size() < count && System.currentTimeMillis() < deadline) {
            // Each round runs the tasks posted to the main looper, then sleeps briefly so other
            // threads can move on. After five seconds the loop stops, and the assertion below
            // fails with the count it actually reached.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(count, events.size());
    }
}
