/*
 * Volley error listener that discards every error response, so a failed request changes nothing in
 * the activity.
 */
package com.zallero.gamediscovery.activities;

class ErrorListener implements com.android.volley.Response.ErrorListener {

	final MainActivity activity;
	
	ErrorListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// Do nothing
	}

}
