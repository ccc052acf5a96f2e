/*
 * Checks a map server for a newer map version, downloads the map zip over Wi‑Fi with
 * DownloadManager, and turns it into a serialized cache. onStartCommand registers a
 * download-complete receiver and calls checkVersion. The Volley listeners read retryCount and
 * write mapVersion and expectedMd5 back into this object, then enqueue the download, schedule a
 * retry or stop the service. downloadMapData checks the zip's MD5, extracts it and parses the
 * metadata JSON into the app grid, tile info and index lists that writeCache serializes.
 * notifyMapReady removes the downloaded files, posts a notification and broadcasts MAP_READY;
 * tapping the notification restarts this service to relaunch the app.
 */
package com.zallero.gamediscovery;

import com.zallero.base.R;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.text.Html;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.zallero.net.NetworkVariables.AppItem;
import com.zallero.net.NetworkVariables.MapTileInfo;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.CacheFileNames;
import com.zallero.utils.GridIndex;
import com.zallero.utils.MapPathUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckService extends Service {
    /**
     * Event id reported to StatService.onEvent when DownloadManager refuses to enqueue the
     * download.
     */
    private static final String downloadErrorEvent = "eg";
    /**
     * Application context captured on every onStartCommand; it is null before the first start and
     * is used by the listeners and by the cache writer.
     */
    Context appContext;
    /**
     * Map version reported by the server and set by VersionCheckListener; getMapZipUrl,
     * isMapZipFile and deleteOldMapFiles all read it, so it must be set before they run.
     */
    int mapVersion;
    /**
     * DownloadManager id of the last enqueued download; stays -1 until an enqueue succeeds.
     */
    long downloadId = -1;
    /**
     * Starts at -1 so the first checkVersion call makes it 0; VersionCheckErrorListener retries
     * while it is below 3.
     */
    int retryCount = -1;
    /**
     * Raised on each enqueueDownload call, including calls that fail, starting from -1.
     */
    int downloadAttempts = -1;
    /**
     * Same action string as DownloadManager.ACTION_DOWNLOAD_COMPLETE, the broadcast
     * DownloadManager sends when a download finishes.
     */
    private final String downloadCompleteAction = "android.intent.action.DOWNLOAD_COMPLETE";
    /**
     * Grid of apps indexed [row][column], where null cells are empty slots; parseAndCacheMapData
     * fills it, and the sorter and writeCache read it.
     */
    private AppItem[][] appItems = null;
    private MapTileInfo mapTileInfo = new MapTileInfo();
    private final IntentFilter downloadFilter = new IntentFilter(downloadCompleteAction);
    private BroadcastReceiver downloadReceiver;
    /**
     * Fixed id, so each update notification replaces the previous one.
     */
    private int notificationId = 888;
    /**
     * Checksum from the server reply; verifyMd5 compares it case-sensitively with lowercase hex,
     * so a null value or an uppercase digest containing letters does not match.
     */
    String expectedMd5;
    /**
     * Process id of the app, where 0 means none recorded; only a non-zero "Pid" extra updates it.
     */
    private int appPid = 0;

    /**
     * The receiver is created up front so onDestroy has an object to unregister, even on starts
     * that never registered it.
     */
    public VersionCheckService() {
        downloadReceiver = new DownloadCompleteReceiver(this);
    }

    /**
     * For version 7 this returns "7.zip", the name the download is saved under and the name
     * downloadMapData and isMapZipFile expect.
     */
    String zipFileName(int version) {
        return new StringBuilder().append(version).append(".zip").toString();
    }

    /**
     * Returns the linear grid index of every non-null cell, ordered by app name through
     * AppNameComparator, or an empty list when appItems is null; r and c must not exceed the
     * grid's dimensions.
     */
    private ArrayList getSortedAppIndices (int r, int c) {
        ArrayList appIndices = new ArrayList();
        if (appItems != null) {
            ArrayList<AppSortEntry> items = new ArrayList();
            for (int ir = 0; ir < r; ir++) {
                for (int ic = 0; ic < c; ic++) {
                    if (appItems[ir][ic] == null) {
                        continue;
                    }
                    int appIndex = GridIndex.toIndex(ir, ic, r);
                    items.add(new AppSortEntry(this, appIndex, appItems[ir][ic].app_name));
                }
            }
            Collections.sort(items, new AppNameComparator(this));
            for (AppSortEntry item: items) {
                appIndices.add(item.appIndex);
            }
        }
        return appIndices;
    }


    /**
     * Returns null when "toplist_anchors" is absent or JSON null, otherwise the integers in array
     * order; if an element cannot be read, the values collected before it are kept and the rest
     * are dropped.
     */
    private ArrayList parseToplistAnchors(JSONObject jobj, int mapRows, int mapCols, AppItem[][] appItems) {
        ArrayList toplistAnchorIndices = null;
        if (jobj != null && !jobj.isNull("toplist_anchors")) {
            toplistAnchorIndices = new ArrayList();
            try {
                JSONArray toplist_anchors = jobj.getJSONArray("toplist_anchors");
                for (int ai = 0; ai < toplist_anchors.length(); ai++) {
                    int cur_anchor = toplist_anchors.getInt(ai);
                    toplistAnchorIndices.add(cur_anchor);
                }
            } catch (Exception jex) {
            }
        }
        return toplistAnchorIndices;
    }


    /**
     * Does nothing unless a pid was recorded; it kills that process, waits two seconds, then
     * starts MainActivity. Each step swallows its own exception so the later steps still run.
     */
    private void restartApp() {
        if (appPid != 0) {
            try {
                android.os.Process.killProcess(appPid);
            } catch (Exception ex) {}

            try {
                Thread.sleep(2000);
            } catch (Exception ex) {}

            try {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a Service
                // context.
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception ex) {}
        }
    }

    /**
     * 地图数据已准备好：清理下载文件，通知用户并广播MAP_READY
     * @param context
     */
    void notifyMapReady(Context context) {
        // Runs first, while mapVersion still names the downloaded version, since the files to
        // delete are chosen by it.
        deleteOldMapFiles(context);

        // Show a notification to the user that the map data is ready
        showUpdateNotification();
        // Implicit broadcast on the action MAP_READY; only receivers registered for that action
        // string get it.
        Intent makeMapReady = new Intent("MAP_READY");
        sendBroadcast(makeMapReady);
    }

    /**
     * 开始下载地图数据
     * @param context 上下文
     * @param version 版本号
     * @param url url路径
     * @param fileName 文件名称
     */
    void enqueueDownload(Context context, int version, String url, String fileName) {
        // Counted before anything can fail, so failed attempts are included.
        downloadAttempts++;

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Restricted to Wi‑Fi, so on mobile data the download waits until Wi‑Fi is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setTitle(getString(R.string.download_request_title));
        request.setDescription(getString(R.string.download_descriptions));
        request.setVisibleInDownloadsUi(true);
        try {
            // Saves to getExternalFilesDir(null)/fileName, the same path downloadMapData rebuilds
            // from zipFileName(version); if this throws, the method returns without enqueueing and
            // downloadId is unchanged.
            request.setDestinationInExternalFilesDir(this, null, fileName);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            downloadId = dm.enqueue(request);
        }
        catch (Exception ex) {
            // A failed enqueue is reported as a statistics event carrying the error text, the user
            // id when appContext is a MainActivity, and the current time in milliseconds.
            JSONObject jobj = new JSONObject();
            try {
                jobj.put("error", ex.toString());
                if (appContext instanceof MainActivity) {
                    jobj.put("id", ((MainActivity) appContext).getUserId());
                }
                jobj.put("time", System.currentTimeMillis());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            StatService.onEvent(appContext, downloadErrorEvent, jobj.toString());
        }
    }

    /**
     * The four writeObject calls define the cache format: a reader must read the app grid, tile
     * info, anchor list and sorted index list in this order. Every object written must be
     * Serializable, and fos is closed in the finally block even when writing fails.
     */
    private void writeCache(FileOutputStream fos, ArrayList toplistAnchors, ArrayList sortedAppIndices) throws IOException {
        try {
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            ObjectOutputStream so = new ObjectOutputStream(bos);
            so.writeObject(appItems);
            so.writeObject(mapTileInfo);
            so.writeObject(toplistAnchors);
            so.writeObject(sortedAppIndices);
            so.flush();
            so.close();
            bos.close();
        } finally {
            fos.close();
        }
    }

    /**
     * Fills mapTileInfo from the metadata JSON; on a JSONException the fields set so far stay and
     * the rest keep their previous values.
     */
    private void parseMapTileInfo(JSONObject jobj) {
        try {
            mapTileInfo.map_height = jobj.getInt("image_height");
            mapTileInfo.map_width = jobj.getInt("image_width");
            mapTileInfo.total_num_tiles = jobj.getInt("total_num_tiles");
            mapTileInfo.icon_size = jobj.getInt("icon_size");
            mapTileInfo.icon_padding = jobj.getInt("icon_padding");
            // Parse tile samplings
            JSONArray jsamplings = jobj.getJSONArray("tile_samplings");
            mapTileInfo.num_tile_samplings = jsamplings.length();
            mapTileInfo.max_sampling_size = 0;
            mapTileInfo.tile_samplings = new int[mapTileInfo.num_tile_samplings];
            for (int i = 0; i < jsamplings.length(); i++) {
                int sampling = jsamplings.getInt(i);
                mapTileInfo.tile_samplings[i] = sampling;
                // max_sampling_size starts at 0, so it ends as the largest positive sampling, or 0
                // when none are positive.
                if (sampling > mapTileInfo.max_sampling_size) {
                    mapTileInfo.max_sampling_size = sampling;
                }
            }
            // tile_numbers is a flat list of two ints per sampling, read in order: for samplings
            // [1, 2], the values [a, b, c, d] become tile_numbers[0] = {a, b} and tile_numbers[1]
            // = {c, d}.
            JSONArray jprofile = jobj.getJSONArray("tile_numbers");
            mapTileInfo.tile_numbers = new int[mapTileInfo.num_tile_samplings][2];
            int count = 0;
            for (int i = 0; i < jsamplings.length(); i++) {
                for (int j = 0; j < 2; j++) {
                    mapTileInfo.tile_numbers[i][j] = jprofile.getInt(count);
                    count++;
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when every tile file the tile info describes exists as a regular file; the
     * first missing name, a directory in its place, a null info or any exception gives false.
     */
    private boolean tilesExist(int version, MapTileInfo mapTileInfo) {
        if (mapTileInfo != null) {
            try {
                String path = MapPathUtils.getMapDir(this, version);

                for (int sidx = 0; sidx < mapTileInfo.num_tile_samplings; sidx++) {
                    int s = mapTileInfo.tile_samplings[sidx];

                    for (int ti = 0; ti < mapTileInfo.tile_numbers[sidx][0]; ti++) {
                        for (int tj = 0; tj < mapTileInfo.tile_numbers[sidx][1]; tj++) {
                            // For version 7, sampling 2 and tile (0, 1) this is
                            // "BDU_7_2x_0_1.webp", appended directly to the map directory string;
                            // Locale.ENGLISH keeps the digits ASCII on any device locale.
                            String fullPath = String.format(Locale.ENGLISH, "BDU_%d_%dx_%d_%d.webp", version, s, ti, tj);
                            fullPath = path + fullPath;
                            File tmpfile = new File(fullPath);
                            if (tmpfile.exists()) {
                                if (tmpfile.isDirectory()) {
                                    return false;
                                }
                            }
                            else {
                                return false;
                            }
                        }
                    }
                }
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * For mapVersion 7 this accepts "7.zip" and names like "7-1.zip", but not "17.zip" or
     * "17-1.zip", since matches() must cover the whole name.
     */
    private boolean isMapZipFile(String fname) {
        String basePattern = "" + mapVersion;
        boolean match = fname.equals(basePattern + ".zip");
        if (!match) {
            Pattern pattern = Pattern.compile(basePattern + "-\\d+\\.zip");
            match = pattern.matcher(fname).matches();
        }
        return match;
    }

    /**
     * Maps each category key to its text with HTML entities and tags decoded; returns null when
     * the key is absent, and also drops the whole map on any JSON error.
     */
    private android.support.v4.util.SimpleArrayMap<String, String> parseCategoryDict(JSONObject jobj) {
        android.support.v4.util.SimpleArrayMap<String, String> categoryDict = null;
        if (jobj != null && !jobj.isNull("category_dict")) {
            try {
                JSONObject cdict = jobj.getJSONObject("category_dict");
                categoryDict = new android.support.v4.util.SimpleArrayMap<String, String>();
                for (Iterator<String> it = cdict.keys(); it.hasNext();) {
                    String key = it.next();
                    String val = cdict.getString(key);
                    categoryDict.put(key, Html.fromHtml(val).toString());
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                categoryDict = null;
            }
        }
        return categoryDict;
    }

    /**
     * Built from mapVersion, so that field must hold the target version first.
     */
    final String getMapZipUrl() {
        return "https://mapserver.example/statics/mapdata/BDU_" + mapVersion + "_tilesandjson.zip";
    }

    /**
     * Version 7 gives "BDU_7_metadata.json".
     */
    private String getMetadataFileName(int version) {
        return "BDU_" + version + "_metadata.json";
    }

    // Delete the metadata file and the downloaded zip files of the current map version
    void deleteOldMapFiles(Context context) {
        String metadataPath = MapPathUtils.getMapDir(context, mapVersion) + File.separator + getMetadataFileName(mapVersion);
        File metadataFile = new File(metadataPath);
        if (metadataFile != null) {
            metadataFile.delete();
        }

        // Zips of other versions and unrelated files in the external files directory are kept,
        // because isMapZipFile only matches the current mapVersion.
        File exDir = context.getExternalFilesDir(null);
        if (exDir != null) {
            File[] fileList = exDir.listFiles();
            for (File fi: fileList) {
                if (fi != null && !fi.isDirectory() && isMapZipFile(fi.getName())) {
                    fi.delete();
                }
            }
        }
    }


    /**
     * Streams the file through MD5 and compares the lowercase hex string with expectedMd5; for
     * example, a digest byte 0xAB becomes "ab". A missing file, a read error or a null expectedMd5
     * gives false, and the stream is closed whenever it was opened.
     */
    private boolean verifyMd5(String fullZipFileName) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fullZipFileName);
            byte[] data = DigestUtils.md5(fis);
            char[] calExpectedMd5 = Hex.encodeHex(data);
            String calMd5 = new String(calExpectedMd5);
            return calMd5.equals(expectedMd5);
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                }
            }
        }
        return false;
    }

    /**
     * The version_query tag matches the one checkVersion attaches to its request, so an in-flight
     * version check is cancelled here along with requests under the other tags.
     */
    private void cancelPendingRequests() {
        AppSingleton appSingleton = AppSingleton.getInstance();
        if (appSingleton != null) {
            appSingleton.cancelPendingRequests("version_query");
            appSingleton.cancelPendingRequests("json_request");
            appSingleton.cancelPendingRequests("image_request");
            appSingleton.cancelPendingRequests("details_request");
        }
    }

    /**
     * Posts {"act": "check", "type": "BDU", "majv": version} and gives both listeners the
     * requested version so the reply can be compared against it.
     */
    final void checkVersion(int version) {
        // Form request object
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("act", "check");
            jobj.put("type", "BDU");
            jobj.put("majv", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Raised before the request is queued, so the error listener sees a count that includes
        // this attempt.
        retryCount++;

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                "https://mapserver.example/map", jobj,
                new VersionCheckListener(this, version), new VersionCheckErrorListener(this, version));

        // Access the RequestQueue through your singleton class.
        AppSingleton.getInstance().addToRequestQueue(jsonRequest, "version_query");
    }

    private void showUpdateNotification() {
        // Priority 1 is NotificationCompat.PRIORITY_HIGH.
        android.support.v4.app.NotificationCompat.Builder mBuilder = new android.support.v4.app.NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(getString(R.string.notification_text))
                .setPriority(1);

        // Tapping the notification sends the map update request back to this service
        Intent updateIntent = new Intent(this, VersionCheckService.class);
        updateIntent.putExtra("MapUpdate", true);
        // A fixed request code with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the
        // same intent, so only the newest one is valid.
        final int pendingId = 6082015;
        PendingIntent contentIntent = PendingIntent.getService(this, pendingId, updateIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(contentIntent);

        NotificationManager manager = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);
        manager.notify(notificationId, mBuilder.build());
    }

    /**
     * Verifies the downloaded map zip, extracts it and caches the parsed map data
     * @param version version number
     * @return 地图数据是否更新成功
     */
    final boolean downloadMapData(int version) {
        Context context = getApplicationContext();
        File storage = context.getExternalFilesDir(null);
        storage.mkdirs();

        // For version 7 the zip is <external files>/7.zip, and it is extracted into <external
        // files>/7/.
        String dstPath = storage.toString() + File.separator + version  + File.separator;
        String zipFileFullName = storage.toString() + File.separator + zipFileName(version);
        // The checksum is checked before extracting, so a mismatched download is never unpacked;
        // any failing step returns false.
        if (verifyMd5(zipFileFullName)) {
            MapZipExtractor zipExtractor = new MapZipExtractor(this, zipFileFullName, dstPath);
            if (zipExtractor.extract()) {
                return parseAndCacheMapData(version);
            }
        }
        return false;
    }


    /**
     * Reads the metadata for the version, builds appItems, tile info, anchors and sorted indices,
     * and writes the cache. Tiles are checked before writing, so a cache is written only when
     * every tile file exists. True is returned only after a write completes, and any exception
     * inside returns false.
     */
    private boolean parseAndCacheMapData(int version) {
        String metadataJsonFile = readMetadataFile(version);
        if (metadataJsonFile == null) {
            return false;
        }

        try {
            JSONObject jobj = new JSONObject(metadataJsonFile);

            // Parse map tile info
            parseMapTileInfo(jobj);

            int mapCols = jobj.getInt("embed_array_num_cols");
            int mapRows = jobj.getInt("embed_array_num_rows");
            android.support.v4.util.SimpleArrayMap<String, String> categoryDict = parseCategoryDict(jobj);

            appItems = new AppItem[mapRows][mapCols];
            JSONArray jarr = jobj.getJSONArray("items_array");

            for (int i = 0; i < jarr.length(); i++) {
                JSONObject jelem = jarr.getJSONObject(i);
                int ri = jelem.getInt("r");
                int ci = jelem.getInt("c");

                // Items outside the declared grid are skipped: with 10 rows, r = 10 or r = -1 is
                // ignored.
                if (ri < 0 || ri >= mapRows || ci < 0 || ci >= mapCols) {
                    continue;
                }
                // Parse each app
                appItems[ri][ci] = new AppItem();
                appItems[ri][ci].app_id = jelem.getString("i");
                appItems[ri][ci].app_name = Html.fromHtml(jelem.getString("n")).toString();
                // The rating arrives as a double and is narrowed to float.
                appItems[ri][ci].rating = ((Double)jelem.getDouble("a")).floatValue();
                appItems[ri][ci].install_count = jelem.getInt("d");
                appItems[ri][ci].creator = Html.fromHtml(jelem.getString("e")).toString();
                appItems[ri][ci].rating_count = jelem.getInt("o");
                String categoryIdx = jelem.getString("g");
                // Codes are resolved through categoryDict: an unknown code leaves category null,
                // and a null dictionary throws here, which the outer catch turns into false.
                appItems[ri][ci].category = (String) categoryDict.get(categoryIdx);
                appItems[ri][ci].price = jelem.getString("p");
                if (jelem.has("u")) {
                    appItems[ri][ci].download_url = jelem.getString("u");
                }
                else {
                    appItems[ri][ci].download_url = "";
                }

                appItems[ri][ci].has_video_list = false;
                // The video list is optional: getJSONArray throws when "v" is missing, and that or
                // an empty array leaves has_video_list false.
                try {
                    JSONArray videoArray = jelem.getJSONArray("v");
                    if (videoArray != null && videoArray.length() > 0) {
                        appItems[ri][ci].video_url_jsonarray = videoArray;
                        appItems[ri][ci].has_video_list = true;
                    }
                }
                catch (Exception ex) {}
            }

            // 解析toplist锚点
            ArrayList toplistAnchors = parseToplistAnchors(jobj, mapRows, mapCols, appItems);
            if (!tilesExist(version, mapTileInfo)) {
                return false;
            }
            ArrayList sortedAppIndices = getSortedAppIndices(mapRows, mapCols);

            // Write data
            if (appItems.length > 0) {
                String outfname = CacheFileNames.getCacheFileName(version);
                try {
                    // External storage is tried first; if opening or writing fails, the same file
                    // name is written to the app's private internal storage instead.
                    FileOutputStream fos = new FileOutputStream(appContext.getExternalFilesDir(null) + File.separator + outfname);
                    writeCache(fos, toplistAnchors, sortedAppIndices);
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    try {
                        FileOutputStream fos = appContext.openFileOutput(outfname, Context.MODE_PRIVATE);
                        writeCache(fos, toplistAnchors, sortedAppIndices);
                        return true;
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }

    /**
     * Joins the file's lines without line breaks, which keeps JSON valid when its breaks fall
     * between tokens; returns null when the file is missing or cannot be read.
     */
    private String readMetadataFile(int version) {
        String metadataPath = MapPathUtils.getMapDir(this, version) + getMetadataFileName(version);

        try {
            FileInputStream fis = new FileInputStream(metadataPath);
            if (fis != null) {
                InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String receiveString = "";
                while ((receiveString = bufferedReader.readLine()) != null ) {
                    sb.append(receiveString);
                }
                fis.close();
                return sb.toString();
            }
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        }
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tagged Volley requests and unregisters the download receiver; unregistering
        // a receiver that was never registered, as on a MapUpdate-only start, throws and is
        // caught.
        cancelPendingRequests();
        if (downloadReceiver != null) {
            try {
                unregisterReceiver(downloadReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // appContext is set before anything else because the listeners and the cache writer read
        // it.
        appContext = getApplicationContext();
        if (intent == null) {
            // A null intent arrives when the system restarts the service after START_STICKY, and
            // nothing is done for it.
            return Service.START_REDELIVER_INTENT;
        }

        // MapV defaults to 0, which makes any positive server version count as newer.
        int version = intent.getIntExtra("MapV", 0);
        boolean bMapUpdate = intent.getBooleanExtra("MapUpdate", false);
        int pid = intent.getIntExtra("Pid", 0);
        if (pid != 0) {
            appPid = pid;
        }

        // MapUpdate comes from the update notification's PendingIntent; other starts register the
        // download receiver and begin a version check.
        if (bMapUpdate) {
            restartApp();
        } else {
            registerReceiver(downloadReceiver, downloadFilter);
            checkVersion(version);
        }

        // START_STICKY asks the system to recreate the service if its process is killed.
        return Service.START_STICKY;
    }

}
