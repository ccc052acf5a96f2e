package com.zallero.gamediscovery.fragments;

import android.text.Html;
import android.view.View;

import java.util.ArrayList;

/**
 * Fills both the description and the tags from one HTML response.
 */
class HtmlTextResponseListener implements com.a.a.x<String>{	
	
	final AppInfoFragment fragment;
	
	HtmlTextResponseListener(AppInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(String response) {
		// Html.fromHtml strips the markup, so the view gets plain text.
		fragment.description = 
				Html.fromHtml(AppInfoFragment.netHelper.parseDescription(response)).toString();
		
		if (fragment.description == null || fragment.description.length() == 0)
			fragment.descriptionView.setVisibility(View.GONE);
		else
			fragment.showDescription();
		
		ArrayList<String> tags = AppInfoFragment.netHelper.parseTagNames(response);
		
		// With no tags the progress indicator is hidden here. Otherwise it is left to showTags.
		if (tags == null || tags.size() == 0)
			fragment.hideScreenshotProgress();
		else {
			AppInfoFragment.showTags(fragment, tags);
		}
	}
}
