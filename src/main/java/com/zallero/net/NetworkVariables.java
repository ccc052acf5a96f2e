/*
 * Holds the app data model: AppArray, a rows-by-columns array of AppItem records plus hostname and
 * category lookup maps, together with cell coordinates, a bitmap holder and tile layout info.
 * AppArray, AppItem and MapTileInfo serialise themselves field by field through custom readObject
 * and writeObject pairs, so each reader must consume exactly what its writer emitted, in the same
 * order. AppArray guards its array with mAppItemsLock, which readObject recreates because
 * writeObject never writes it. The two timeout arrays are shared constants with three entries
 * each.
 */
package com.zallero.net;

import android.graphics.Bitmap;
import android.support.v4.util.SimpleArrayMap;
import com.zallero.utils.AppSingleton;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;

public class NetworkVariables {
	
	/**
	 * Three values each, increasing with the index.
	 */
	public static final int connectTimeouts[] = {500, 1000, 1500};
	public static final int readTimeouts[] = {700, 1600, 2600};

    /**
     * Accessors check indices against mNumRows and mNumCols before locking, so those must match
     * the dimensions of the array actually stored.
     */
    public static class AppArray implements Serializable {
	
    	private static final long serialVersionUID = 1L;
    	/**
    	 * Deserialisation runs no field initialisers for this Serializable class, so readObject
    	 * must recreate the lock or every synchronized block would fail on a null monitor.
    	 */
    	private Object mAppItemsLock = new Object();
	
    	public int mNumRows;
    	public int mNumCols;
    	/**
    	 * Null until setEntireAppArray or readObject supplies an array; individual cells may be
    	 * null.
    	 */
    	private NetworkVariables.AppItem[][] mAppItems;
    	private SimpleArrayMap<String, String> mHostnameMap = null;
    	private SimpleArrayMap<String, String> mCategoryMap = null;
    	/**
    	 * Set when an existing cell is marked updated and reset to false on deserialisation;
    	 * writeObject never persists it.
    	 */
    	private boolean mAnyAppItemUpdatedOnTheFly = false;
	
    	/**
    	 * Reads the layout writeObject produces: rows, columns, a count of non-null cells, then a
    	 * row, column and AppItem for each of those cells, then a 0/1 flag before each optional
    	 * map. Dimensions, count and indices are validated so a corrupt stream fails with
    	 * IOException rather than an array index error.
    	 */
    	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    		mAppItemsLock = new Object(); // Re-initialize the synchronization object
    		mAnyAppItemUpdatedOnTheFly = false;
            mNumRows = in.readInt();
            mNumCols = in.readInt();
            if (mNumRows <= 0 || mNumCols <= 0) {
            	throw new IOException("Invalid array dimensions read from file.");
            }
            mAppItems = new NetworkVariables.AppItem[mNumRows][mNumCols];
            int numValidCells = in.readInt();
            if (numValidCells < 0) {
            	throw new IOException("Invalid array info read from file.");
            }
            int cnt = numValidCells;
            // Reads exactly numValidCells entries; a cell listed twice keeps the later item.
            while (cnt != 0) {
                int row = in.readInt();
                int col = in.readInt();
                if (row < 0 || row >= mNumRows || col < 0 || col >= mNumCols) {
                	throw new IOException("Invalid array index read from file.");
                }
                mAppItems[row][col] = new NetworkVariables.AppItem();
                mAppItems[row][col] = (NetworkVariables.AppItem) in.readObject();
                cnt--;
            }
            // Read the map of hostnames
            int is_hostname_write = in.readInt();
            // Only a flag of 1 means a map follows; any other value leaves the map null.
            if (is_hostname_write == 1) {
            	mHostnameMap = (SimpleArrayMap<String, String>) in.readObject();
            }
        
            // Read the map of categories
            int is_category_write = in.readInt();
            if (is_category_write == 1) {
            	mCategoryMap = (SimpleArrayMap<String, String>) in.readObject();
            }
       
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
    	
