package com.zallero.gamediscovery.activities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Version fetch listener. Applies the server config when the remote version is newer
 * than the local one.
 */

class VersionCheckListener implements com.android.volley.Response.Listener<JSONObject> {
    final MainActivity activity;

    VersionCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject versionResponse) {
        // Read the remote version number
        int version = 0;
        try {
            // A missing or non-numeric "rv" leaves version at 0, which never triggers a refresh
            // here.
            version = versionResponse.getInt("rv");
        } catch (JSONException e) {
            // No version?
        }

        // Compare with the cached version, or with the parser version when there is none
        boolean needsFullRefresh;
        // A negative cached version means none is cached; the parser version is compared instead.
        if (activity.recommendVersion >= 0) {
            // E.g. cached 3 and remote 5 refreshes; cached 5 and remote 5 does not.
            needsFullRefresh = activity.recommendVersion < version;
        } else {
            int proposedSize = activity.friendsStore.getVersion();
            // E.g. version 4 and remote 5 refreshes.
            needsFullRefresh = proposedSize < version;
        }

        if (needsFullRefresh) {
            activity.applyServerConfig(versionResponse, version);
        }
    }
}
