package com.zallero.gamediscovery.services;

import static com.zallero.gamediscovery.AppDriver.await;
import static com.zallero.gamediscovery.AppDriver.capture;
import static com.zallero.gamediscovery.AppDriver.close;
import static com.zallero.gamediscovery.AppDriver.startToMap;
import static com.zallero.gamediscovery.services.MapUpdateRun.app;
import static com.zallero.gamediscovery.services.MapUpdateRun.awaitEnqueued;
import static com.zallero.gamediscovery.services.MapUpdateRun.complete;
import static com.zallero.gamediscovery.services.MapUpdateRun.fetch;
import static com.zallero.gamediscovery.services.MapUpdateRun.runStartedService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zallero.base.R;
import com.zallero.gamediscovery.AppDriver;
import com.zallero.gamediscovery.MapView;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.net.NetworkVariables.AppItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The map update as the running app joins it: a later start checks for a newer map, the in-app bar
 * offers the downloaded one, a tap restarts the app, and the new start shows the new map. The test
 * does only the host's part: the service start, DownloadManager's transfer and its broadcast, and
 * the process restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapUpdateRestartTest {

    /** Version 2 of the sample map holds other apps: its grid under new package names and titles. */
    private static final String NEW_APPS = "com.example.newgames.";

    @ClassRule
    public static final TemporaryFolder MAPS = new TemporaryFolder();

    @BeforeClass
    public static void startServers() throws Exception {
        File dir = MAPS.newFolder("DGA");
        for (File file : new File(MapUpdateRun.MAP_FOLDER, "DGA").listFiles()) {
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
            if (file.getName().startsWith("DGA_1_1x_")) {
                Files.copy(file.toPath(), new File(dir, file.getName().replace("DGA_1_", "DGA_2_")).toPath());
            }
        }
        String metadata = new String(Files.readAllBytes(new File(dir, "DGA_1_metadata.json").toPath()),
                StandardCharsets.UTF_8);
        Files.write(new File(dir, "DGA_2_metadata.json").toPath(),
                metadata.replace("com.example.games.", NEW_APPS).replace("\"n\":\"", "\"n\":\"New ")
                        .getBytes(StandardCharsets.UTF_8));
        AppDriver.startServers(MAPS.getRoot());
    }

    @AfterClass
    public static void stopServers() {
        AppDriver.stopServers();
    }

    @Test
    public void downloadedMapIsOfferedAndShownAfterTheRestart() throws Exception {
        // The first start checks for no update; the next one does.
        close(startToMap());
        ActivityController<MainActivity> controller = startToMap();
        MainActivity main = controller.get();
        VersionCheckService service = runStartedService();
        fetch(awaitEnqueued(service));
        complete(service.downloadId);

        // MAP_READY queues the bar, which slides in at the next touch of the map.
        AppDriver.drag(main, 300, 600, 340, 640, 4);
        View bar = main.findViewById(R.id.notificationLayout);
        await("the map update bar", 5_000, () -> bar.getVisibility() == View.VISIBLE);
        AppDriver.settle(1_000);
        TextView text = (TextView) bar.findViewById(R.id.notificationTextView);
        assertEquals("A new map is ready. Tap to load it.", text.getText().toString());
        capture(main, "map_update_bar");

        // The tap sets an alarm to start the app again and ends the process; the alarm fires.
        tapToExit(main, text);
        close(controller);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Intent restart = shadowOf(app()).getNextStartedActivity();
        assertNotNull("the alarm starts the app", restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // The new start shows the downloaded map, and its bar says so at the first touch.
        controller = Robolectric.buildActivity(MainActivity.class, restart).setup();
        main = controller.get();
        AppDriver.show(main);
        MapView mapView = AppDriver.awaitMap(main);
        AppDriver.awaitMapAtRest(mapView);
        AppItem item = AppDriver.tapCell(main, AppDriver.firstAppCell(mapView));
        assertTrue(item.app_id + " is from the new map", item.app_id.startsWith(NEW_APPS));
        assertTrue(item.app_name, item.app_name.startsWith("New "));
        View loadedBar = main.findViewById(R.id.notificationLayout);
        assertEquals(View.VISIBLE, loadedBar.getVisibility());
        assertEquals("The new map is loaded.",
                ((TextView) loadedBar.findViewById(R.id.notificationTextView)).getText().toString());
        capture(main, "map_update_new_map");
        close(controller);
    }

    /** A tap on a view whose click ends the process (System.exit), which the test's JVM survives. */
    private static void tapToExit(Activity activity, View view) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ProcessEnded();
            }
        });
        try {
            AppDriver.tapOn(activity, view);
            fail("the tap ends the process");
        } catch (ProcessEnded expected) {
            // The process ended.
        } finally {
            System.setSecurityManager(null);
        }
    }

    private static final class ProcessEnded extends SecurityException {
        private static final long serialVersionUID = 1L;
    }
}
