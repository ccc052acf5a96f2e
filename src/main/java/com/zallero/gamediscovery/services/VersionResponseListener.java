package com.zallero.gamediscovery.services;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class VersionResponseListener implements Response.Listener<JSONObject> {
	
	final int version;
	final VersionCheckService service;
	
	VersionResponseListener(VersionCheckService service, int version) {
		this.service = service;
		this.version = version;
	}

	@Override
	public void onResponse(JSONObject response) {
		String versionStr;
		try {
			// "k" stops the service without a download.
			versionStr = response.getString("majv");
			if (versionStr == null ||
					versionStr.equals("k")) {
				service.stopSelf();
				return;
			}
			
			// The version must be an integer string, since only JSONException is caught here.
			service.mapVersion = Integer.parseInt(versionStr);
			// An equal or older version stops the service, as there is nothing to do.
			if (version < service.mapVersion) {
				// Stored before the enqueue, because downloadMap checks the zip against it.
				service.mapMd5 = response.getString("mapDataMD5");
				// Request data dump
				// Get url for specific map type
				service.enqueueDownload(service.context, service.mapVersion, service.getMapDataUrl(), 
						service.zipName(service.mapVersion));
			} else {
				service.stopSelf();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			service.stopSelf();
		}
		
	}
	
}
