/*
 * Queued step that builds one fading icon tile from the grid view's key list and the map content's
 * icon. It adds the tile's view and animator to the shared fade lists.
 */
package com.zallero.gamediscovery;

import com.zallero.gamediscovery.activities.MainActivity;

class AddCellTask implements Runnable {
    final GameGridView view;
    final int index;
    final int offset;

    AddCellTask(GameGridView view, int index, int offset) {
        this.view = view;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void run() {
        // Skips a null key list, an index at or past its size, or a null key.
        if (this.view.iconKeys != null && this.index < this.view.iconKeys.size() && this.view.iconKeys.get(this.index) != null) {
            // The fader gets offset minus index; offset 7 and index 4 give 3.
            TileFader t = this.view.createTileFader(this.offset - this.index, ((MainActivity) GameGridView.activityContext).getMapContent().getAppIcon(this.view.iconKeys.get(this.index)));
            this.view.fadeViews.add(t.imageView);
            this.view.fadeAnimators.add(t.animator);
        }
    }
}
