package com.zallero.gamediscovery.fragments;

import android.text.Html;
import android.view.View;

import java.util.ArrayList;

/**
 * Fills both the description and the screenshots from one HTML response.
 */
class HtmlTextResponseListener implements com.android.volley.Response.Listener<String>{	
	
	final AppInfoFragment fragment;
	
	HtmlTextResponseListener(AppInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResponse(String response) {
		// Html.fromHtml strips the markup, so the view gets plain text.
		fragment.description = 
				Html.fromHtml(AppInfoFragment.netHelper.getDescription(response)).toString();
		
		if (fragment.description == null || fragment.description.length() == 0)
			fragment.descriptionView.setVisibility(View.GONE);
		else
			fragment.showDescription();
		
		ArrayList<String> links = AppInfoFragment.netHelper.getScreenshotUrls(response);
		
		// With no screenshots the progress indicator is hidden here. Otherwise it is left to setScreenshots.
		if (links == null || links.size() == 0)
			fragment.hideScreenshotProgress();
		else {
			fragment.setScreenshots(links);
		}
	}
}
