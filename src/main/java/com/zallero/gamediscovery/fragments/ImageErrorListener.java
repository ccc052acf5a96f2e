/*
 * Passes a failed image request's error straight to the owning fragment's handleError, with no
 * handling of its own.
 */
package com.zallero.gamediscovery.fragments;

class ImageErrorListener implements com.android.volley.Response.ErrorListener {
    final AppInfoFragment owner;
    
    ImageErrorListener(AppInfoFragment owner) {
        this.owner=owner;
    }
    
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		owner.handleError(error);			
	}	
}
