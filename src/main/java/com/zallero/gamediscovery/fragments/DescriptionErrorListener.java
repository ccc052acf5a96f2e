/*
 * Passes a failed description request's error straight to the owning fragment's handleError, with
 * no handling of its own.
 */
package com.zallero.gamediscovery.fragments;

class DescriptionErrorListener implements com.android.volley.Response.ErrorListener {
    final AppInfoFragment owner;
    
    DescriptionErrorListener(AppInfoFragment aif) {
        owner=aif;
    }
    
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		owner.handleError(error);	
	}
}
