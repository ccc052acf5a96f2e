/*
 * Click handler for the learn-more view. It tries to open the store with the "pl" tag, and if that
 * throws, it toggles the description between full length and three lines.
 */
package com.zallero.gamediscovery.fragments;

import android.view.View;

import com.zallero.base.R;

class LearnMoreClickListener implements View.OnClickListener {
    final AppInfoFragment owner;
    final int position;
    
    LearnMoreClickListener(AppInfoFragment aif, int p) {
        owner=aif;
        position=p;
    }
    
	@Override
	public void onClick(View v) {
		try {
			owner.openStore(owner.appId, position, "pl");
		}
		catch (Exception e) {
			String learnMore=owner.getString(R.string.learn_more);
			// The label tracks the state. A learn_more label means collapsed, so the view expands
			// to its line count and shows the collapse label. Otherwise it shrinks back to 3
			// lines.
			if (owner.learnMoreView.getText().equals(learnMore)) {
				owner.setDescriptionLines(owner.descriptionView.getLineCount(), owner.getString(R.string.collapse));
			} else {
				owner.setDescriptionLines(3,learnMore);
			}
		}
	}
}
