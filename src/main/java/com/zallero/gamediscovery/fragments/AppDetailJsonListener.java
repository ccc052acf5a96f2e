/*
 * Handles a JSON detail response. It first checks that the data object's packageid equals the
 * fragment's downloadUrl. It then fills the description from the HTML "brief" field and hands the
 * "screenshots_middle" URLs to the fragment. A mismatch shows an unknown-error message with a
 * retry button. Any other parse failure shows a service error, and every exit path hides the
 * screenshot progress.
 */
package com.zallero.gamediscovery.fragments;

import android.text.Html;
import android.view.View;

import com.zallero.base.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class AppDetailJsonListener implements com.android.volley.Response.Listener<JSONObject> {
    final AppInfoFragment owner;
    
    AppDetailJsonListener(AppInfoFragment aif) {
        owner=aif;
    }

	@Override
	public void onResponse(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject("data");
            // A response for a different package is dropped here, so it cannot overwrite the
            // details now on screen.
            if (data.getString("packageid").equals(owner.downloadUrl) == false) {
                if (owner.descriptionView != null) {
                    owner.descriptionView.setText(owner.getString(R.string.unknown_error));
                    owner.showRetryButton();
                }
                owner.hideScreenshotProgress();
                return;
            }
            // Html.fromHtml reduces the markup to plain text. An empty result hides the
            // description view instead of showing a blank one.
            owner.description = Html.fromHtml(data.getString("brief")).toString();
            if (owner.description == null || owner.description.length() == 0) {
                owner.descriptionView.setVisibility(View.GONE);
            } else {
                owner.showDescription();
            }
            // Screenshot parsing has its own try, so a missing or malformed array only hides the
            // progress indicator and keeps the description already shown.
            try {
                JSONArray screenshots = data.getJSONArray("screenshots_middle");
                ArrayList<String> links=new ArrayList<String>();
                for (int i=0; i<screenshots.length(); i++) {
                	links.add(screenshots.getString(i));
                }
                if (links != null && links.size() != 0) {
                	owner.setScreenshots(links);
                } else {
                	owner.hideScreenshotProgress();
                }
            } catch (Exception se) {
            	owner.hideScreenshotProgress();
            }
        } catch (Exception e) {
        	owner.showServiceError();
        	owner.hideScreenshotProgress();
        	return;
        }
	}
}
