/*
 * Builds the path of a per-id subfolder inside the app's external files directory.
 */
package com.zallero.utils;

import android.content.Context;

import java.io.File;

public class StoragePaths {

    public static String getExternalDirPath(Context ctx, int aggregatorId) {

        // would return something like /storage/sdcard/Android/data/<package-name>/files
        File externalDir = ctx.getExternalFilesDir(null);

        String externalDirPath = null;

        // getExternalFilesDir returns null when external storage is not available, and the method
        // then returns null.
        if (externalDir != null) {
            externalDirPath = externalDir.toString();
        }

        if (externalDirPath != null) {

            // Id 7 gives ".../files/7/", with a trailing slash so callers can append file names
            // directly.
            externalDirPath = externalDirPath + "/" + aggregatorId + "/";
        }

        return externalDirPath;
    }
}
