/*
 * Handles a page text response by extracting the description and the screenshot URLs through the
 * shared net helper. When either comes back empty and video is enabled, it starts a video load
 * from the activity's config hash and line lists. The app context must be a MainActivity for the
 * casts to succeed.
 */
package com.zallero.gamediscovery.fragments;

import android.text.Html;
import android.view.View;

import com.zallero.gamediscovery.activities.MainActivity;

import java.util.ArrayList;

class DescriptionResponseListener implements com.android.volley.Response.Listener<String> {
    final AppInfoFragment owner;
    
    DescriptionResponseListener(AppInfoFragment owner) {
        this.owner=owner;
    }
    
	@Override
	public void onResponse(String response) {
		owner.description=Html.fromHtml(AppInfoFragment.netHelper.getDescription(response)).toString();
		if (owner.description==null || owner.description.length()==0) {
			if (!owner.videoEnabled) {
				owner.descriptionView.setVisibility(View.GONE);
			} else {
				// Description lines go to loadVideos with mode 0, and screenshot lines with mode 1
				// below. Both need a non-null hash and a non-empty id list.
				String desc=((MainActivity)AppInfoFragment.appContext).getConfigHash();
				ArrayList<String> ids=((MainActivity)AppInfoFragment.appContext).getDescriptionLines();
				if (desc!=null && ids!=null && ids.size()>0) {
					owner.loadVideos(desc, 0, ids);
				}
			}
		} 
		// Reached whether or not the description was empty.
		owner.showDescription();
		ArrayList<String> links=AppInfoFragment.netHelper.getScreenshotUrls(response);
		if (links==null || links.size()==0) {
			if (!owner.videoEnabled) {
				owner.hideScreenshotProgress();
				if (owner.learnMoreView!=null) {
					owner.learnMoreView.setVisibility(View.VISIBLE);
				}
				return;
			} else {
				String desc=((MainActivity)AppInfoFragment.appContext).getConfigHash();
				ArrayList<String> ids=((MainActivity)AppInfoFragment.appContext).getScreenshotLines();
				if (desc!=null && ids!=null && ids.size()>0) {
					owner.loadVideos(desc, 1, ids);
				}				
			}
		}
		// Also reached when video is enabled and the links were empty, after loadVideos has been
		// started.
		owner.setScreenshots(links);
	}
}