        	// Holding the lock across both passes keeps the written count equal to the number of
        	// cell entries written after it.
        	synchronized (mAppItemsLock) {
    	        out.writeInt(mNumRows);
    	        out.writeInt(mNumCols);
    	        int cnt = 0;
    			// With a null array both loops write nothing and the count is 0.
    			for (int row = 0; mAppItems != null && row < mNumRows; row++) {
    				for (int col = 0; col < mNumCols; col++) {
    					if (mAppItems[row][col] != null) {
    						cnt++;
    					}
    				}	
    			}
                out.writeInt(cnt);
    			for (int row = 0; mAppItems != null && row < mNumRows; row++) {
    				for (int col = 0; col < mNumCols; col++) {
    					if (mAppItems[row][col] != null) {
    						out.writeInt(row);
    						out.writeInt(col);
    						out.writeObject(mAppItems[row][col]);
    					}
    				}	
    			}
			
    			// Write the map of hostnames
    			if (mHostnameMap == null) {
    				out.writeInt(0);
    			} else {
    				out.writeInt(1);
    				out.writeObject(mHostnameMap);
    			}
			
    			// Write the map of categories
    			if (mCategoryMap == null) {
    				out.writeInt(0);
    			} else {
    				out.writeInt(1);
    				out.writeObject(mCategoryMap);
    			}
	        
	        
        	}
    }

    
        /**
         * Reports only whether the array reference is null; an array whose cells are all null
         * still counts as not empty.
         */
        public boolean isEntireAppArrayEmpty() {
        	synchronized (mAppItemsLock) {
        		if (mAppItems == null) {
        			return true;
        		}
        		return false;
        	}
        }
    
    	/**
    	 * Replaces the reference only; mNumRows and mNumCols are left unchanged, so they must
    	 * already describe the new array for the bounds checks to hold.
    	 */
    	public void setEntireAppArray(NetworkVariables.AppItem[][] appItems) {
    		synchronized (mAppItemsLock) {
    			mAppItems = appItems;
    		}
    	}
	
    	public void setCategoryMap(SimpleArrayMap<String, String> categoryMap) {
    		mCategoryMap = categoryMap;
    	}
	
    	public SimpleArrayMap<String, String> getCategoryMap() {
    		return mCategoryMap;
    	}
	
    	public void setHostnameMap(SimpleArrayMap<String, String> hostnameMap) {
    		mHostnameMap = hostnameMap;
    	}
	
    	public SimpleArrayMap<String, String> getHostnameMap() {
    		return mHostnameMap;
    	}
	
    	/**
    	 * Expands a category key through mCategoryMap; with no map or no entry the key itself
    	 * comes back, so "X" with no mapping stays "X".
    	 */
    	public String getFullCategory(String category) {
    		if (mCategoryMap == null) {
    			return category;
    		}
    		if (mCategoryMap.containsKey(category)) {
    			return mCategoryMap.get(category);
    		} else {
    			return category;
    		}
    	}

    	/**
    	 * Out-of-range indices, a missing array or an empty cell give "".
    	 */
    	public String getAppItemIconUrl(int row, int col) {
    		if (row < 0 || row >= mNumRows || col < 0 || col >= mNumCols) {
    			return "";
    		}
		
    	    synchronized (mAppItemsLock) {
    	    	if (mAppItems == null || mAppItems[row][col] == null) {
    	    		return "";
    	    	}
    			// A null or empty URL, or a missing hostname map, is returned as stored, so the
    			// result can be null.
    			if (mAppItems[row][col].icon_url == null || mAppItems[row][col].icon_url.equals("") || mHostnameMap == null) {
    				return mAppItems[row][col].icon_url;
    			} else {
    				int index = mAppItems[row][col].icon_url.indexOf('/');
    				if (index == -1) {
    					return mAppItems[row][col].icon_url;
    				}
    				String code = mAppItems[row][col].icon_url.substring(0, index);
    				String hostname = mHostnameMap.get(code);
    				if (hostname == null) {
    					return mAppItems[row][col].icon_url;
    				}
    				return "http://" + hostname + mAppItems[row][col].icon_url.substring(index);
    			}
    	    }
    	}
	
