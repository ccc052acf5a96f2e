/*
 * Keeps the offline map data current: it asks the server for the newest map version, downloads the
 * matching zip over Wi-Fi through DownloadManager, checks its MD5 and extracts the tiles. It then
 * turns the metadata JSON into a grid of AppItem and serializes it to a cache file. Control runs
 * from onStartCommand to requestVersion, then to VersionResponseListener, which sets mapVersion
 * and mapMd5 and calls enqueueDownload. DownloadCompleteReceiver then calls downloadMap, followed
 * by either onMapReady or deleteOldFiles with a delayed retry. The listeners share this service's
 * package-private fields, so mapVersion must be set before anything builds a file name or URL from
 * it.
 */
package com.zallero.gamediscovery.services;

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
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.SimpleArrayMap;
import android.text.Html;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zallero.base.R;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.net.NetworkVariables.AppItem;
import com.zallero.net.NetworkVariables.MapTileInfo;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.SerializableSparseArray;
import com.zallero.utils.StoragePaths;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckService extends Service {
	
	/**
	 * Read once when the service is created. It is sent as the request "type" and prefixes the
	 * metadata, cache and tile file names and the download URL.
	 */
	private final String mapPrefix = AppSingleton.getInstance().getMapType();
	/**
	 * Set from the server's "majv" by VersionResponseListener. zipName, getMapDataUrl, isMapZip
	 * and deleteOldFiles all use this value rather than a parameter.
	 */
	int mapVersion;
	/**
	 * Expected digest, compared in checkMd5 with the lowercase hex that commons-codec produces;
	 * the comparison is case-sensitive.
	 */
	String mapMd5;
	
	/**
	 * Indexed [row][column]. Cells with no item stay null, and the grid is serialized first by
	 * writeCache.
	 */
	private AppItem[][] mapItems = null;
	/**
	 * One instance is reused: parseMapInfo overwrites its fields and writeCache serializes it.
	 */
	private MapTileInfo mapTileInfo = new MapTileInfo();
	
	/**
	 * For version 12 this gives "12.zip", the same name enqueueDownload saves to and downloadMap
	 * reads back.
	 */
	String zipName(int version) {
		// Construct zip name
		return version + ".zip";
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started-only service; binding is refused.
		return null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that was never registered throws IllegalArgumentException,
		// which the catch absorbs when no start ever registered it.
		cancelRequests();
		if (downloadReceiver != null) {
			try {
				unregisterReceiver(downloadReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Id returned by DownloadManager.enqueue; DownloadCompleteReceiver acts only on broadcasts
	 * carrying this id.
	 */
	long downloadId = -1;
	/**
	 * Application context, set on every start. Listeners, cache writes and the enqueue error event
	 * use it, so it is null until the first onStartCommand.
	 */
	Context context;
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		context = getApplicationContext();

		// The system passes a null intent when it restarts a sticky service after its process was
		// killed; nothing is requested then.
		if (intent == null) {
			return START_REDELIVER_INTENT;
		}
		
		// Validate map version
		int version = intent.getIntExtra("MapV", 0);
		// True only when started from the notification built in showNotification.
		boolean restartApp = intent.getBooleanExtra("MapUpdate", false);
		
		// 0 means the extra is absent, so the pid from an earlier start is kept for restartApp.
		int appPid = intent.getIntExtra("Pid", 0);
		if (appPid != 0)
			pid = appPid;
		
		if (restartApp) {
			restartApp();
		}
		else {
			// Guards against registering the same receiver again when the service receives more
			// start commands.
			if (!receiverRegistered) {
				registerReceiver(downloadReceiver, downloadFilter);
				receiverRegistered = true;
			}
			
			requestVersion(version);
		}
		
		return START_STICKY;
	}

	/**
	 * Starts at -1 and requestVersion adds one before each request, so the first query makes it 0.
	 * VersionErrorListener retries only while it is below 3.
	 */
	int versionQueryCount = -1;
	
	private final String downloadCompleteAction = "android.intent.action.DOWNLOAD_COMPLETE";
	
	private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
	
	private boolean receiverRegistered = false;
	
	/**
	 * Starts at -1 and enqueueDownload adds one, so the first download is attempt 0.
	 */
	int downloadAttempts = -1;
	
	void enqueueDownload(Context context, int version, String url, String destFileName) {
		// Counted before the enqueue, so an enqueue that throws still uses up an attempt.
		downloadAttempts++;
		
		DownloadManager.Request myRequest = new DownloadManager.Request(Uri.parse(url));
		
		myRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI); 
		myRequest.setTitle(getString(R.string.download_request_title));
		myRequest.setDescription(getString(R.string.download_descriptions));
		myRequest.setVisibleInDownloadsUi(true);
		
		// Any exception from setting the destination is ignored, and the request is still
		// enqueued.
		try {
			myRequest.setDestinationInExternalFilesDir(this, null, destFileName);
		} catch (Exception e) {
		}
		
		DownloadManager myDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		
		try {
		    // On failure, downloadId keeps its old value and only an "eg" event with the exception
		    // text is reported. Nothing here retries or stops the service.
		    downloadId = myDownloadManager.enqueue(myRequest);
		}
		catch (Exception e) {
		    // Report the failed enqueue as an event
		    JSONObject jobj = new JSONObject();
		    try {
				jobj.put("error", e.toString());
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		    
			AppSingleton.getInstance().onEvent(this.context, "eg", jobj);
		}
	}
	
	/**
	 * Runs only after the cache file has been written. It removes the zip and metadata, posts the
	 * notification, then broadcasts the "MAP_READY" action.
	 */
	void onMapReady(Context context) {
		// Delete old zip files
		deleteOldFiles(context);
		
		showNotification();
		
		Intent intent = new Intent("MAP_READY");
		sendBroadcast(intent);
	}
	
	/**
	 * A fixed id, so each new notification replaces the previous one rather than stacking.
	 */
	private int notificationId = 888;
	private void showNotification() {
		NotificationCompat.Builder mBuilder =
			    new NotificationCompat.Builder(this)
			    .setSmallIcon(R.drawable.notification)
			    .setContentTitle(getString(R.string.notification_title))
			    .setContentText(getString(R.string.notification_text))
			    .setPriority(1);
		
		// The tap starts this service again with MapUpdate set, which onStartCommand routes to
		// restartApp.
		Intent notificationIntent = new Intent(this, VersionCheckService.class);
		notificationIntent.putExtra("MapUpdate", true);
		
		// FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code, so
		// only the latest one can fire.
		PendingIntent notificationPendingIntent =
				PendingIntent.getService(this, 6082015, notificationIntent,
						PendingIntent.FLAG_CANCEL_CURRENT);
		mBuilder.setContentIntent(notificationPendingIntent);
			    // Sets an ID for the notification
		int mNotificationId = notificationId;
		// Gets an instance of the NotificationManager service
		NotificationManager mNotifyMgr = 
		        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Builds the notification and issues it.
		mNotifyMgr.notify(mNotificationId, mBuilder.build());
	}
	
	private int pid = 0;
	
	/**
	 * Acts only if a Pid extra has been received. It kills that process, waits 2000 ms on the
	 * calling thread, then starts MainActivity. FLAG_ACTIVITY_NEW_TASK is required to start an
	 * activity from a service context. Every failure is silently ignored.
	 */
	private void restartApp() {
		if (pid != 0) {
			try {
				android.os.Process.killProcess(pid);
			} catch (Exception e) {
			}
			
			// Wait for the process to die
			try {
				Thread.sleep(2000);
			} catch (Exception e) {
			}
			
			try {
				Intent mainActivityIntent = new Intent(getApplicationContext(),
						MainActivity.class);
				mainActivityIntent.setFlags(mainActivityIntent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK
						);
				startActivity(mainActivityIntent);
			} catch (Exception e){
			}
		}
	}
	
	/**
	 * Cancels by tag in the shared queue; of these tags, only "version_query" is added from this
	 * file.
	 */
	private void cancelRequests() {
		AppSingleton sRef = AppSingleton.getInstance();
		if (sRef != null) {
			sRef.cancelRequests("version_query");
			sRef.cancelRequests("json_request");
			sRef.cancelRequests("image_request");
			sRef.cancelRequests("details_request");
		}
	}
	
	private final IntentFilter downloadFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");

	///////////////////////////////////////////////////////////////////
	// networking methods
	///////////////////////////////////////////////////////////////////

	void requestVersion(final int appV) {
		// Request new map version if available
		String rootUrl = AppSingleton.getInstance().getDecodedKey();
	
		// Root from AppSingleton plus "/map". The POST body has act=check, type=mapPrefix and
		// majv=appV, the version the app already has (0 when the MapV extra is absent).
		String url = rootUrl + "/map";
		
		JSONObject params = new JSONObject();
		
		try {
			params.put("act", "check");
			params.put("type", mapPrefix);
			params.put("majv", appV);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Counted before queuing so the error listener sees how many queries have been made,
		// including this one.
		versionQueryCount++;
		// Prepare the POST (1) request for sending
			JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, params,
					new VersionResponseListener(this, appV), new VersionErrorListener(this, appV));
			
			AppSingleton.getInstance().addToRequestQueue(jsonRequest,
					"version_query");
	}

	///////////////////////////////////////////////////////////////////
	// files methods
	///////////////////////////////////////////////////////////////////
	
	final boolean downloadMap(int version) {

		// Steps run in order: MD5 check, extraction, then metadata load. Any false return leads
		// the receiver to delete the files and maybe retry.
		File zipDir = getApplicationContext().getExternalFilesDir(null);
		zipDir.mkdirs();
		
		// For version 12 the zip is at <external files>/12.zip and the tiles go to <external
		// files>/12/.
		String tilesDir = zipDir.toString() + File.separator + version + File.separator;
			
		File zipFile = new File (zipDir.toString() + File.separator + zipName(version));

		// Verify zip file md5
		if (!checkMd5(zipFile.getPath()))
			return false;
		
		ZipExtractor zipExtractor = new ZipExtractor(this, zipFile.getPath(), tilesDir);
		
		if (!zipExtractor.extractZip())
			return false;
		
		// Create UI data
		return loadMapData(version);
	}
	
	/**
	 * Reads the metadata JSON that extraction leaves in the version's folder. It returns null when
	 * the file is missing or a read fails.
	 */
	private String readMetadata(int version) {
		String folder = StoragePaths.getExternalDirPath(this, version);
		File zipMetaData = new File(folder + metadataFileName(version));
		String result = null;
		
		try {
			FileInputStream fInputStream = new FileInputStream(zipMetaData.getPath());
			
			if(fInputStream != null){
				InputStreamReader inputStreamReader =
						new InputStreamReader(fInputStream, "UTF-8");
				
				BufferedReader bufferedReader =
						new BufferedReader(inputStreamReader);
				
				StringBuilder sb = new StringBuilder();
				
				// readLine strips line breaks, and JSON allows them only as whitespace, so the
				// joined text parses the same.
				while ( (result = bufferedReader.readLine()) != null ) {
					sb.append(result);
				}
				
				//Close the stream
				fInputStream.close();
				return sb.toString();
			} else {
				return null;
			}
		}
		catch(FileNotFoundException ex) {
			return null;
		}
		catch(IOException ex) {
			return null;
		}
	}
	
	/**
	 * Builds the item grid, tile info, anchors, sorted indices and tags from the metadata, then
	 * writes them to the cache. A missing required key or a failed step returns false through the
	 * outer catch.
	 */
	private boolean loadMapData(int version) {
		String jsonString = readMetadata(version);
		if (jsonString == null)
			return false;
		JSONObject reader;
		int dimensions[] = new int[2];
		try {
			reader = new JSONObject(jsonString);
			// parseMapInfo swallows its own JSONException, so bad tile fields surface later as a
			// false from tilesExist.
			parseMapInfo(reader);
			// dimensions[0] holds rows and dimensions[1] columns, matching the [row][column] order
			// of mapItems.
			dimensions[1] = reader.getInt("embed_array_num_cols");
			dimensions[0] = reader.getInt("embed_array_num_rows");
			
			// May be null when "category_dict" is absent. The first item's category lookup then
			// throws, and the outer catch returns false.
			SimpleArrayMap<String, String> categoryDict = parseCategories(reader);

			mapItems = new AppItem[dimensions[0]][dimensions[1]];

			JSONArray items_array = reader.getJSONArray("items_array");

			for (int t = 0; t < items_array.length(); t++) {
				JSONObject row = items_array.getJSONObject(t);

				int r = row.getInt("r");
				int c = row.getInt("c");

				// Items outside the declared grid are skipped. An item with the same r and c as an
				// earlier one overwrites it.
				if (r < 0 || r >= dimensions[0] ||
						c < 0 || c >= dimensions[1]) {
					continue;
				}
				
				mapItems[r][c] = new AppItem();
				mapItems[r][c].app_id = row.getString("i");
				// Html.fromHtml turns markup and entities in names into plain text before storage.
				mapItems[r][c].app_name = Html.fromHtml(row
						.getString("n")).toString();

				mapItems[r][c].rating = Double.valueOf(
						row.getDouble("a")).floatValue();
				mapItems[r][c].install_count = row.getInt("d");
				mapItems[r][c].creator = Html.fromHtml(row.getString("e")).toString();
				mapItems[r][c].rating_count = row.getInt("o");
				String categoryIndex = row.getString("g");
				mapItems[r][c].category = categoryDict.get(categoryIndex);
				mapItems[r][c].price = row.getString("p");
				
				// An absent "u" is stored as an empty string, so download_url is never left null
				// for a parsed item.
				if (row.has("u"))
					mapItems[r][c].download_url = row.getString("u");
				else
					mapItems[r][c].download_url = "";
				
				mapItems[r][c].has_video_list = false;
				
				// getJSONArray throws when "v" is missing or not an array, so has_video_list stays
				// false for such items.
				try {
					JSONArray videoJsonArray = row.getJSONArray("v");
					
					if (videoJsonArray != null && videoJsonArray.length() > 0) {
						mapItems[r][c].video_url_jsonarray = videoJsonArray;
						mapItems[r][c].has_video_list = true;
					}
				} catch (Exception e) {
					// No video group or the group is empty.
					// Leave has_video_list as false.
				}
				
				mapItems[r][c].user_tagging_flag = 1000;
				
				try {
					// A missing or non-array "t" throws here, and the default 1000 is kept.
					JSONArray tagsJsonArray = row.getJSONArray("t");
					if (tagsJsonArray != null && tagsJsonArray.length() > 0) {
						mapItems[r][c].app_tags_jsonarray = tagsJsonArray;
						mapItems[r][c].user_tagging_flag = 1;
					}
				} catch (Exception e) {
					// No tags in the item
					// Leave the flag as no intervention (1000).
				}
			}
			
			// Null when "toplist_anchors" is absent. The rows, columns and grid passed in are not
			// read by it.
			ArrayList<Integer> toplistAnchors = parseToplistAnchors(reader, dimensions[0], dimensions[1],
					mapItems);
			
			// Checked before anything is cached, so an extraction that left out a tile fails the
			// whole load.
			boolean noExist = !tilesExist(version, mapTileInfo);
			
			if (noExist) {
				return false;
			}
			
			ArrayList<Integer> appIndices = sortedAppIndices(dimensions[0], dimensions[1]);
			
			SerializableSparseArray<String> tags = parseTags(reader);
				
			// A grid with zero rows counts as a failed load.
			if (mapItems.length > 0) {
				// For version 12 this is "<mapPrefix>_12.meta". It is written first to the
				// external files dir and, if that throws, to private internal storage.
				String fileName = mapPrefix + "_" + version + ".meta";
				FileOutputStream fOut;
				try {
					fOut = new FileOutputStream(context.getExternalFilesDir(null) +
							File.separator + fileName);
					writeCache(fOut, toplistAnchors, appIndices, tags);
				} catch (Exception e) {
					// Fall back to internal app storage if writing to the external files dir fails.
					try {
						e.printStackTrace();
						fOut = context.openFileOutput(fileName, Context.MODE_PRIVATE);
						writeCache(fOut, toplistAnchors, appIndices, tags);
					} catch (Exception e2) {
						e2.printStackTrace();
						// Can't be cached, so map can't be loaded.
						return false;
					}
				}
			} else
				return false;
		} catch (Exception e) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Maps tag id to name. Returns null when "tags" is absent or null, and also when any entry
	 * lacks an int "id" or a string "name", which drops all tags.
	 */
	private SerializableSparseArray<String> parseTags(JSONObject reader) {
		if (reader == null || reader.isNull("tags")) {
			return null;
		}
		
		SerializableSparseArray<String> tags = null;
		
		try {
			JSONArray tagsArray = reader.getJSONArray("tags");
			tags = new SerializableSparseArray<String>();
			for (int i = 0; i < tagsArray.length(); i++) {
				JSONObject tagJson = tagsArray.getJSONObject(i);
				if (tagJson != null) {
					tags.put(tagJson.getInt("id"), tagJson.getString("name"));
				}
			}
		} catch (Exception e) {
			tags = null;
		}
		return tags;
	}
	
	/**
	 * Writes five objects in a fixed order: grid, tile info, anchors, app indices, tags. A reader
	 * must read them back in that order, and null values are written as null. The finally closes
	 * the file stream even when serialization throws.
	 */
	private void writeCache(FileOutputStream fOut,
			ArrayList<Integer> toplistAnchors,
			ArrayList<Integer> appIndices,
			SerializableSparseArray<String> tags) throws IOException{
		BufferedOutputStream bOut = new BufferedOutputStream(fOut);
		try {
			ObjectOutputStream oOut = new ObjectOutputStream(bOut);
			oOut.writeObject(mapItems);
			oOut.writeObject(mapTileInfo);
			oOut.writeObject(toplistAnchors);
			oOut.writeObject(appIndices);
			oOut.writeObject(tags);
			oOut.flush();
			oOut.close();
			bOut.close();
		} finally {
			fOut.close();
		}
	}
	
	/**
	 * Collects "toplist_anchors" as ints. A bad entry stops the loop, and a non-array value gives
	 * an empty list.
	 */
	private ArrayList<Integer> parseToplistAnchors(JSONObject reader,
			int rows, int cols,
			AppItem[][] mapItems) {
		if (reader == null || reader.isNull("toplist_anchors")) {
			return null;
		}
		
		ArrayList<Integer> toplistAnchors = null;
		
		try {
			toplistAnchors = new ArrayList<Integer>();
			JSONArray toplistJSON = reader.getJSONArray("toplist_anchors");
			for (int i = 0; i < toplistJSON.length(); i++) {
				toplistAnchors.add(toplistJSON.getInt(i));
			}
		} catch (Exception e) {
			// Keep the anchors read so far.
		}
		
		return toplistAnchors;
	}

	// Returns: index of app in alphabetical order -> flat index of app in map
	private ArrayList<Integer> sortedAppIndices(int rows,
			int columns) {
		// Scans row by row, skipping empty cells, and pairs each item's flat index from
		// AppInfoTextUtils with its name. Collections.sort is stable, so items the comparator
		// ranks equal keep their row-major order.
		ArrayList<Integer> sortedItems = 
					new ArrayList<Integer>();
		if (mapItems != null) {
			ArrayList<NamedEntry> appNames = new ArrayList<NamedEntry>();
			
			int i;
			int j;
			for (i = 0; i < rows; i++) {
				for (j = 0; j < columns; j++) {
					if (mapItems[i][j] == null) {
						continue;
					}
					int orderIndex = AppInfoTextUtils.toFlatIndex(i, j, rows);
					appNames.add(new NamedEntry(this, orderIndex, mapItems[i][j].app_name));
				}
			}
			
			Collections.sort(appNames, new NameComparator(this));
			
			for (NamedEntry e : appNames) {
				sortedItems.add(e.order);
			}
		}
		return sortedItems;
	}
	
	/**
	 * Fills mapTileInfo from the metadata. max_sampling_size is the largest sampling and stays 0
	 * when the list is empty.
	 */
	private void parseMapInfo(JSONObject reader) {
		try {
			mapTileInfo.map_height = reader.getInt("image_height");
			mapTileInfo.map_width = reader.getInt("image_width");
			mapTileInfo.total_num_tiles = reader.getInt("total_num_tiles");
			mapTileInfo.icon_size = reader.getInt("icon_size");
			mapTileInfo.icon_padding = reader.getInt("icon_padding");
			JSONArray samplingArray = reader.getJSONArray("tile_samplings");
			mapTileInfo.num_tile_samplings = samplingArray.length();
			mapTileInfo.max_sampling_size = 0;
			mapTileInfo.tile_samplings = new int[this.mapTileInfo.num_tile_samplings];
			for (int i= 0; i < samplingArray.length(); i++) {
				int sampleSize = samplingArray.getInt(i);
				mapTileInfo.tile_samplings[i] = sampleSize;
				if (sampleSize > mapTileInfo.max_sampling_size) {
					mapTileInfo.max_sampling_size = sampleSize;
				}
			}

			// Holds two ints per sampling, read in pairs. Samplings [1, 2] with tile_numbers [4,
			// 3, 2, 2] give {4, 3} for sampling 1 and {2, 2} for sampling 2. Too few numbers
			// throws, and the loop stops there.
			JSONArray tileNumberArray = reader.getJSONArray("tile_numbers");

			mapTileInfo.tile_numbers = new int[mapTileInfo.num_tile_samplings][2];
			
			int tileNumberArrayIndex = 0;
			for (int i= 0; i < samplingArray.length(); i++) {
				for (int j = 0; j < 2; j++) {
					mapTileInfo.tile_numbers[i][j] = tileNumberArray.getInt(tileNumberArrayIndex);
					tileNumberArrayIndex++;
				}
				
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @return true if all tiles exist
	 */
	private boolean tilesExist(int majorVersion, MapTileInfo mapTileInfo) {
		// Looks for every tile of every sampling. For version 12, sampling 2 and tile (0, 1), it
		// looks for "<mapPrefix>_12_2x_0_1.webp". Locale.ENGLISH keeps the digits ASCII. Zero
		// samplings return true, and any exception returns false.
		if (mapTileInfo == null) {
			return false;
		}
		
		try {
			String dir = StoragePaths.getExternalDirPath(this, majorVersion);

			for (int samplingIndex = 0;
					samplingIndex < mapTileInfo.num_tile_samplings; samplingIndex++) {
				int sampleSize = mapTileInfo.tile_samplings[samplingIndex];
				for (int i = 0; i < mapTileInfo.tile_numbers[samplingIndex][0]; i++) {
					for (int j = 0; j < mapTileInfo.tile_numbers[samplingIndex][1]; j++) {
	        	    	String name = String.format(Locale.ENGLISH,
	        	    		this.mapPrefix + "_%d_%dx_%d_%d.webp",
	        				majorVersion,
	        	    		sampleSize,
	        	    		i,
	        	    		j);
	        	    	File f = new File(dir + name);
	        	    	if (!f.exists() || f.isDirectory()) {
	        	    		return false;
	        	    	}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/**
	 * Matches "<mapVersion>.zip" or "<mapVersion>-<digits>.zip", such as "12-1.zip", exactly. It
	 * uses mapVersion, not a parameter.
	 */
	private boolean isMapZip(String path) {
		String fileName = path;
		
		// Matched against bare file names from listFiles, not full paths.
		String zipName = mapVersion + ".zip";
		
		if (fileName.equals(zipName))
			return true;
		
		Pattern p = Pattern.compile(mapVersion + "-\\d+\\.zip");
		Matcher m = p.matcher(fileName);
		
		return m.matches();
	}
	
	/**
	 * Removes the current version's metadata file and every plain file in the external files dir
	 * that isMapZip accepts. Extracted tiles and the .meta cache are left in place. Called both
	 * after a successful load and after a failed one.
	 */
	void deleteOldFiles(Context context) {
		// Delete metadata
		File metaFile = new File (StoragePaths.getExternalDirPath(context, mapVersion) +
				File.separator + metadataFileName(mapVersion));
		if (metaFile != null) {
			metaFile.delete();
		}
		
		File finalFilesDir = context.getExternalFilesDir(null);
		
		if (finalFilesDir != null) {
			for (File f : finalFilesDir.listFiles()) {
				if (f != null) {
					if (!f.isDirectory() && isMapZip(f.getName())) {
						f.delete();
					}
				}
			}
		}
	}
	
	/**
	 * For version 12 this is "<mapPrefix>_12_metadata.json", the name that readMetadata and
	 * deleteOldFiles both build.
	 */
	private String metadataFileName(int version) {
		return mapPrefix + "_" + version + "_metadata.json";
	}
		
	/**
	 * DigestUtils.md5 streams the whole file, and encodeHex gives 32 lowercase hex characters. A
	 * missing file, read error or null mapMd5 yields false.
	 */
	private boolean checkMd5(String path) {
		
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(path);
			byte[] digest = org.apache.commons.codec.digest.DigestUtils.md5(fis);
			char[] actualChars = org.apache.commons.codec.binary.Hex.encodeHex(digest);
			return new String(actualChars).equals(this.mapMd5);
		} catch (FileNotFoundException e) {
		} catch (IOException e)  {
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Maps each category key, as a string, to its plain-text name. Returns null when
	 * "category_dict" is absent or any value is not a string.
	 */
	private SimpleArrayMap<String, String> parseCategories(JSONObject reader) {
		if (reader == null || reader.isNull("category_dict")) {
			return null;
		}
		
		SimpleArrayMap<String, String> categories = null;
		
		try {
			JSONObject categoriesJson = reader.getJSONObject("category_dict");
			
			categories = new SimpleArrayMap<String, String>();
			
			@SuppressWarnings("unchecked")
			Iterator<String> keys = categoriesJson.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				categories.put(key, Html.fromHtml(categoriesJson.getString(key)).toString());
			}
		} catch (JSONException e) {
			categories = null;
			e.printStackTrace();
		}
		
		return categories;
	}
	
	/**
	 * For version 12 this is "<root>/statics/mapdata/<mapPrefix>_12_tilesandjson.zip"; it reads
	 * mapVersion, so it must come after the version response.
	 */
	final String getMapDataUrl() {
		return AppSingleton.getInstance().getDecodedKey() + "/statics/mapdata/" +
			this.mapPrefix + "_" + this.mapVersion + "_tilesandjson.zip";
	}
}
