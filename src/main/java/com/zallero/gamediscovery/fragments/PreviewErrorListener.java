/*
 * Hands any error from a preview request directly to the owning fragment's handleError, doing
 * nothing else.
 */
package com.zallero.gamediscovery.fragments;

class PreviewErrorListener implements com.android.volley.Response.ErrorListener {
    final AppInfoFragment owner;
    
    PreviewErrorListener(AppInfoFragment aif) {
        owner=aif;
    }
    
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		owner.handleError(error);		
	}
}
