/*
 * Handles a text response in one of two modes fixed at construction. Mode 0 extracts a description
 * through the shared net helper using the given items. Mode 1 extracts all screenshot URLs. Any
 * other mode does nothing.
 */
package com.zallero.gamediscovery.fragments;

import android.text.Html;
import android.view.View;

import java.util.ArrayList;

class ContentResponseListener implements com.android.volley.Response.Listener<String> {
    final AppInfoFragment owner;
    final int mode;
    final ArrayList items;
	ContentResponseListener(AppInfoFragment owner, int mode, ArrayList items) {
	    this.owner=owner;
	    this.mode=mode;
	    this.items=items;
	}
	
	@Override
	public void onResponse(String response) {
		if (mode==0) {
			owner.description=Html.fromHtml(AppInfoFragment.netHelper.findFirstMatch(response, items)).toString();
			// An empty description hides the view rather than showing an empty block.
			if (owner.description==null || owner.description.length()==0) {
				owner.descriptionView.setVisibility(View.GONE);
			} else {
				owner.showDescription();
			}
		} else if (mode==1)  {
			ArrayList<String> links=AppInfoFragment.netHelper.findAllUrls(response, items);
			// With no URLs, the progress indicator is hidden and the learn-more view is shown
			// instead of screenshots.
			if (links.isEmpty()) {
				owner.hideScreenshotProgress();
				if (owner.learnMoreView!=null) {
					owner.learnMoreView.setVisibility(View.VISIBLE);
				}
				return;
			}
			owner.setScreenshots(links);			
		}
	}	
}
