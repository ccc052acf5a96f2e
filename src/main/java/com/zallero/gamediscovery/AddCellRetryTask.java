/*
 * Adds one fading icon tile to a GameGridView. It reads the icon key at index, gets that icon from
 * the activity's map content, and appends the new tile view and animator to the view's fade lists.
 */
package com.zallero.gamediscovery;

import com.zallero.gamediscovery.activities.MainActivity;

class AddCellRetryTask implements Runnable {
    final GameGridView view;
    final int index;
    final int offset;

    AddCellRetryTask(GameGridView view, int index, int offset) {
        this.view = view;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void run() {
        // Does nothing when the key list is null, the index is past its end, or the slot holds
        // null.
        if (this.view.iconKeys != null && this.index < this.view.iconKeys.size() && this.view.iconKeys.get(this.index) != null) {
            // The fader gets offset minus index, so offset 5 and index 2 give 3.
            TileFader t = this.view.createTileFader(this.offset - this.index, ((MainActivity) GameGridView.activityContext).getMapContent().getAppIcon(this.view.iconKeys.get(this.index)));
            this.view.fadeViews.add(t.imageView);
            this.view.fadeAnimators.add(t.animator);
        }
    }
}
