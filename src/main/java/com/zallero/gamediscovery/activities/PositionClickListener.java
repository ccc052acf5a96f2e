/*
 * List click handler: the last row shares by mail, and every other row opens the friend gem list
 * for its position.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.AdapterView;

class PositionClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;
	
	PositionClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In a one-row list, position 0 is the last row, so it shares by mail.
		if (position == parent.getCount() - 1) {
			activity.shareByMail();
		} else {
			activity.showFriendGemList(position);
		}
	}

}
