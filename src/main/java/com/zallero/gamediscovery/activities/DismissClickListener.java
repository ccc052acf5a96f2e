/*
 * Click handler that only dismisses the dialog it was built with; onClick does not use the stored
 * gem listener.
 */
package com.zallero.gamediscovery.activities;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final GemToggleClickListener gemListener;
    final Dialog dialog;
    DismissClickListener(GemToggleClickListener gemListener, Dialog dialog) {
        this.gemListener = gemListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
