/*
 * Loads a serialized map from an asset or a file into an app grid, tile layout, pin lists and
 * optional labels, which must be read in a fixed order. After loading, the data is rescaled by the
 * activity's scale factors and handed to the MapView and the pin collector. The class also fronts
 * a bitmap disk cache whose keys carry a version prefix, and it answers lookups on the loaded
 * grid. Both load methods funnel into readMapData, which reports through MapLoadCallback and
 * closes the stream. Lookups give null, 0 or -1 until a load has set the grid.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.net.NetworkVariables.AppItem;
import com.zallero.net.NetworkVariables.MapTileInfo;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.BitmapDiskCache;
import com.zallero.utils.SerializableSparseArray;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;

public class MapDataLoader
{
    /**
     * Apps indexed [row][column]; null until a load reads a grid.
     */
    private AppItem[][]                    appItems            = null;
    /**
     * Flat pin indices for the top list page, rescaled and shuffled after loading.
     */
    private ArrayList<Integer>             topListPins         = null;
    private ArrayList<Short>               localPins           = null;
    private ArrayList<Integer>             pinIndices          = null;
    private MapTileInfo                    tileInfo            = null;
    private SerializableSparseArray<String> labels              = null;
    private int                            cacheVersion        = 0;
    /**
     * rows and columns hold the grid size as read from the file, before rescaleMap shrinks the
     * grid.
     */
    private int                            rows                = 0;
    private int                            columns             = 0;
    private Context                        context;
    private MapView                     mapView;
    private AppGridIndex                   pinCollector;
    /**
     * Stays null when neither cache directory is available; getCachedBitmap and putCachedBitmap
     * check for that.
     */
    private BitmapDiskCache diskCache;

    public MapDataLoader(Context context, MapView mapView)
    {
        this.context = context;
        this.mapView = mapView;
        pinCollector = new AppGridIndex(context, null);
        // The internal cache directory is preferred, and the external one is used only when the
        // internal one is null.
        File cacheDir = context.getCacheDir();
        if (cacheDir != null)
        {
            diskCache = new BitmapDiskCache(cacheDir);
        }
        else
        {
            cacheDir = context.getExternalCacheDir();
            if (cacheDir != null)
            {
                diskCache = new BitmapDiskCache(cacheDir);
            }
            else
            {
                diskCache = null;
            }
        }
        if (diskCache != null) diskCache.initialize();
    }

    private String cacheKey(String cacheKey)
    {
        // e.g. cacheVersion 0 and key "abc" give "v0abc", so a different version never reads
        // entries written under another one.
        return "v" + cacheVersion + cacheKey;
    }

    /**
     * Keeps only pins whose coordinates fall inside newWidth by newHeight and re-flattens them
     * with newWidth; e.g. coords {3, 2} with newWidth 5 become 3 + 2 * 5 = 13. Null input gives
     * null.
     */
    private ArrayList<Integer> rescalePinGrid(ArrayList<Integer> pins,
                    int newWidth, int newHeight, int originalWidth)
    {
        ArrayList<Integer> newList = pins == null ? null : new ArrayList<Integer>();
        int[] coords;

        if (pins == null) return null;

        for (int i = 0; i < pins.size(); i++)
        {
            coords = AppInfoTextUtils.toCoordinates(pins.get(i), originalWidth);
            if (coords[1] < newHeight && coords[0] < newWidth)
                newList.add(coords[0] + (coords[1] * (newWidth)));
        }
        return newList;
    }

    /**
     * Same filter as rescalePinGrid, but the surviving coordinates are re-flattened through
     * toFlatIndex.
     */
    private ArrayList<Integer> rescalePinIndices(ArrayList<Integer> pins,
                                     int newWidth, int newHeight, int originalWidth)
    {
        ArrayList<Integer> newList = pins == null ? null : new ArrayList<Integer>();
        int[] coords;

        if (pins == null) return null;

        for (int i = 0; i < pins.size(); i++)
        {
            // Convert the flat index to coordinates.
            coords = AppInfoTextUtils.toCoordinates(pins.get(i), originalWidth);
            if (coords[1] < newHeight && coords[0] < newWidth)
            {
                // Flatten again using the new width.
                newList.add(AppInfoTextUtils.toFlatIndex(coords[0], coords[1], newWidth));
            }
        }
        return newList;
    }

    /**
     * Acts only when either scale factor differs from 1. It keeps the top-left newRows by
     * newColumns items, e.g. 40 rows at factor 0.5 keep 20. It scales the map size and every tile
     * sampling's counts in place. Finally it re-maps both pin lists to the scaled tile grid.
     */
    private void rescaleMap()
    {
        if (!AppInfoTextUtils.approxEquals(MainActivity.mapScaleFactor, 1.0f) ||
                        !AppInfoTextUtils.approxEquals(MainActivity.mapScaleFactorSecondary, 1.0f))
        {
            // Rescale the grid of app icons.
            int newRows = (int) (rows * MainActivity.mapScaleFactor);
            int newColumns = (int) (columns * MainActivity.mapScaleFactorSecondary);
            AppItem newAppItems[][] = new AppItem[newRows][newColumns];

            for (int i = 0; i < newRows; i++)
            {
                for (int j = 0; j < newColumns; j++)
                {
                    newAppItems[i][j] = appItems[i][j];
                }
            }
            appItems = newAppItems;

            // Rescale the underlying tiles for the map.
            int tilesHigh = tileInfo.map_height / (tileInfo.icon_size + tileInfo.icon_padding);
            int tilesWide = tileInfo.map_width / (tileInfo.icon_size + tileInfo.icon_padding);
            // This is the same array object as tile_numbers, so the loop scales the stored counts
            // directly.
            int[][] newTileNumbers = tileInfo.tile_numbers;

            tileInfo.map_height *= MainActivity.mapScaleFactor;
            tileInfo.map_width *= MainActivity.mapScaleFactorSecondary;
            for (int j = 0; j < tileInfo.num_tile_samplings; j++)
            {
                // The compound assignment casts back to int, so counts are truncated; e.g. 7 times
                // 0.5 becomes 3.
                newTileNumbers[j][0] *= MainActivity.mapScaleFactor;
                newTileNumbers[j][1] *= MainActivity.mapScaleFactorSecondary;
            }
            tileInfo.tile_numbers = newTileNumbers;

            int newTilesHigh = (int) (tilesHigh * MainActivity.mapScaleFactor);
            int newTilesWide = (int) (tilesWide * MainActivity.mapScaleFactorSecondary);

            // Rescale the pins on the top list page.
            topListPins = rescalePinGrid(topListPins, newTilesHigh, newTilesWide, tilesHigh);

            // Rescale the pin indices.
            pinIndices = rescalePinIndices(pinIndices, newTilesHigh, newTilesWide, tilesHigh);
        }
    }

    /**
     * The stream must hold the grid, tile info, top list pins and pin indices in that order,
     * followed by labels when user tagging is on. A failed label read is ignored, so data without
     * labels still loads. onLoaded runs even if the grid or tile info came back null; in that case
     * nothing is passed to the view. Any other exception calls onError, and the stream is closed
     * either way.
     */
    private void readMapData(BufferedInputStream bufferedInputStream,
                              MapLoadCallback callback)
    {
        ObjectInputStream objectInputStream;

        try
        {
            objectInputStream = new ObjectInputStream(bufferedInputStream);
            appItems = (AppItem[][]) objectInputStream.readObject();
            tileInfo = (MapTileInfo) objectInputStream.readObject();
            topListPins = (ArrayList<Integer>) objectInputStream.readObject();
            pinIndices = (ArrayList<Integer>) objectInputStream.readObject();
            if (AppSingleton.getInstance().isUserTaggingEnabled())
            {
                try
                {
                    labels = (SerializableSparseArray<String>) objectInputStream.readObject();
                }
                catch (Exception e)
                {
                    // No problem here.
                }
            }
            if (appItems != null && tileInfo != null)
            {
                rows = appItems.length;
                // Reading the width from row 0 needs a grid with at least one row.
                columns = appItems[0].length;
                // rows and columns are set before rescaling, so getRows keeps the size read from
                // the file.
                rescaleMap();
                mapView.setMapData(appItems, tileInfo);
                pinCollector.setItems(appItems);
                localPins = pinCollector.getInstalledPositions();
                if (localPins != null)
                {
                    // The same list object is kept here and handed to the view, so getLocalPins
                    // returns the shuffled order.
                    Collections.shuffle(localPins);
                    mapView.setLocalPins(localPins);
                }
                if (topListPins != null)
                {
                    Collections.shuffle(topListPins);
                    mapView.setTopListPins(topListPins);
                }
            }
            callback.onLoaded();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            callback.onError();
        }
        finally
        {
            try
            {
                bufferedInputStream.close();
            }
            catch (Exception e)
            {
                // Nothing more to do.
            }
        }
    }

    /**
     * Null when there is no disk cache or no entry; the key gets the same version prefix that
     * putCachedBitmap uses.
     */
    public Bitmap getCachedBitmap(String cacheKey)
    {
        if (diskCache == null)
        {
            return null;
        }
        cacheKey = cacheKey(cacheKey);
        return diskCache.getBitmap(cacheKey);
    }

    /**
     * Null for an unloaded grid or any row or column outside it; the width is taken from row 0.
     */
    public AppItem getItem(int row, int column)
    {
        if (appItems != null)
        {
            int gridHeight = appItems.length;
            int gridWidth = appItems[0].length;
            if (row < gridHeight && row >= 0 &&
                            column < gridWidth && column >= 0)
            {
                return appItems[row][column];
            }
        }
        return null;
    }

    public void clearCache()
    {
        diskCache.clear();
    }

    public void putCachedBitmap(String cacheKey, Bitmap bitmap)
    {
        if (diskCache != null)
        {
            cacheKey = cacheKey(cacheKey);
            diskCache.putBitmap(cacheKey, bitmap);
        }
    }

    /**
     * The asset is opened for random access. An open failure calls onError here; after that,
     * readMapData reports the result and closes the stream.
     */
    public void loadFromAssets(String assetPath, MapLoadCallback callback)
    {
        BufferedInputStream bufferedInputStream;

        try
        {
            bufferedInputStream = new BufferedInputStream(context.getAssets()
                    .open(assetPath, AssetManager.ACCESS_RANDOM));
            readMapData(bufferedInputStream, callback);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            callback.onError();
        }
    }

    /**
     * A relative path is opened in the app's private files directory through openFileInput, and an
     * absolute path is opened directly.
     */
    public void loadFromFile(String filePath, boolean absolutePath,
                              MapLoadCallback callback)
    {
        BufferedInputStream bufferedInputStream;

        try
        {
            if (!absolutePath)
            {
                bufferedInputStream = new BufferedInputStream(context.openFileInput(filePath));
            }
            else
            {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(filePath));
            }
            readMapData(bufferedInputStream, callback);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            callback.onError();
        }
    }

    /**
     * The icon of the app with this id, from the disk cache or cut from the map; null when the
     * app is not on the map.
     */
    public Bitmap getAppIcon(String appId)
    {
        if (appId == null) return null;
        Bitmap icon = getCachedBitmap(appId);
        if (icon != null) return icon;
        int index = indexOfApp(appId);
        if (index < 0) return null;
        // indexOfApp flattens as column * rows + row, so the coordinates come back as {row, column}.
        int[] coords = AppInfoTextUtils.toCoordinates(index, getGridRows());
        return mapView.getAppIcon(coords[1], coords[0]);
    }

    /**
     * Scans row by row and returns the flat index of the first app_id match, built from the row,
     * the column and the grid height; -1 means no match or no grid.
     */
    public int indexOfApp(String packageName)
    {
        if (appItems != null)
        {
            int gridHeight = appItems.length;
            if (gridHeight != 0)
            {
                int gridWidth = appItems[0].length;
                for (int row = 0; row < gridHeight; row++)
                {
                    for (int col = 0; col < gridWidth; col++)
                    {
                        if (appItems[row][col].app_id.equals(packageName))
                        {
                            return AppInfoTextUtils.toFlatIndex(row, col, gridHeight);
                        }
                    }
                }
            }
        }
        return -1;
    }

    public ArrayList<Short> getLocalPins()
    {
        return localPins;
    }

    public SerializableSparseArray<String> getLabels()
    {
        return labels;
    }

    public int getIconSize()
    {
        return tileInfo != null ? tileInfo.icon_size : 0;
    }

    /**
     * Integer division, e.g. padding 9 gives 4; 0 before tile info is loaded.
     */
    public int getIconHalfPadding()
    {
        return tileInfo != null ? tileInfo.icon_padding / 2 : 0;
    }

    public MapTileInfo getTileInfo()
    {
        return tileInfo;
    }

    public AppItem[][] getItems()
    {
        return appItems;
    }

    /**
     * Counts rows after rescaling, unlike getRows.
     */
    public int getGridRows()
    {
        return appItems != null ? appItems.length : 0;
    }

    /**
     * Takes the width from row 0, after rescaling; 0 before a load.
     */
    public int getGridColumns()
    {
        return appItems != null ? appItems[0].length : 0;
    }

    public ArrayList<Integer> getPinIndices()
    {
        return pinIndices;
    }

    /**
     * The row count read from the file, before any rescale.
     */
    public int getRows()
    {
        return rows;
    }
}
