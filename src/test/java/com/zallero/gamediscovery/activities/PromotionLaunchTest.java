/*
 * Starts the app once and closes it, has MainActivity.showRecommendNotification post the promotion
 * notification for a built GameEntry, then builds MainActivity from the intent saved in that
 * notification's PendingIntent, as a tap would deliver it. The test passes once the map opens the
 * pager on the pushed app's page.
 */
package com.zallero.gamediscovery.activities;

import static com.zallero.gamediscovery.AppDriver.await;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zallero.base.R;
import com.zallero.gamediscovery.AppDriver;
import com.zallero.gamediscovery.MapView;
import com.zallero.gamediscovery.ScrollViewPager;
import com.zallero.gamediscovery.fragments.AppInfoFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

/** A tap on a promotion's notification (231) while the app is not running opens the map on the pushed app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PromotionLaunchTest {

    @BeforeClass
    public static void startServers() throws IOException {
        AppDriver.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppDriver.stopServers();
    }

    @Test
    public void aTappedPromotionStartsTheAppOnThePushedApp() throws IOException {
        // An earlier start registered for pushes; the app has left since.
        AppDriver.close(AppDriver.startToMap());
        // The push's notification, as AppGcmListenerService has it shown once its pictures are in.
        Context context = RuntimeEnvironment.getApplication();
        GameEntry entry = new GameEntry();
        entry.appId = "com.example.games.fortmarch";
        entry.description = "Fort March: new season";
        MainActivity.showRecommendNotification(context, entry, null, null);
        // The notification is read back by the id it is posted under; null means nothing was
        // posted there.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(231);
        assertNotNull("notification 231", notification);

        // The tap starts MainActivity with the notification's intent.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        // Robolectric does not send the PendingIntent; its saved intent is passed to the activity
        // directly.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, tapped).setup();
        MainActivity main = controller.get();
        AppDriver.show(main);
        MapView mapView = AppDriver.awaitMap(main);
        ScrollViewPager pager = (ScrollViewPager) main.findViewById(R.id.view_pager);
        // Done once the pager is open and its current fragment shows the pushed app id.
        await("the page of the pushed app", 15_000, () -> {
            AppInfoFragment page = pager.getCurrentFragment();
            return page != null && entry.appId.equals(page.getAppId()) && mapView.isPagerOpen();
        });
        // Gives the screen a second to finish before the capture.
        AppDriver.settle(1_000);
        AppDriver.capture(main, "promotion_launch");
        AppDriver.close(controller);
    }
}
