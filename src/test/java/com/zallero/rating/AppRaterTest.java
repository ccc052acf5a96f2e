package com.zallero.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.zallero.base.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    @BeforeClass
    public static void shareTheBackend() throws IOException {
        // The app fixes its backend URL when it first starts; every app test shares one stand-in.
        BackendServer.shared();
    }

    @Test
    public void promptShowsByItsRuleAndEachButtonDoesItsJob() throws Exception {
        // The singleton keeps the first application context it saw; start from none.
        Field instance = AppRater.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> pressed = new ArrayList<>();
        // Configured as MainActivity does: 3 days after install, 10 launches, remind after 5 days.
        AppRater rater = AppRater.getInstance(activity).setDaysUntilPrompt(3).setLaunchesUntilPrompt(10)
                .setDaysBetweenReminders(5).setShowNeutralButton(true).setCallback(pressed::add);

        for (int i = 0; i < 9; i++) {
            rater.recordLaunch();
            assertFalse(AppRater.showIfNeeded(activity));
        }
        rater.recordLaunch();
        assertFalse(AppRater.showIfNeeded(activity)); // installed today, not 3 days ago
        rater.setDaysUntilPrompt(0);
        assertTrue(AppRater.showIfNeeded(activity));

        click(AlertDialog.BUTTON_NEUTRAL); // "later"
        assertFalse(AppRater.showIfNeeded(activity)); // reminded today, not 5 days ago
        rater.setDaysBetweenReminders(0);
        assertTrue(AppRater.showIfNeeded(activity));

        click(AlertDialog.BUTTON_POSITIVE); // "no": opted out for good
        assertFalse(AppRater.showIfNeeded(activity));

        RatePrefs.setAgreeShowDialog(activity, true);
        assertTrue(AppRater.showIfNeeded(activity));
        click(AlertDialog.BUTTON_NEGATIVE); // "ok": the store page opens, then opted out
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.app_store) + activity.getPackageName(), store.getDataString());
        assertFalse(AppRater.showIfNeeded(activity));

        assertEquals(Arrays.asList(AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE,
                AlertDialog.BUTTON_NEGATIVE), pressed);
    }

    private static void click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
