/*
 * Reacts to DownloadManager completion broadcasts for the service's current map download. On
 * success it builds the map through the service. On failure it deletes the files and either
 * schedules another download or stops the service.
 */
package com.zallero.gamediscovery.services;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

class DownloadCompleteReceiver extends BroadcastReceiver {
	
	final VersionCheckService service;
	
	DownloadCompleteReceiver(VersionCheckService service) {
		this.service = service;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Completion broadcasts arrive for every download in the system, so any id other than the
		// one the service last enqueued is ignored.
		long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		
		if (referenceId != service.downloadId)
			return;
		
		DownloadManager downMng = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE); 
		
		DownloadManager.Query mReq = new DownloadManager.Query();
		mReq.setFilterById(referenceId);
		Cursor mCur = downMng.query(mReq);
		
		// Each branch closes the cursor itself. A download that finished with any status other
		// than successful is closed and dropped, with no retry and no stop.
		if (mCur.moveToFirst()) {
			int columnIndex = mCur.getColumnIndex(DownloadManager.COLUMN_STATUS);
			if (DownloadManager.STATUS_SUCCESSFUL == mCur.getInt(columnIndex)) {
				mCur.close();
				if (service.downloadMap(service.mapVersion)) {
					service.onMapReady(context);
				} else {
					// If map is not loadable, delete zip
					service.deleteOldFiles(context);
					boolean reScheduled = false;
					// downloadAttempts is -1 before the first enqueue and each enqueue adds one,
					// so failures at 0, 1 and 2 retry after 600000 ms (ten minutes). At most four
					// downloads are made before stopSelf.
					if (service.downloadAttempts < 3) {
						Handler mHandler = new Handler(Looper.getMainLooper());
						if (mHandler != null) {
							reScheduled = true;
							mHandler.postDelayed(new MapRetryRunnable(this), 600000);
					 	}
					}
					if (!reScheduled) {
						service.stopSelf();
					}
				}
			} else {
				mCur.close();
			}
		} else {
			mCur.close();
		}
	}
}