    	public String getAppId(int row, int col) {
    		String strAppId;
    		if (row < 0 || row >= mNumRows || col < 0 || col >= mNumCols) {
    			return "";
    		}
		
    	    synchronized (mAppItemsLock) {
    	    	if (mAppItems == null || mAppItems[row][col] == null) {
    	    		strAppId = "";
    	    	} else {
    	    		// Returns a copy of the stored id; an empty cell gives "".
    	    		strAppId = new String(mAppItems[row][col].app_id);
    	    	}
    			return strAppId;
    	    }
    	}
	
    	/**
    	 * The result runs parallel to installedApps: slot i holds the location of
    	 * installedApps.get(i), or null if no cell has that id. If the id is in several cells, the
    	 * last one scanned (highest row, then highest column) wins.
    	 */
    	public ArrayList<NetworkVariables.AppLocation> getRowColOfInstalledApps(ArrayList<String> installedApps) {
    		ArrayList<NetworkVariables.AppLocation> appLocList = new ArrayList<NetworkVariables.AppLocation>();
		
    		for (int i = 0; i < installedApps.size(); i++) {
    			appLocList.add(null);
    		}
		
    		synchronized (mAppItemsLock) {
    		for (int row = 0; mAppItems != null && row < mNumRows; row++) {
    			for (int col = 0; col < mNumCols; col++) {
    				if (mAppItems[row][col] != null) {
    					for (int i = 0; i < installedApps.size(); i++) {
    						if (mAppItems[row][col].app_id.equals(installedApps.get(i))) {
    							NetworkVariables.AppLocation appLoc = new NetworkVariables.AppLocation();
    							appLoc.row = row;
    							appLoc.col = col;
    							appLocList.set(i, appLoc);
    						}
    					}
    				}
    			}	
    		}
		
    		}
    		return appLocList;
    	}
	
    	/**
    	 * Returns the stored object itself, so changes to it change the array; gives null for
    	 * out-of-range indices, no array or an empty cell.
    	 */
    	public NetworkVariables.AppItem getAppItem(int row, int col) {	
    		if (row < 0 || row >= mNumRows || col < 0 || col >= mNumCols) {
    			return null;
    		}
		
    	    synchronized (mAppItemsLock) {
    	    	if (mAppItems == null) {
    	    		return null;
    	    	}
    			return mAppItems[row][col];
    	    }
    	}
	
    	/**
    	 * Sets mAnyAppItemUpdatedOnTheFly only when the target cell is non-null; out-of-range
    	 * indices or an empty cell leave it unchanged.
    	 */
    	public void setAppItemFromGooglePlayHtml(int row, int col, AppPageParser parser, String html) {
    		if (row < 0 || row >= mNumRows || col < 0 || col >= mNumCols) {
    			return;
    		}
		
    	    synchronized (mAppItemsLock) {
    	    	if (mAppItems[row][col] == null) {
    	    		return;
    	    	}
    			mAnyAppItemUpdatedOnTheFly = true;
    	    }
    	}
	
    	public boolean isAnyAppItemUpdatedOnTheFly() {
    	    synchronized (mAppItemsLock) {
    	    	return mAnyAppItemUpdatedOnTheFly;
    	    }
    	}
	
