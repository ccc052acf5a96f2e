package com.zallero.gamediscovery.activities;

import android.view.View;
import android.widget.Toast;

import com.zallero.base.R;
import com.zallero.manager.NetworkChecker;

/**
 * Click listener that refreshes the user profile when the network is available.
 */

class NetworkCheckClickListener implements View.OnClickListener {
    final MainActivity activity;

    NetworkCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Check for network first
        if (!NetworkChecker.isOnline(activity.activityContext)) {
            Toast.makeText(activity.activityContext, activity.getString(R.string.network_error),
                    Toast.LENGTH_SHORT).show();
        } else {
            activity.refreshUserProfile();
        }
    }
}
