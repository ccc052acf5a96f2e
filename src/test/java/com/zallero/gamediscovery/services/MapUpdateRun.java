package com.zallero.gamediscovery.services;

import static com.zallero.manager.AppTestSupport.await;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import mapserver.MapServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.URL;

/**
 * The map update job as the app runs it: the map server stand-in on the port the app's root URL
 * names, the service started as MainActivity starts it, and the download the system would do.
 */
final class MapUpdateRun {

    /** The port of the root URL the app decodes from R.string.ds / ps. */
    static final int PORT = 18765;
    static final File MAP_FOLDER = new File("stubs/server/mapdata");

    private MapUpdateRun() {
    }

    /**
     * The map server stand-in; the shared user API stand-in too, which the app reads once. The
     * port is fixed by the app, so a run elsewhere on this machine holding it is waited out (60 s).
     */
    static MapServer startServer() throws IOException, InterruptedException {
        BackendServer.shared();
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                return MapServer.start(MAP_FOLDER, PORT);
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the service with the extras MainActivity.startVersionCheck puts in. */
    static VersionCheckService startService(int mapVersion) {
        Intent intent = new Intent(app(), VersionCheckService.class);
        intent.putExtra("MapV", mapVersion);
        intent.putExtra("Pid", android.os.Process.myPid());
        app().startService(intent);
        return runStartedService();
    }

    /** Runs the app's next start of VersionCheckService as the system would. */
    static VersionCheckService runStartedService() {
        Intent started;
        do {
            started = shadowOf(app()).getNextStartedService();
            assertNotNull("the app starts VersionCheckService", started);
        } while (!VersionCheckService.class.getName().equals(started.getComponent().getClassName()));
        return Robolectric.buildService(VersionCheckService.class, started).create().startCommand(0, 1).get();
    }

    static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Waits for the version answer and returns the download the service enqueued. */
    static DownloadManager.Request awaitEnqueued(VersionCheckService service) {
        await("the map download to be enqueued", () -> service.downloadId != -1);
        return downloads().getRequest(service.downloadId);
    }

    /** Fetches the request's URL into its destination, as DownloadManager would. */
    static File fetch(DownloadManager.Request request) throws IOException {
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        File destination = new File(shadow.getDestination().getPath());
        destination.getParentFile().mkdirs();
        try (InputStream in = new URL(shadow.getUri().toString()).openStream();
                OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        shadow.setTotalSize(destination.length());
        shadow.setBytesSoFar(destination.length());
        return destination;
    }

    /** Marks the download successful and broadcasts DOWNLOAD_COMPLETE with its id, as the system does. */
    static void complete(long downloadId) {
        shadowOf(downloads().getRequest(downloadId)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        done.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId);
        app().sendBroadcast(done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map cache the service writes for the version, where MainActivity looks for it. */
    static File metaFile(int version) {
        return new File(app().getExternalFilesDir(null), "DGA_" + version + ".meta");
    }
}
