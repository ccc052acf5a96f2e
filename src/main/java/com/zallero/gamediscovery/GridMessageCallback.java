/*
 * Handles the long-press message (what == 1): it resets longPressState, starts the long press on
 * the stored target, fires performLongClick and clears the target.
 */
package com.zallero.gamediscovery;

import android.os.Handler;
import android.os.Message;

class GridMessageCallback implements Handler.Callback {
    final GameGridView owner;

    GridMessageCallback(GameGridView owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1 && this.owner.longPressTarget != null) {
            this.owner.longPressState = 0;
            this.owner.startLongPress(this.owner.longPressTarget);
            this.owner.performLongClick();
            this.owner.setLongPressTarget(null);
        }
        // Returns true for every message, so other codes are consumed unhandled.
        return true;
    }
}
