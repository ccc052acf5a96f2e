/*
 * Drives VersionCheckService against a local map server that is started before each test and
 * stopped after it, with MapUpdateRun playing the system's part: starting the service, waiting for
 * the enqueued download, copying the file as DownloadManager would and broadcasting completion.
 * The first test checks that a newer map becomes a serialized cache file whose contents match the
 * server's metadata JSON, along with kept tiles, a notification and a MAP_READY broadcast. The
 * second checks that nothing is enqueued for the current or an older version. The third appends a
 * byte to the downloaded zip and checks that nothing is unpacked, cached or notified.
 */
package com.zallero.gamediscovery.services;

import static com.zallero.gamediscovery.services.MapUpdateRun.app;
import static com.zallero.manager.AppTestSupport.await;
import static com.zallero.gamediscovery.services.MapUpdateRun.awaitEnqueued;
import static com.zallero.gamediscovery.services.MapUpdateRun.complete;
import static com.zallero.gamediscovery.services.MapUpdateRun.downloads;
import static com.zallero.gamediscovery.services.MapUpdateRun.fetch;
import static com.zallero.gamediscovery.services.MapUpdateRun.metaFile;
import static com.zallero.gamediscovery.services.MapUpdateRun.startService;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.zallero.net.NetworkVariables.AppItem;
import com.zallero.net.NetworkVariables.MapTileInfo;
import com.zallero.utils.SerializableSparseArray;

import mapserver.MapServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The map update job: version check, download, MD5 check, unzip, tile check, cache, notification. */
@RunWith(RobolectricTestRunner.class)
public class MapUpdateTest {

    /**
     * Held so stopServer can free the fixed port for the next test; it stays null if startServer
     * threw, hence the null check in stopServer.
     */
    private MapServer server;

