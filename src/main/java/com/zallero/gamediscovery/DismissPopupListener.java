/*
 * Click listener that dismisses the grid's popup if one is open and clears the reference, so later
 * clicks do nothing.
 */
package com.zallero.gamediscovery;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final GameGridView owner;

    DismissPopupListener(GameGridView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.popup != null) {
            this.owner.popup.dismiss();
            this.owner.popup = null;
        }
    }
}
