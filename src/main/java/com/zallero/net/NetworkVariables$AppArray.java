package com.zallero.net;

import android.support.v4.c.m;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Grid of app items plus optional hostname and category maps, stored in a sparse format where only
 * non-null cells are written.
 */
public class NetworkVariables$AppArray implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Object mAppItemsLock = new Object();
	
	public int mNumRows;
	public int mNumCols;
	private NetworkVariables$AppItem[][] mAppItems;
	private m<String, String> mHostnameMap = null;
	private m<String, String> mCategoryMap = null;
	private boolean mAnyAppItemUpdatedOnTheFly = false;
	
	/**
	 * Reads the exact layout writeObject produces: rows, cols, cell count, that many (row, col,
	 * item) triples, then a flag and map for hostnames and for categories.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		mAppItemsLock = new Object(); // Re-initialize the synchronization object
		mAnyAppItemUpdatedOnTheFly = false;
        mNumRows = in.readInt();
        mNumCols = in.readInt();
        // Sizes of zero or less are rejected, so a grid with no cells can never be read back.
        if (mNumRows <= 0 || mNumCols <= 0) {
        	throw new IOException("Invalid array dimensions read from file.");
        }
        mAppItems = new NetworkVariables$AppItem[mNumRows][mNumCols];
        int numValidCells = in.readInt();
        if (numValidCells < 0) {
        	throw new IOException("Invalid array info read from file.");
        }
        // Cells not listed in the stream stay null, so callers must expect empty cells.
        int cnt = numValidCells;
        while (cnt != 0) {
            int row = in.readInt();
            int col = in.readInt();
            // Each index is range-checked so a bad stream fails with IOException instead of
            // ArrayIndexOutOfBoundsException.
            if (row < 0 || row >= mNumRows || col < 0 || col >= mNumCols) {
            	throw new IOException("Invalid array index read from file.");
            }
            mAppItems[row][col] = new NetworkVariables$AppItem();
            mAppItems[row][col] = (NetworkVariables$AppItem) in.readObject();
            cnt--;
        }
        // Read the map of hostnames
        int is_hostname_write = in.readInt();
        // Only the value 1 means a map follows; any other value leaves the map null.
        if (is_hostname_write == 1) {
        	mHostnameMap = (m<String, String>) in.readObject();
        }
        
        // Read the map of categories
        int is_category_write = in.readInt();
        if (is_category_write == 1) {
        	mCategoryMap = (m<String, String>) in.readObject();
        }
       
}

private void writeObject(ObjectOutputStream out) throws IOException {
    	
    	// The lock keeps setEntireAppArray from swapping the grid mid-write; the two maps are not
    	// guarded by it.
    	synchronized (mAppItemsLock) {
	        out.writeInt(mNumRows);
	        out.writeInt(mNumCols);
	        // The count must come first because readObject needs it before reading the triples.
	        int cnt = 0;
			for (int row = 0; row < mNumRows; row++) {
				for (int col = 0; col < mNumCols; col++) {
					if (mAppItems[row][col] != null) {
						cnt++;
					}
				}	
			}
            out.writeInt(cnt);
			for (int row = 0; row < mNumRows; row++) {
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
     * Only checks whether the grid exists; a grid holding only null cells still counts as
     * non-empty.
     */
    public boolean isEntireAppArrayEmpty() {
    	synchronized (mAppItemsLock) {
    		if (mAppItems == null) {
    			return true;
    		}
    		return false;
    	}
    }
    
	public void setEntireAppArray(NetworkVariables$AppItem[][] appItems) {
		synchronized (mAppItemsLock) {
			mAppItems = appItems;
		}
	}
	
	public void setCategoryMap(m<String, String> categoryMap) {
		mCategoryMap = categoryMap;
	}
	
	public m<String, String> getCategoryMap() {
		return mCategoryMap;
	}
	
	public void setHostnameMap(m<String, String> hostnameMap) {
		mHostnameMap = hostnameMap;
	}
	
	public m<String, String> getHostnameMap() {
		return mHostnameMap;
	}
	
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

	public String getAppItemIconUrl(int row, int col) {
		// Bounds use mNumRows and mNumCols, not the array's own size, so a grid passed to
		// setEntireAppArray must match them.
		if (row < 0 || row >= mNumRows || col < 0 || col >= mNumCols) {
			return "";
		}
		
	    synchronized (mAppItemsLock) {
	    	if (mAppItems == null) {
	    		return "";
	    	}
			// A null or empty URL, or a missing map, is returned unchanged, as are URLs with no
			// '/' or an unknown code.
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
	    	if (mAppItems == null) {
	    		strAppId = "";
	    	} else {
	    		strAppId = new String(mAppItems[row][col].app_id);
	    	}
			return strAppId;
	    }
	}
	
	/**
	 * Result has one slot per installed id, in the same order; a slot stays null when the id is
	 * not in the grid, and if an id is in several cells the last in row-major order wins.
	 */
	public ArrayList<NetworkVariables$AppLocation> getRowColOfInstalledApps(ArrayList<String> installedApps) {
		ArrayList<NetworkVariables$AppLocation> appLocList = new ArrayList<NetworkVariables$AppLocation>();
		
		for (int i = 0; i < installedApps.size(); i++) {
			appLocList.add(null);
		}
		
		for (int row = 0; row < mNumRows; row++) {
			for (int col = 0; col < mNumCols; col++) {
				if (mAppItems[row][col] != null) {
					for (int i = 0; i < installedApps.size(); i++) {
						if (mAppItems[row][col].app_id.equals(installedApps.get(i))) {
							NetworkVariables$AppLocation appLoc = new NetworkVariables$AppLocation();
							appLoc.row = row;
							appLoc.col = col;
							appLocList.set(i, appLoc);
						}
					}
				}
			}	
		}
		
		return appLocList;
	}
	
	public NetworkVariables$AppItem getAppItem(int row, int col) {	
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
	
	public void setAppItemFromGooglePlayHtml(int row, int col, AppPageParser parser, String html) {
		if (row < 0 || row >= mNumRows || col < 0 || col >= mNumCols) {
			return;
		}
		
	    synchronized (mAppItemsLock) {
	    	// The on-the-fly flag is set only when the target cell holds an item.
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
	 * Afterwards isEntireAppArrayEmpty returns true until a new grid is set.
	 */
	public void clearMemory() {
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
