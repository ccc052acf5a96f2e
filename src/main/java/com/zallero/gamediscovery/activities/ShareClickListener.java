/*
 * Click handler for the share button that forwards to ImageDetailActivity.shareImage, which builds
 * the chooser and logs the event.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    ShareClickListener(ImageDetailActivity image_detail) {
        this.activity = image_detail;
    }
    final ImageDetailActivity activity;
    @Override
    public void onClick(View v) {
        activity.shareImage(v);
    }
}
