package com.zallero.gamediscovery.fragments;

import android.view.View;
import android.widget.TextView;

import com.zallero.base.R;

/**
 * Turns a request error into a user message and offers a retry button.
 */
class ErrorMessageListener implements com.a.a.w {
	
	final AppInfoFragment fragment;
	
	ErrorMessageListener(AppInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(com.a.a.ac error) {
		String message;
		
		// This test runs first, so a 404 outranks every type check below.
		if (error.a != null && error.a.a == 404) {
			message = fragment.getString(R.string.out_of_service_error);
		}
		else if (error instanceof com.a.a.ab ||
				error instanceof com.a.a.n ||
				error instanceof com.a.a.l) {
			message = fragment.getString(R.string.network_error);
		}
		else if (error instanceof com.a.a.aa) {
			message = fragment.getString(R.string.server_error);
		}
		else if (error instanceof com.a.a.a_2) {
			message = fragment.getString(R.string.app_store_generic_error);
		}
		else if (error instanceof com.a.a.o) {
			message = fragment.getString(R.string.server_parse_error);
		}
		else
			message = fragment.getString(R.string.unknown_error);
		
		// Progress is hidden even when no message can be shown.
		fragment.hideScreenshotProgress();
		
		// Without a description view, neither the message nor the retry button is shown.
		if (fragment.descriptionView == null)
			return;
		
		fragment.descriptionView.setText(message);
		TextView retryButton = (TextView) fragment.rootView.findViewById(R.id.retryButton);
		retryButton.setVisibility(View.VISIBLE);
		
		retryButton.setOnClickListener(new RetryClickListener(this, retryButton));
	}
	
}
