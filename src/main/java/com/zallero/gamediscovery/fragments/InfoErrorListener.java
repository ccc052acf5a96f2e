/*
 * Hands any error from an info request directly to the owning fragment's handleError, doing
 * nothing else.
 */
package com.zallero.gamediscovery.fragments;

class InfoErrorListener implements com.android.volley.Response.ErrorListener {
    final AppInfoFragment owner;
    
    InfoErrorListener(AppInfoFragment owner) {
        this.owner=owner;
    }
    
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		owner.handleError(error);		
	}
}