    @Before
    public void startServer() throws Exception {
        // Waits up to 60 seconds while another run holds the port, then rethrows the
        // BindException.
        server = MapUpdateRun.startServer();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void newerMapIsDownloadedUnpackedCachedAndNotified() throws Exception {
        // Version 0 is older than the version 1 the server offers, as the URL below shows, so the
        // service must enqueue a download.
        VersionCheckService service = startService(0);
        DownloadManager.Request request = awaitEnqueued(service);
        assertEquals("http://127.0.0.1:18765/statics/mapdata/DGA_1_tilesandjson.zip",
                shadowOf(request).getUri().toString());
        File zip = fetch(request);
        // The destination is named after the version, so version 1 lands as 1.zip.
        assertEquals("1.zip", zip.getName());

        // complete marks the request successful, broadcasts DOWNLOAD_COMPLETE and idles the main
        // looper; the checks below run straight after and rely on the service having finished
        // within that idle.
        complete(service.downloadId);

        // Expected values come from the metadata JSON in the server's map folder rather than being
        // written into the test.
        JSONObject metadata = new JSONObject(new String(Files.readAllBytes(
                new File(MapUpdateRun.MAP_FOLDER, "DGA/DGA_1_metadata.json").toPath()), StandardCharsets.UTF_8));
        File meta = metaFile(1);
        assertTrue("the map cache " + meta, meta.isFile());
        // The objects must be read in the order the service writes them: item grid, tile info,
        // anchors, sorted indices, tags; any other order fails on a cast.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(meta))) {
            AppItem[][] items = (AppItem[][]) in.readObject();
            MapTileInfo tiles = (MapTileInfo) in.readObject();
            ArrayList<?> anchors = (ArrayList<?>) in.readObject();
            ArrayList<?> sortedIndices = (ArrayList<?>) in.readObject();
            SerializableSparseArray<?> tags = (SerializableSparseArray<?>) in.readObject();

            assertEquals(metadata.getInt("embed_array_num_rows"), items.length);
            assertEquals(metadata.getInt("embed_array_num_cols"), items[0].length);
            JSONArray itemsJson = metadata.getJSONArray("items_array");
            // Each JSON item gives row r and column c in the grid; the cached item there must
            // carry id i, and has_video_list is true only when the item has a v key.
            for (int k = 0; k < itemsJson.length(); k++) {
                JSONObject item = itemsJson.getJSONObject(k);
                AppItem cached = items[item.getInt("r")][item.getInt("c")];
                assertEquals(item.getString("i"), cached.app_id);
                assertEquals(item.has("v"), cached.has_video_list);
            }
            assertEquals("Castle & Cards", items[9][9].app_name);
            assertEquals("Arcade", items[7][8].category);

            assertEquals(metadata.getInt("image_width"), tiles.map_width);
            assertEquals(metadata.getInt("image_height"), tiles.map_height);
            assertEquals(metadata.getInt("total_num_tiles"), tiles.total_num_tiles);
            assertEquals(metadata.getInt("icon_size"), tiles.icon_size);
            assertEquals(metadata.getInt("icon_padding"), tiles.icon_padding);
            // One sampling with a 12 by 12 tile grid, so the tile 1x_11_11 checked below is the
            // last one in that grid.
            assertArrayEquals(new int[] {1}, tiles.tile_samplings);
            assertArrayEquals(new int[][] {{12, 12}}, tiles.tile_numbers);

            // Both sides are turned into JSON strings so the anchors are matched element by
            // element, in order.
            assertEquals(metadata.getJSONArray("toplist_anchors").toString(), new JSONArray(anchors).toString());
            // The count is fixed at 18 * 18 = 324, not read from the metadata.
            assertEquals(18 * 18, sortedIndices.size());
            assertEquals(metadata.getJSONArray("tags").length(), tags.size());
        }
        // The tiles stay in the version folder; the zip and the metadata are removed.
        File versionDir = new File(app().getExternalFilesDir(null), "1");
        assertTrue(new File(versionDir, "DGA_1_1x_11_11.webp").isFile());
        assertFalse(new File(versionDir, "DGA_1_metadata.json").exists());
        assertFalse(zip.exists());

        // 888 is the id the service posts its notification under; getNotification gives null when
        // nothing was posted, which the last test relies on.
        Notification notification = shadowOf((NotificationManager) app()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(888);
        assertNotNull(notification);
        assertEquals("New map downloaded", shadowOf(notification).getContentTitle().toString());
        assertTrue(shadowOf(app()).getBroadcastIntents().stream()
                .anyMatch(i -> "MAP_READY".equals(i.getAction())));
    }

    @Test
    public void currentMapIsNotDownloaded() throws Exception {
        // The server answers "k" for the version it has.
        VersionCheckService service = startService(1);
        // Waiting for stopSelf lets the version answer be handled first, so a request count of
        // zero means no download was started at all.
        await("the service to stop", () -> shadowOf(service).isStoppedBySelf());
        assertEquals(0, downloads().getRequestCount());

        // A version that is not newer than the app's is not fetched either.
        new VersionResponseListener(service, 2).onResponse(new JSONObject("{\"majv\":\"1\",\"mapDataMD5\":\"x\"}"));
        assertEquals(-1, service.downloadId);
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void zipWithWrongMd5IsNotUnpacked() throws Exception {
        VersionCheckService service = startService(0);
        File zip = fetch(awaitEnqueued(service));
        // Appending one zero byte changes the file's digest, so it no longer matches the MD5 from
        // the version answer.
        try (FileOutputStream out = new FileOutputStream(zip, true)) {
            out.write(0);
        }

        complete(service.downloadId);

        // The rejected zip leaves no tile, no cache file and no notification behind, and is itself
        // deleted.
        assertFalse(new File(app().getExternalFilesDir(null), "1/DGA_1_1x_0_0.webp").exists());
        assertFalse(metaFile(1).exists());
        assertFalse("the bad zip is deleted", zip.exists());
        assertNull(shadowOf((NotificationManager) app()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(888));
    }
}
