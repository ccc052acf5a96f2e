/*
 * Handles a successful version-check reply by writing the server's version and checksum into
 * shared fields of VersionCheckService. A "majv" of "k", a version not newer than the one
 * requested, or a JSON error stops the service. A newer version starts the zip download.
 */
package com.zallero.gamediscovery;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckListener implements Response.Listener {
    private final int requestedVersion;
    final VersionCheckService service;

    VersionCheckListener(VersionCheckService service, int requestedVersion) {
        this.service = service;
        this.requestedVersion = requestedVersion;
    }

    public void handleVersionResponse(JSONObject response) {
        try {
            String mapVstr = response.getString("majv");
            if (mapVstr == null || mapVstr.equals("k")) {
                service.stopSelf();
            }
            else {
                // mapVersion must be set before getMapZipUrl runs, since the URL is built from it;
                // for example, a request for 5 answered with "majv" "7" enqueues 7.zip.
                service.mapVersion = Integer.parseInt(mapVstr);

                if (requestedVersion < service.mapVersion) {
                    // New version, enqueue a download of the map data
                    service.expectedMd5 = response.getString("mapDataMD5");
                    service.enqueueDownload(service.appContext, service.mapVersion, service.getMapZipUrl(), service.zipFileName(service.mapVersion));
                } else {
                    service.stopSelf();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            service.stopSelf();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleVersionResponse((JSONObject) response);
    }
}
