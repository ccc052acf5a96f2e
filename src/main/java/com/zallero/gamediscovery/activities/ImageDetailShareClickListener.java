package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener that opens the store page of the shown app.
 */

class ImageDetailShareClickListener implements View.OnClickListener {
    final ImageDetailActivity activity;

    ImageDetailShareClickListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The app fields are read at click time, so the store opens for whichever app the activity
        // holds then.
        activity.openStore(activity.appId, activity.appName, activity.appIndex, activity.appDownloadUrl);
    }
}
