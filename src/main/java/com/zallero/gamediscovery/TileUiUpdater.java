package com.zallero.gamediscovery;

import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.gamediscovery.fragments.AppInfoFragment;

/**
 * Runs on the UI thread. Pushes each bitmap to its film slot, and each non-center one to the
 * matching info fragment when there is one, stopping once the page changes.
 */
class TileUiUpdater implements Runnable {
	final TileRefresher task;
	TileUiUpdater(TileRefresher task) {
		this.task = task;
	}
	@Override
	public void run() {
		for (int i = 0; i < 9; i++) {
			if (task.pageX != task.board.currentPageX || task.pageY != task.board.currentPageY || task.board.tileBitmaps == null || task.board.tileBitmaps.isEmpty())
				break;
			((MainActivity) GameGridView.activityContext).setFilmImage(task.board.tileBitmaps.get(i), i);
			if (i != 4) {
				AppInfoFragment frag = ((MainActivity) GameGridView.activityContext).getAppInfoFragment(i);
				if (frag != null) {
					frag.setAppIcon(task.board.tileBitmaps.get(i));
				}
			}
		}
	}
}
