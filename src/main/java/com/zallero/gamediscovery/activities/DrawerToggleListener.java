package com.zallero.gamediscovery.activities;

import android.view.View;

import com.zallero.base.R;

/**
 * Swaps the hamburger/search and close/settings buttons as the drawer moves. Which hook does what
 * is read from the calls below.
 */
class DrawerToggleListener extends android.support.v4.widget.DrawerLayout.SimpleDrawerListener {

	final MainActivity activity;
	
	DrawerToggleListener(MainActivity activity) {
		this.activity = activity;
	}
	
	// Re-applies the open state while the drawer is open
	@Override
	public void onDrawerStateChanged(int newState) {
		super.onDrawerStateChanged(newState);
		if (activity.isDrawerOpen()) {
			// Re-runs the open-state button swap on every state change while the drawer stays
			// open.
			onDrawerOpened(activity.drawerContent);
		}
	}

	// Shows the close and settings buttons
	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		activity.hamburgerButton.setBackgroundResource(R.drawable.drawer_close_button_state);
		activity.searchButton.setBackgroundResource(R.drawable.button_state_setting_button);
	}
	
	// Switches the buttons once the drawer is mostly open or mostly closed
	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		super.onDrawerSlide(drawerView, slideOffset);
		
		// The gap between 0.45 and 0.55 changes nothing, so the buttons do not flicker near the
		// midpoint. At an offset of 0.5 neither branch runs.
		if (slideOffset > 0.55 && activity.isDrawerOpen()) {
			onDrawerOpened(drawerView);
		} else if (slideOffset < 0.45 && activity.drawerLayout.isDrawerOpen(3)) {
			onDrawerClosed(drawerView);
		}
	}
	
	// Shows the hamburger and search buttons
	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		activity.hamburgerButton.setBackgroundResource(R.drawable.button_state_hamburger_button);
		activity.searchButton.setBackgroundResource(R.drawable.button_state_search_button);
	}

}
