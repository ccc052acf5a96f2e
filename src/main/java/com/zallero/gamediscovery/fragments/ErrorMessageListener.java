/*
 * Turns a failed fetch of an item's details into a message in the fragment's description area and
 * offers a retry. The error is mapped to one string resource in a fixed order of checks. The
 * screenshot progress is then hidden, and the retry button is shown and given a new click
 * listener.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;
import android.widget.TextView;

import com.zallero.base.R;

class ErrorMessageListener implements com.android.volley.Response.ErrorListener {
	
	final AppInfoFragment fragment;
	
	ErrorMessageListener(AppInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		String message;
		
		// The status code is checked first, so a 404 shows the out-of-service message whatever
		// Volley error subclass carries it.
		if (error.networkResponse != null && error.networkResponse.statusCode == 404) {
			message = fragment.getString(R.string.out_of_service_error);
		}
		else if (error instanceof com.android.volley.TimeoutError ||
				error instanceof com.android.volley.NoConnectionError ||
				error instanceof com.android.volley.NetworkError) {
			message = fragment.getString(R.string.network_error);
		}
		else if (error instanceof com.android.volley.ServerError) {
			message = fragment.getString(R.string.server_error);
		}
		else if (error instanceof com.android.volley.AuthFailureError) {
			message = fragment.getString(R.string.app_store_generic_error);
		}
		else if (error instanceof com.android.volley.ParseError) {
			message = fragment.getString(R.string.server_parse_error);
		}
		else
			message = fragment.getString(R.string.unknown_error);
		
		// The progress is hidden before the null check, so it stops even when the description view
		// is gone and no message can be shown.
		fragment.hideScreenshotProgress();
		
		if (fragment.descriptionView == null)
			return;
		
		fragment.descriptionView.setText(message);
		TextView retryButton = (TextView) fragment.rootView.findViewById(R.id.retryButton);
		retryButton.setVisibility(View.VISIBLE);
		
		// Each error replaces the button's listener, so only the newest error's retry handler
		// stays attached.
		retryButton.setOnClickListener(new RetryClickListener(this, retryButton));
	}
	
}