    	/**
    	 * Nulls every cell and then drops the array, so isEntireAppArrayEmpty reports true
    	 * afterwards; the dimensions and both maps are kept.
    	 */
    	public void clearMemory() {
          synchronized (mAppItemsLock) {
            if (mAppItems != null) {
    			for (int row = 0; row < mNumRows; row++) {
    				for (int col = 0; col < mNumCols; col++) {
    					if (mAppItems[row][col] != null) {
    						mAppItems[row][col] = null;
    					}
    				}
    			}
    			mAppItems = null;
            }
          }
    	}
    }

    /**
     * The stream layout depends on AppSingleton's map type at both write and read time: only the
     * types "ALI" and "BDU" include download_url, so a record must be read under the same map type
     * it was written with.
     */
    public static class AppItem implements Serializable {
    	private static final long serialVersionUID = 8L;
    	public String app_id;
    	public String app_name;
    	public String icon_url;
    	public float rating;
    	public int rating_count;
    	public int install_count;
    	public String creator;
    	public String price;
    	public String category;
    	public String download_url;
    	public JSONArray app_tags_jsonarray;
    	public boolean has_video_list = false;
    	public JSONArray video_url_jsonarray;
    	/**
    	 * Only HAS_USER_TAGGING (1) causes a tag string to be written; any other flag, including
    	 * the default NO_USER_TAGGING, writes none.
    	 */
    	public static final int HAS_USER_TAGGING = 1;
    	public static final int NO_USER_TAGGING = 1000;
    	public int user_tagging_flag = NO_USER_TAGGING;
	
    	@Override
    	public String toString() {
    		return "app_id=" + app_id + ", " + "app_name=" + app_name + ", " + "icon_url" + "=" + icon_url 
    				+ ", " + "rating" + "=" + rating + ", " + "rating_count" + "=" + rating_count + ", "
    				+ "install_count" + "=" + install_count + ", " + "creator" + "=" + creator + ", "
    				+ "price" + "=" + price + ", " + "category" + "=" + category + ", " + "download_url" + "=" + download_url + ", " 
    				+ "has_video_list" + "=" + has_video_list + ", " + "user_tagging_flag" + "=" + user_tagging_flag;
    	}
	
    	/**
    	 * Reads the fields in exactly the order writeObject writes them.
    	 */
    	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
                app_id = (String) s.readObject();
                app_name = (String) s.readObject();
                icon_url = (String) s.readObject();
                rating = s.readFloat();
                rating_count = s.readInt();
                install_count = s.readInt();
                creator = (String) s.readObject();
                price = (String) s.readObject();
                category = (String) s.readObject();
                // Fields after category are treated as optional: if reading or parsing them fails,
                // the catch resets download_url, has_video_list and video_url_jsonarray.
                try {
                	String version = AppSingleton.getInstance().getMapType();
                	if (version.equals("ALI") || version.equals("BDU")) {
                		download_url = (String) s.readObject();
                	}
                	has_video_list = s.readBoolean();
                	if (has_video_list == true) {
                		String video_url_jsonarray_str = (String) s.readObject();
                		video_url_jsonarray = new JSONArray(video_url_jsonarray_str);
                	}
                	user_tagging_flag = s.readInt();
                	if (user_tagging_flag == HAS_USER_TAGGING) {
                		String app_tags_jsonarray_str = (String) s.readObject();
                		app_tags_jsonarray = new JSONArray(app_tags_jsonarray_str);
                	}
                } catch (Exception e) { // handle data written without the newer fields
                	download_url = "";
                	has_video_list = false;
                	video_url_jsonarray = null;
                }
        }

    	private void writeObject(ObjectOutputStream s) throws IOException {
                s.writeObject(app_id);
                s.writeObject(app_name);
                s.writeObject(icon_url);
                s.writeFloat(rating);
                s.writeInt(rating_count);
                s.writeInt(install_count);
                s.writeObject(creator);
                s.writeObject(price);
                s.writeObject(category);
                String version = AppSingleton.getInstance().getMapType();
                if (version.equals("ALI") || version.equals("BDU")) {
                	s.writeObject(download_url);
                }
                // The flag is true only when there is a list to write, so readObject reads a JSON
                // string exactly when one follows.
                s.writeBoolean(has_video_list && (video_url_jsonarray != null));
                if ((has_video_list == true) && (video_url_jsonarray != null)) {
                	s.writeObject(video_url_jsonarray.toString());
                }
                s.writeInt(user_tagging_flag);
                if ((user_tagging_flag == HAS_USER_TAGGING) && (app_tags_jsonarray != null)) {
                	s.writeObject(app_tags_jsonarray.toString());
                }
        }
    }

    /**
     * Both coordinates default to -1 until getRowColOfInstalledApps fills them in.
     */
    public static class AppLocation {
    	public int row = -1;
    	public int col = -1;
    }

    public static class MapImage {
    	public Bitmap mMap;
    }

    /**
     * Every field is written and read in the same fixed order, with tile_samplings and
     * tile_numbers stored as whole serialised arrays.
     */
    public static class MapTileInfo implements Serializable {
    	private static final long serialVersionUID = 4L;
	
    	public int total_num_tiles;// The total number of tiles summed over all tile samplings
    	public int icon_size;// The width and height of a launcher icon with appropriate padding
    	public int tile_size;// The width and height of a tile
    	public int num_tile_samplings;// The number of tile samplings, i.e., the number of rows in tile_numbers
    	public int[] tile_samplings;// An array of tile samplings
    	public int max_sampling_size;
    	public int[][] tile_numbers;// An array of [tile_number_width, tile_number_height] pairs
    	public int icon_padding;// The x and y padding between tiles
    	public int map_width;// Width of the Navigation Map Image
    	public int map_height;// Height of the Navigation Map Image
	
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            total_num_tiles = in.readInt();
            icon_size = in.readInt();
            tile_size = in.readInt();
            num_tile_samplings = in.readInt();
            tile_samplings = (int[]) in.readObject();
            max_sampling_size = in.readInt();
            tile_numbers = (int[][]) in.readObject();
            icon_padding = in.readInt();
            map_width = in.readInt();
            map_height = in.readInt();
        }

        private void writeObject(ObjectOutputStream out) throws IOException {
            out.writeInt(total_num_tiles);
            out.writeInt(icon_size);
            out.writeInt(tile_size);
            out.writeInt(num_tile_samplings);
            out.writeObject(tile_samplings);
            out.writeInt(max_sampling_size);
            out.writeObject(tile_numbers);
            out.writeInt(icon_padding);
            out.writeInt(map_width);
            out.writeInt(map_height);
        }
	
        @Override
        public String toString(){
    	
        	String str = "MapTileInfo total_num_tiles=" + total_num_tiles + ", icon_size=" + icon_size
        			+ ", tile_size=" + tile_size + ", num_tile_samplings=" + num_tile_samplings
        			+ ", max_sampling_size=" + max_sampling_size + ", icon_padding=" + icon_padding
        			+ ", map_width=" + map_width + ", map_height=" + map_height;
        	str += ", tile_samplings=[";
    	
        	// Reads num_tile_samplings entries, and the last one closes the bracket, so samplings
        	// {2,4} print as "[2,4]".
        	for (int a = 0; a < num_tile_samplings; a++) {
        		str += tile_samplings[a];
        		str += (a != (num_tile_samplings - 1)) ? (",") : ("]");
        	}
    	
        	str += ", tile_numbers=[";
    	
        	// Prints the first two entries of each row as a pair, so {{3,5},{6,10}} prints as
        	// "[[3,5],[6,10]]".
        	for (int a = 0; a < num_tile_samplings; a++) {
        		str += "[";
        		for (int b = 0; b < 2; b++) {
        			str += tile_numbers[a][b];
        			str += (b != (1)) ? (",") : ("]");
        		}
            	str += (a != (num_tile_samplings - 1)) ? (",") : ("]");
        	}
    	
        	return str;
        }
    }
}
