/*
 * Info-bar handler that logs "sm_infobar" and sends a non-Facebook user to sign-up in an opened
 * drawer. For other users it swaps in the profile action bar, fills the profile from the current
 * exp record and friends list, and binds a friends grid adapter.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

import com.zallero.base.R;
import com.zallero.user.UserExp;
import com.zallero.gamediscovery.adapters.FriendsGridAdapter;
import com.zallero.utils.AppSingleton;

class InfoBarClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	InfoBarClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.sendEvent("sm_infobar");
		
		if (!AppSingleton.getInstance().getDataUploader().isFacebookUser()) {
			activity.actionBarContainer.setVisibility(View.INVISIBLE);
			activity.showSignUp();
			activity.openDrawer();
		} else {
			activity.swapViewVisibility(activity.profileActionBar, activity.actionBarContainer);
			activity.setupUserProfile();
			activity.userProfileLayout.setVisibility(View.VISIBLE);
			activity.userProfileLayout.bringToFront();
			
			UserExp exp = AppSingleton.getInstance().getDataRetriever().getExp();
			
			// Without an exp record the profile texts keep their earlier values, but the friends
			// grid below is still loaded.
			if (exp != null) {
				activity.profileExText.setText(exp.getExp() + "");
				activity.profileLevelText.setText(exp.getLevel() + "");
				
				// The friend count is written only once a friends list has been loaded.
				if (activity.friendsList != null) {
					activity.profileFriendCount.setText(activity.friendsList.size() + " " +
						activity.getString(R.string.str_friends));				
				}
				
				activity.profileGemCount.setText(exp.getGems() + "");
				activity.profileDownloadCount.setText(exp.getDownloads() + "");
				activity.profileShareCount.setText(exp.getShares() + "");
				// The join date is the current user's creation time, formatted as abbreviated
				// month and four-digit year.
				activity.profileJoinedText.setText(activity.getString(R.string.str_since) + " " +
						MainActivity.formatDate(AppSingleton.getInstance().getDataUploader().getCurrentUser().getCreatedMillis(), "MMM yyyy"));
			}
			
			// The adapter is created on the first click and reused afterwards. loadFriendsGrid
			// fills it before it is attached to the grid.
			if (activity.friendsGemAdapter == null) {
				activity.friendsGemAdapter = new FriendsGridAdapter(activity, activity.imageLoader);
			}
			
			activity.loadFriendsGrid(activity.friendsGemAdapter);
			activity.userFriendsGrid.setAdapter(activity.friendsGemAdapter);
		}
	}
	
}
