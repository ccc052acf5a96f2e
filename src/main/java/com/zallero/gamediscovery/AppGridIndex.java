/*
 * Turns app ids into flat grid positions. The constructor or setItems stores the AppItem grid and
 * its size, getInstalledPositions collects installed package names from the PackageManager, and
 * findPositions scans every cell for those ids. Null is returned when context or items are missing
 * and when nothing qualifies.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zallero.net.NetworkVariables.AppItem;
import com.zallero.utils.AppInfoTextUtils;

import java.util.ArrayList;

public class AppGridIndex {
    private Context context;
    private AppItem[][] items;
    private int rowCount;
    private int columnCount;

    public AppGridIndex(Context context, AppItem[][] items) {
        this.context = context;
        this.items = items;
        if (items != null && this.items.length > 0) {
            this.rowCount = this.items.length;
            // The column count comes from row 0 only, so every row is expected to be at least that
            // long.
            this.columnCount = this.items[0].length;
        }
    }

    /**
     * Returns null on empty input, otherwise one position per match; a name listed twice adds its
     * cell's position twice.
     */
    private ArrayList<Short> findPositions(ArrayList<String> str) {
        if (this.items == null || this.items.length == 0 || str.size() < 1 || this.rowCount < 1 || this.columnCount < 1) {
            return null;
        }
        ArrayList<Short> result = new ArrayList();
        for (int row = 0; row < this.rowCount; row++) {
            for (int col = 0; col < this.columnCount; col++) {
                if (this.items[row][col] != null) {
                    for (int i = 0; i < str.size(); i++) {
                        if (this.items[row][col].app_id.equals(str.get(i))) {
                            // The cast keeps only 16 bits, so flat indices above 32767 wrap.
                            result.add(Short.valueOf((short) AppInfoTextUtils.toFlatIndex(row, col, this.rowCount)));
                        }
                    }
                }
            }
        }
        return result;
    }

    public ArrayList<Short> getInstalledPositions() {
        if (this.items == null || this.context == null) {
            return null;
        }
        ArrayList<String> installedPackages = new ArrayList();
        for (ApplicationInfo i : this.context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            // updated system apps and non-system apps other than this one count as installed
            if ((i.flags & 128) != 0) {
                installedPackages.add(i.packageName);
            } else if ((i.flags & 1) != 1 && !i.packageName.equals("com.zallero.gamediscovery")) {
                installedPackages.add(i.packageName);
            }
        }
        // An empty package list yields null, not an empty list.
        return installedPackages.size() > 0 ? findPositions(installedPackages) : null;
    }

    public void setItems(AppItem[][] items) {
        this.items = items;
        // Null or empty input keeps the previous dimensions; findPositions still rejects it
        // through its items checks.
        if (this.items != null && this.items.length > 0) {
            this.rowCount = this.items.length;
            this.columnCount = this.items[0].length;
        }
    }
}
