/*
 * Handles a failed version query by scheduling a deferred task after ten minutes while fewer than
 * three queries were counted, otherwise stopping the service.
 */
package com.zallero.gamediscovery.services;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VersionErrorListener implements Response.ErrorListener {
	
	final VersionCheckService service;
	final int version;
	
	VersionErrorListener(VersionCheckService service, int version) {
		this.service = service;
		this.version = version;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Retry later until the query limit is reached
		if (service.versionQueryCount < 3) {
			// new Handler() binds to the looper of the thread delivering this callback.
			new Handler().postDelayed(new DeferredServiceTask(this), 600000);
		} else {
			service.stopSelf();
		}
	}
}
