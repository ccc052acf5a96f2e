/*
 * Each test starts the app to the map, taps an app cell, opens its folded page with openPage, then
 * taps a control and checks what that tap starts, read through nextStarted. The controller and
 * main fields are shared by all of this: openPage sets them, appId reads the open page through
 * them, and close ends that controller after each test, so every test must call openPage first.
 * The servers start once for the whole class. The viewer test builds the started
 * ImageDetailActivity from its intent, waits for its images, swipes, and then checks share, store
 * and back.
 */
package com.zallero.gamediscovery;

import static com.zallero.gamediscovery.AppDriver.await;
import static com.zallero.gamediscovery.AppDriver.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallero.base.R;
import com.zallero.gamediscovery.activities.ImageDetailActivity;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.utils.RoundedBitmapDrawable;

import org.junit.After;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** An app's open page with what the store page and video stand-ins give it, used by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StorePageTest {

    /** Crystal Caverns, an app of the sample map with a video, in view when the map is at rest. */
    private static final int[] VIDEO_APP_CELL = {5, 9};

    /**
     * Null until openPage runs in a test; close ends it after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void startServers() throws IOException {
        AppDriver.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppDriver.stopServers();
    }

    @After
    public void close() {
        AppDriver.close(controller);
    }

    /**
     * Starts the app, taps the cell (the first app cell in view when null), then the folded page;
     * returns the open page once its description and screenshots are in.
     */
    private View openPage(int[] cell) {
        controller = AppDriver.startToMap();
        main = controller.get();
        MapView mapView = (MapView) main.findViewById(R.id.mapimage);
        // A given cell is tapped as passed; with null, AppDriver.firstAppCell picks one from the
        // map.
        AppDriver.tapCell(main, cell != null ? cell : AppDriver.firstAppCell(mapView));
        return AppDriver.openPage(main);
    }

    private String appId() {
        // The pager's current fragment is the open page, so this is the app id the store links
        // must name.
        return ((ScrollViewPager) main.findViewById(R.id.view_pager)).getCurrentFragment().getAppId();
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order and fails the test when nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("an activity started", next);
        return next;
    }

    @Test
    public void aScreenshotOpensTheViewerWhichSwipesSharesAndOpensTheStore() throws IOException {
        View page = openPage(null);
        tapOn(main, page.findViewById(R.id.screenshotView1));
        Intent open = nextStarted();
        assertEquals(ImageDetailActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric does not launch a started activity by itself; building the viewer from the
        // same intent gives it the extras the page put in.
        ActivityController<ImageDetailActivity> viewer = Robolectric.buildActivity(ImageDetailActivity.class, open).setup();
        ImageDetailActivity detail = viewer.get();
        AppDriver.show(detail);
        android.support.v4.view.ViewPager images = (android.support.v4.view.ViewPager) detail.findViewById(R.id.pager);
        // Ready only once every page the ViewPager has made holds a drawable; the count check
        // stops an empty pager from passing.
        await("the screenshots shown in the viewer", 10_000, () -> {
            for (int i = 0; i < images.getChildCount(); i++) {
                if (((ImageView) images.getChildAt(i).findViewById(R.id.imageView)).getDrawable() == null) {
                    return false;
                }
            }
            return images.getChildCount() > 0;
        });
        assertEquals("the tapped screenshot", 0, images.getCurrentItem());
        AppDriver.capture(detail, "viewer_1");
        // A leftward drag of 500 pixels along one row, in 10 steps, pages the viewer from item 0
        // to item 1.
        AppDriver.drag(detail, 600, 640, 100, 640, 10);
        await("the next screenshot", 5_000, () -> images.getCurrentItem() == 1);
        AppDriver.capture(detail, "viewer_2");

        tapOn(detail, detail.findViewById(R.id.id_screenshot_share));
        // Share opens a chooser, so only its action is checked.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        tapOn(detail, detail.findViewById(R.id.id_screenshot_download));
        // The download button leads to the store page of the same app whose page was tapped.
        assertEquals("market://details?id=" + appId(), nextStarted().getDataString());

        tapOn(detail, detail.findViewById(R.id.id_screenshot_back));
        assertTrue("back leaves the viewer", detail.isFinishing());
        // The finished viewer is taken down before main is shown again.
        viewer.pause().stop().destroy();
        AppDriver.show(main);
        // A y of 0 means the page still covers the map fully open.
        assertEquals("the page stays open", 0f, main.findViewById(R.id.appInfo).getY(), 0f);
    }

    @Test
    public void theVideoThumbnailShowsAndATapPlaysItInTheAppsPlayer() {
        View page = openPage(VIDEO_APP_CELL);
        ImageView thumbnail = (ImageView) page.findViewById(R.id.id_appinfo_video_sample);
        // The thumbnail counts as loaded once its background is a RoundedBitmapDrawable.
        await("the video thumbnail", 10_000, () -> thumbnail.getBackground() instanceof RoundedBitmapDrawable);
        tapOn(main, thumbnail);
        Intent play = nextStarted();
        assertEquals(CustomVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18765/statics/video/crystalcaverns.mp4", play.getStringExtra("videoUrl"));
        // Setting the player up from the intent checks that it takes these extras without
        // finishing at once.
        assertTrue(!Robolectric.buildActivity(CustomVideoPlayer.class, play).setup().get().isFinishing());
    }

    @Test
    public void theInfoBarsGetButtonOpensTheStorePage() {
        openPage(null);
        // The Get button sits in the action bar's custom view, not in the page.
        tapOn(main, main.getActionBar().getCustomView().findViewById(R.id.downloadBtn));
        assertEquals("market://details?id=" + appId(), nextStarted().getDataString());
    }

    @Test
    public void theInfoBarsShareButtonSharesTheApp() {
        openPage(null);
        tapOn(main, main.getActionBar().getCustomView().findViewById(R.id.shareBtn));
        // Share shows a dialog rather than starting an activity, so the latest dialog is read
        // instead.
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the share dialog", share != null && share.isShowing());
        TextView link = (TextView) share.findViewById(android.R.id.message);
        // Only the end of the message is checked: the details part of the link for the open app.
        assertTrue(link.getText().toString().endsWith("details?id=" + appId()));
    }
}
