/*
 * Handles a JSON detail response whose "result" object must carry a "pkg" equal to the fragment's
 * appId. The "desc" field fills the description, and each "previews" entry supplies one screenshot
 * URL. A mismatch shows an unknown-error message with a retry button. Any other parse failure
 * shows a service error, and each exit hides the screenshot progress.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;

import com.zallero.base.R;

import java.util.ArrayList;

import org.json.JSONObject;

class ResultDetailJsonListener implements com.android.volley.Response.Listener<JSONObject> {
    final AppInfoFragment owner;
    
    ResultDetailJsonListener(AppInfoFragment aif) {
        owner=aif;
    }

	@Override
	public void onResponse(JSONObject response) {
        try {
            JSONObject result = response.getJSONObject("result");
            // A response for another package is ignored here, so it cannot replace the details
            // currently shown.
            if (result.getString("pkg").equals(owner.appId) == false) {
                if (owner.descriptionView != null) {
                    owner.descriptionView.setText(owner.getString(R.string.unknown_error));
                    owner.showRetryButton();
                }
                owner.hideScreenshotProgress();
                return;
            }
            // The desc text is used as is, with no HTML conversion. An empty value hides the
            // description view.
            owner.description = result.getString("desc");
            if (owner.description == null || owner.description.length() == 0) {
                owner.descriptionView.setVisibility(View.GONE);
            } else {
            	owner.showDescription();
            }
            // Previews are parsed in their own try, so a missing array or missing addr only hides
            // the progress and keeps the description shown.
            try {
                org.json.JSONArray screenshots = result.getJSONArray("previews");
                ArrayList<String> links=new ArrayList<String>();
                for (int i=0; i<screenshots.length(); i++) {
                	JSONObject shot=screenshots.getJSONObject(i);
                	links.add(shot.getString("addr"));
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
