/*
 * Sends clicks to the image detail activity's close handler and passes the clicked view along.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

/**
 * Click listener for the close action.
 */

class ImageDetailTapListener implements View.OnClickListener {
    final ImageDetailActivity activity;

    ImageDetailTapListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCloseClicked(v);
    }
}
